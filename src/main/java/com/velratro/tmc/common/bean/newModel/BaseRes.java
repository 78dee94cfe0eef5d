package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * Common base of the hotel booking models exchanged with the server (order requests, rate plan
 * answers): the id of the search they belong to (requestId) and the client that sends them
 * (source).
 */
public class BaseRes implements Serializable {

    /**
     * Both fields may be null. Every order model and answer extending this carries them as is.
     */
    private String requestId;
    private String source;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
