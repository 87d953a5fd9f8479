/*
 * Top-level container for one player's data: name, tag, level, trophies, donations and an online
 * flag. It also holds references to nested history (Arena), details (LevelInfo), profile
 * (ClanInfo), stats (PlayerStats), counters (RewardCounts), shopOffers and chestCounts objects,
 * and lists of PlayerProfile and BattleEntry. Setters store the references they get, so nested
 * objects and lists are shared with the code that built them, and a change on either side is
 * visible to both. A nested field left unset stays null and its getter returns null, so a chain
 * such as getStats().getWins() needs a check first. trophies, online and battles have setters but
 * no getter here.
 */
package com.milevio.chesttrackerforcr;

import java.util.ArrayList;

public class ProfileData {
    String name, tag;
    int level, trophies, donations;
    Arena history;
    LevelInfo details;
    ClanInfo profile;
    PlayerStats stats;
    RewardCounts counters;
    ShopOffers shopOffers;
    ChestCounts chestCounts;
    ArrayList<PlayerProfile> players;
    ArrayList<BattleEntry> battles;
    boolean online;

    public String getName() {
        return name;
    }

    public void setPlayers(ArrayList<PlayerProfile> players) {
        this.players = players;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHistory(Arena history) {
        this.history = history;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setChestCounts(ChestCounts chestCounts) {
        this.chestCounts = chestCounts;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProfile(ClanInfo profile) {
        this.profile = profile;
    }

    public void setDetails(LevelInfo details) {
        this.details = details;
    }

    public void setCounters(RewardCounts counters) {
        this.counters = counters;
    }

    public void setShopOffers(ShopOffers shopOffers) {
        this.shopOffers = shopOffers;
    }

    public void setStats(PlayerStats stats) {
        this.stats = stats;
    }

    public String getTag() {
        return tag;
    }

    public void setBattles(ArrayList<BattleEntry> battles) {
        this.battles = battles;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTrophies(int trophies) {
        this.trophies = trophies;
    }

    public int getLevel() {
        return level;
    }

    public void setDonations(int donations) {
        this.donations = donations;
    }

    public Arena getHistory() {
        return history;
    }

    public int getDonations() {
        return donations;
    }

    public ClanInfo getProfile() {
        return profile;
    }

    public LevelInfo getDetails() {
        return details;
    }

    public PlayerStats getStats() {
        return stats;
    }

    public RewardCounts getCounters() {
        return counters;
    }

    public ChestCounts getChestCounts() {
        return chestCounts;
    }

    public ShopOffers getShopOffers() {
        return shopOffers;
    }

    public ArrayList<PlayerProfile> getPlayers() {
        return players;
    }
}
