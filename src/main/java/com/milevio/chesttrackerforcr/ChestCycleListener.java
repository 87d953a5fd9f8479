package com.milevio.chesttrackerforcr;

/**
 * Callback that receives the chest cycle JSON, or null when the fetch failed.
 */
public interface ChestCycleListener {

    public void onChestCycleLoaded(String content);
}
