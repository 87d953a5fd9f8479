package com.milevio.chesttrackerforcr;

/**
 * Days until each shop offer, stored as given; -1 means no such offer.
 */
class ShopOffers {
    int legendary, epic, arena;

    public int getLegendary() {
        return legendary;
    }

    public int getEpic() {
        return epic;
    }

    public int getArena() {
        return arena;
    }

    public void setLegendary(int legendary) {
        this.legendary = legendary;
    }

    public void setEpic(int epic) {
        this.epic = epic;
    }

    public void setArena(int arena) {
        this.arena = arena;
    }
}
