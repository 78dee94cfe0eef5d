package net.my.lib.model;

import java.io.Serializable;

/**
 * One picture of a product page.
 */
public class LUrlBean implements Serializable {
    /**
     * Stored as sent, neither checked nor made absolute.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
