/*
 * Collects data for one clan: text fields, several int counters, a member list of PlayerEntry, and
 * nested ChestMeta, ScoreInfo and ClanBadge objects. Every setter stores the reference it
 * receives, so the member list and nested objects are shared with whoever built them. region is an
 * int and region2 a String, each with its own accessors and no link between them in this class.
 * motto, level and trophies have setters but no getters here; being package-private, they can
 * still be read directly within the package.
 */
package com.milevio.chesttrackerforcr;

import java.util.ArrayList;

public class ClanDetails {
    ArrayList<PlayerEntry> members;
    String name, description, region2, motto;
    ClanBadge type;
    int donations, wins, score, region, trophies, level;
    ChestMeta header;
    ScoreInfo stats;

    public String getName() {
        return name;
    }

    public void setMembers(ArrayList<PlayerEntry> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(ClanBadge type) {
        this.type = type;
    }

    public void setStats(ScoreInfo stats) {
        this.stats = stats;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setHeader(ChestMeta header) {
        this.header = header;
    }

    public ClanBadge getType() {
        return type;
    }

    public void setRegion2(String region2) {
        this.region2 = region2;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public int getWins() {
        return wins;
    }

    public void setDonations(int donations) {
        this.donations = donations;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDonations() {
        return donations;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public int getScore() {
        return score;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public int getRegion() {
        return region;
    }

    public void setTrophies(int trophies) {
        this.trophies = trophies;
    }

    public String getRegion2() {
        return region2;
    }

    public String getDescription() {
        return description;
    }

    public ChestMeta getHeader() {
        return header;
    }

    public ScoreInfo getStats() {
        return stats;
    }

    public ArrayList<PlayerEntry> getMembers() {
        return members;
    }
}
