package com.milevio.chesttrackerforcr;

/**
 * Callback that receives the tag of the clan member whose row was tapped.
 */
public interface MemberClickListener {

    public void onMemberClicked(String tag);
}
