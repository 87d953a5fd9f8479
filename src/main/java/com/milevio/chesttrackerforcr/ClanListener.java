package com.milevio.chesttrackerforcr;

/**
 * Callback that receives clan JSON as a string.
 */
public interface ClanListener {

    public void onClanLoaded(String content);
}
