/*
 * Holds the arena a profile is in, filled by ProfileActivity.loadProfile from the JSON arena
 * object; showProfile shows its name and arena name as text and loads its image URL after the API
 * host.
 */
package com.milevio.chesttrackerforcr;

class Arena {

    int arenaId;
    int trophyLimit;
    String imageUrl,arenaName,name;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setArenaId(int arenaId) {
        this.arenaId = arenaId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getArenaName() {
        return arenaName;
    }

    public void setTrophyLimit(int trophyLimit) {
        this.trophyLimit = trophyLimit;
    }

    public void setArenaName(String arenaName) {
        this.arenaName = arenaName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
