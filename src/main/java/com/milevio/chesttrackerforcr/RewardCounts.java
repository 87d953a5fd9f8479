/*
 * Holds six int counts: gold, gems, stars, keys, cards and potions. All stay 0 until set; gems has
 * a setter but no getter here, while the other five can be read back through getters.
 */
package com.milevio.chesttrackerforcr;

class RewardCounts {
    int gold, gems, stars, keys, cards, potions;

    public int getCards() {
        return cards;
    }

    public int getGold() {
        return gold;
    }

    public int getKeys() {
        return keys;
    }

    public int getPotions() {
        return potions;
    }

    public int getStars() {
        return stars;
    }

    public void setCards(int cards) {
        this.cards = cards;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setGems(int gems) {
        this.gems = gems;
    }

    public void setKeys(int keys) {
        this.keys = keys;
    }

    public void setPotions(int potions) {
        this.potions = potions;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
