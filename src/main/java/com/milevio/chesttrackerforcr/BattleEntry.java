/*
 * Holds the four numbers of one previous season, each stored by its own setter with no range
 * check; the fields are package-private, so code in this package can also read them directly.
 */
package com.milevio.chesttrackerforcr;

/**
 * One of the player's previous seasons, from the profile's previousSeasons array.
 */
class BattleEntry {
    int seasonNumber, seasonHighest, seasonEnding, seasonEndGlobalRank;

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeasonHighest(int seasonHighest) {
        this.seasonHighest = seasonHighest;
    }

    public void setSeasonEnding(int seasonEnding) {
        this.seasonEnding = seasonEnding;
    }

    public void setSeasonEndGlobalRank(int seasonEndGlobalRank) {
        this.seasonEndGlobalRank = seasonEndGlobalRank;
    }
}
