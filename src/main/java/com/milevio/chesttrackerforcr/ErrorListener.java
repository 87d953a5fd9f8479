package com.milevio.chesttrackerforcr;

/**
 * Callback that receives an error message string.
 */
public interface ErrorListener {

    public void onError(String message);
}
