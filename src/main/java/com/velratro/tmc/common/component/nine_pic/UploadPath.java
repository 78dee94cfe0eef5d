/*
 * Adapts a server path returned by an upload to BigPicActivity.Model: getImageUrl hands back the
 * path as is, with nothing added, and the title and info are always empty strings.
 */
package com.velratro.tmc.common.component.nine_pic;

import java.io.File;
import java.io.Serializable;

/**
 * An uploaded certificate picture of a trip application: the server path the upload returned.
 * It is on line from the start.
 */
public class UploadPath implements BigPicActivity.Model, Serializable {

    private String path;
    /**
     * Transient: on a deserialized object the file is null and only path and onLine remain, so
     * getFile callers must accept null.
     */
    private transient File file;
    /**
     * True from construction, so the picture counts as uploaded even when built with the
     * no-argument constructor and no path set.
     */
    private boolean onLine = true;

    public UploadPath() {
    }

    public UploadPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getImageUrl() {
        return path;
    }

    @Override
    public File getFile() {
        return file;
    }

    /**
     * Returns this, so it chains like the other models' setFile.
     */
    @Override
    public UploadPath setFile(File file) {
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
