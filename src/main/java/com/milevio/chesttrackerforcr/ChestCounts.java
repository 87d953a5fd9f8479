/*
 * Plain holder for win, loss, draw and total counts; total has its own setter and is not computed
 * from the other three here, so whoever fills it keeps them consistent.
 */
package com.milevio.chesttrackerforcr;

class ChestCounts {
    int wins, losses, draws, total;

    public int getLosses() {
        return losses;
    }

    public int getDraws() {
        return draws;
    }

    public int getTotal() {
        return total;
    }

    public int getWins() {
        return wins;
    }

    public void setDraws(int draws) {
        this.draws = draws;
    }

    public void setLosses(int losses) {
        this.losses = losses;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
