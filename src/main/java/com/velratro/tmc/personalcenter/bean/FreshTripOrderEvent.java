/*
 * An event that carries one boolean, fixed at construction and read back through isFreshDate.
 */
package com.velratro.tmc.personalcenter.bean;

public class FreshTripOrderEvent {
    private boolean freshDate;

    public FreshTripOrderEvent(boolean freshDate) {
        this.freshDate = freshDate;
    }


    public boolean isFreshDate() {
        return freshDate;
    }
}
