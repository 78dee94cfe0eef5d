// Stand-in for Amap's com.amap.api.maps.model.animation.Animation: a marker animation of a
// duration; Marker.startAnimation runs it.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public abstract class Animation {

    private long duration = 250;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /** Sets the marker to the state of this animation at fraction (0 to 1) of its duration. */
    public abstract void applyTo(Marker marker, float fraction);
}
