/*
 * Unchangeable pairing of a card's key, name, id and drawable resource; showDeck matches each deck
 * card to the first entry whose name is equal, ignoring case.
 */
package com.milevio.chesttrackerforcr;

public class CardIcon{
    private String key;
    private String name;
    private int id;
    private int imageResId;

    public CardIcon(String key, String name, int id, int imageResId) {
        this.key = key;
        this.name = name;
        this.id = id;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
}
