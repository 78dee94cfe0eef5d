/*
 * Adapts a bare image address to BigPicActivity.Model: getImageUrl returns the stored url
 * unchanged, and the title and info are always empty strings.
 */
package com.velratro.tmc.common.component.nine_pic;

import java.io.File;
import java.io.Serializable;

/**
 * A picture given by its address alone, on line from the start.
 */
public class StringUrl implements BigPicActivity.Model, Serializable {

    private String url;
    /**
     * Transient, so the attached File is dropped on serialization and reads null afterwards; only
     * url and onLine survive.
     */
    private transient File file;
    /**
     * Starts true, unlike ImageLoadBean, which starts false; setOnLine can still clear it.
     */
    private boolean onLine = true;

    public StringUrl() {
    }

    public StringUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    @Override
    public File getFile() {
        return file;
    }

    /**
     * Returns this, so the call can be chained.
     */
    @Override
    public StringUrl setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getInfo() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isOnLine() {
        return onLine;
    }

    @Override
    public void setOnLine(boolean b) {
        this.onLine = b;
    }
}
