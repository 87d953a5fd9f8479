/*
 * Callback that receives a fetched response string; ProfileActivity ignores null.
 */
package com.milevio.chesttrackerforcr;

public interface ResponseListener {

    public void onResponse(String content);
}
