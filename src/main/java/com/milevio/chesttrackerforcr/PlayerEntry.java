/*
 * Holds one clan member's data as read by PlayerAdapter: name, tag and note strings, eight int
 * counters and an ItemInfo arena. Setters store what they receive. name, arena, donations, rank,
 * received, warDays, tag and note have getters here. level, trophies, score and chestCount only
 * have setters, though being package-private they can be read directly within the package.
 */
package com.milevio.chesttrackerforcr;

class PlayerEntry {
    String name, tag, note;
    int level, trophies, rank, donations, received, warDays, score, chestCount;
    ItemInfo arena;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArena(ItemInfo arena) {
        this.arena = arena;
    }

    public void setTrophies(int trophies) {
        this.trophies = trophies;
    }

    public ItemInfo getArena() {
        return arena;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDonations(int donations) {
        this.donations = donations;
    }

    public int getDonations() {
        return donations;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int getReceived() {
        return received;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWarDays() {
        return warDays;
    }

    public void setWarDays(int warDays) {
        this.warDays = warDays;
    }

    public String getTag() {
        return tag;
    }

    public String getNote() {
        return note;
    }

    public void setChestCount(int chestCount) {
        this.chestCount = chestCount;
    }
}
