package com.milevio.chesttrackerforcr;

/**
 * Callback that receives the new name after a change.
 */
public interface NameListener {

    public void onNameChanged(String newName);
}
