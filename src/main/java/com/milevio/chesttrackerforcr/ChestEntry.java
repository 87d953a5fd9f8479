package com.milevio.chesttrackerforcr;

/**
 * One upcoming chest: its 1-based position from now and its drawable.
 */
class ChestEntry {
    int position, image;

    public ChestEntry(int position, int image) {
        this.position = position;
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public int getImage() {
        return image;
    }
}
