/*
 * Groups battle statistics: wins, losses, draws, best, worst, streak, rank, maxLevel and rating
 * ints plus a label. Each field has a setter; rank and rating have no getter here. Values are
 * stored as given and nothing in this class relates them, so wins plus losses plus draws is never
 * checked against anything.
 */
package com.milevio.chesttrackerforcr;

class PlayerStats {
    int wins, losses, draws, best, streak, worst, rank, maxLevel, rating;
    String label;

    public int getWins() {
        return wins;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getLosses() {
        return losses;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public int getDraws() {
        return draws;
    }

    public void setLosses(int losses) {
        this.losses = losses;
    }

    public int getStreak() {
        return streak;
    }

    public void setDraws(int draws) {
        this.draws = draws;
    }

    public int getBest() {
        return best;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public int getWorst() {
        return worst;
    }

    public void setBest(int best) {
        this.best = best;
    }

    public String getLabel() {
        return label;
    }

    public void setWorst(int worst) {
        this.worst = worst;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
