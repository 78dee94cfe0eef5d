/*
 * Serializable holder for one guest row: userId, uname and roomNo identify the guest, and select
 * and enable hold the row's state.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;

/**
 * One guest row of the hotel check-out screen.
 */
public class TuiFangBean implements Serializable {
private String userId;
private String uname;
private String roomNo;
/**
 * Both booleans are false until set, so a new row starts unselected and not enabled.
 */
private boolean select;
private boolean enable;

public String getUserId() {
    return userId;
}

public void setUserId(String userId) {
    this.userId = userId;
}

public String getUname() {
    return uname;
}

public void setUname(String uname) {
    this.uname = uname;
}

public String getRoomNo() {
    return roomNo;
}

public void setRoomNo(String roomNo) {
    this.roomNo = roomNo;
}

public boolean isSelect() {
    return select;
}

public void setSelect(boolean select) {
    this.select = select;
}

public boolean isEnable() {
    return enable;
}

public void setEnable(boolean enable) {
    this.enable = enable;
}
}
