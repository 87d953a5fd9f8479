package com.milevio.chesttrackerforcr;

/**
 * Callback that receives profile content as a string.
 */
public interface ProfileListener {

    public void onProfileLoaded(String content);
}
