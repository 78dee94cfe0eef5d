package com.velratro.tmc.bean;

import java.io.Serializable;

/**
 * Result of the version check: the newest version, its download url, name and notes, and whether
 * updating is forced ("0" not forced).
 */
public class VersionUpdateInfoBean implements Serializable {
    private String currVersion;
    /**
     * Kept as text rather than a boolean: "0" means the update is not forced, so compare as a
     * string and null-check first.
     */
    private String isforce;
    private String url;
    private String name;
    private String des;

    public String getCurrVersion() {
        return currVersion;
    }

    public void setCurrVersion(String currVersion) {
        this.currVersion = currVersion;
    }

    public String getIsforce() {
        return isforce;
    }

    public void setIsforce(String isforce) {
        this.isforce = isforce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
