package com.velratro.tmc.net.bean;

import java.util.List;

/**
 * Reply of an image upload: the stored paths of the uploaded files.
 */
public class ImgLoad {
    /**
     * One stored path per uploaded file. It is null if the reply has no uploadPath.
     */
    private List<String> uploadPath;

    public List<String> getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(List<String> uploadPath) {
        this.uploadPath = uploadPath;
    }
}
