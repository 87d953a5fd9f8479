/*
 * Holds a title and three ints, id, size and position; position has only a setter here, while the
 * others also have getters.
 */
package com.milevio.chesttrackerforcr;

class LevelInfo {
    String title;
    int id, size, position;

    public int getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
