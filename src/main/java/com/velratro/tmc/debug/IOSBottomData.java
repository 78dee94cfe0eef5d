package com.velratro.tmc.debug;

/**
 * One row of the iOS-style bottom sheet: a phone number to call.
 */
public class IOSBottomData {

    /**
     * Kept as entered text; nothing here checks its format.
     */
    private String phoneNumber;

    public IOSBottomData(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
