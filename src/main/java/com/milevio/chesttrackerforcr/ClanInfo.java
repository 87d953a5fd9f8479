/*
 * Holds a name, tag and role string plus a ClanBadge; name, tag and info have getters, while role
 * is only set through its setter here.
 */
package com.milevio.chesttrackerforcr;

class ClanInfo {
    String name, tag, role;
    ClanBadge info;

    public String getName() {
        return name;
    }

    public void setInfo(ClanBadge info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public ClanBadge getInfo() {
        return info;
    }
}
