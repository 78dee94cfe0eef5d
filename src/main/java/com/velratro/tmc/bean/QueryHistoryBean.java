package com.velratro.tmc.bean;

import java.io.Serializable;

/**
 * A flight search the user made: the two cities and whether it was a round trip.
 */
public class QueryHistoryBean implements Serializable {
private String from;
private String fromCode;
private String to;
private String toCode;
/**
 * Defaults to false, so an entry saved without it reads as one way.
 */
private boolean wf;

public String getFrom() {
    return from;
}

public void setFrom(String from) {
    this.from = from;
}

public String getFromCode() {
    return fromCode;
}

public void setFromCode(String fromCode) {
    this.fromCode = fromCode;
}

public String getTo() {
    return to;
}

public void setTo(String to) {
    this.to = to;
}

public String getToCode() {
    return toCode;
}

public void setToCode(String toCode) {
    this.toCode = toCode;
}

public boolean isWf() {
    return wf;
}

public void setWf(boolean wf) {
    this.wf = wf;
}
}
