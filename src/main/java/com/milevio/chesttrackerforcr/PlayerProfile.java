/*
 * Holds a player's profile: eight strings, including clan name, arena, icon url and clan badge,
 * and six ints for trophies, donations, wins, crowns, rank and level. Only name, level and
 * clanBadge have getters here; the other fields are written through setters and, being
 * package-private, are readable directly within the package. arena is a String here, whereas
 * PlayerEntry keeps an ItemInfo.
 */
package com.milevio.chesttrackerforcr;

class PlayerProfile {
    String name, tag, role, clanName, arena, iconUrl, description, clanBadge;
    int trophies, donations, wins, crowns, rank, level;

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTrophies(int trophies) {
        this.trophies = trophies;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setDonations(int donations) {
        this.donations = donations;
    }

    public void setArena(String arena) {
        this.arena = arena;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public void setClanName(String clanName) {
        this.clanName = clanName;
    }

    public void setCrowns(int crowns) {
        this.crowns = crowns;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClanBadge() {
        return clanBadge;
    }

    public void setClanBadge(String clanBadge) {
        this.clanBadge = clanBadge;
    }
}
