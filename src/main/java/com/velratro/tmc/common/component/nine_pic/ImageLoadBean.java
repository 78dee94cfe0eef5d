package com.velratro.tmc.common.component.nine_pic;

import java.io.File;
import java.io.Serializable;

/**
 * A picture of a picture grid: a local file the user picked (not yet uploaded) or an image already
 * on the server (imageUrl). onLine marks it as uploaded.
 */
public class ImageLoadBean implements BigPicActivity.Model, Serializable {

    private String imageUrl;
    private File file;
    private String title;
    private String info;
    /**
     * Starts off line. A picked file counts as uploaded only after setOnLine(true).
     */
    private boolean onLine = false;

    public ImageLoadBean() {
    }

    public ImageLoadBean(File file) {
        this.file = file;
    }

    /**
     * The server address when there is one, otherwise the local file's path.
     */
    @Override
    public String getImageUrl() {
        // A non-empty server address wins over the file. The file can stay set after an upload
        // without changing what is shown.
        if (imageUrl != null && !imageUrl.isEmpty()) return imageUrl;
        // With neither an address nor a file, the result is null.
        return file == null ? null : file.getAbsolutePath();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public ImageLoadBean setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
