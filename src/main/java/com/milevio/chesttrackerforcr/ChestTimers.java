package com.milevio.chesttrackerforcr;

/**
 * Hours, minutes and seconds are stored as given, not normalised: 90 seconds stays 90.
 */
class ChestTimers {
    int hours, minutes, seconds;

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
