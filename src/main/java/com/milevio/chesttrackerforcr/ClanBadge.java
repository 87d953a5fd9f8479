/*
 * Holds a clan badge's url, filename and key; showProfile appends the url to the API host to load
 * the badge image.
 */
package com.milevio.chesttrackerforcr;

class ClanBadge {

    String url,filename,key;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
