/*
 * Plain holder for a level, count, title, subtitle and link, all set through setters; only the
 * title has a getter, and the other values are package-visible fields.
 */
package com.milevio.chesttrackerforcr;

class ItemInfo {

    int level,count;

    String subtitle,title,link;

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level){
        this.level = level;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLink(String link){
        this.link = link;
    }
}
