/*
 * Holds a double ratio and two ints, count and index, each with a getter and a setter; ratio is
 * stored as given, not computed from count.
 */
package com.milevio.chesttrackerforcr;

class ScoreInfo {
    double ratio;
    int count, index;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
