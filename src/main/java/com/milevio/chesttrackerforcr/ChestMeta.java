/*
 * Holds a selection flag, an index, a url and a caption; only url has a getter, though the
 * package-private fields are readable directly within the package.
 */
package com.milevio.chesttrackerforcr;

class ChestMeta {
    boolean selected;
    int index;
    String url, caption;

    public String getUrl() {
        return url;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
