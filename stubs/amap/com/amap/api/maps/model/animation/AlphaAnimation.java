// Stand-in for Amap's com.amap.api.maps.model.animation.AlphaAnimation: fades a marker from one
// opacity to another.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public class AlphaAnimation extends Animation {

    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void applyTo(Marker marker, float fraction) {
        marker.setAlpha(fromAlpha + (toAlpha - fromAlpha) * fraction);
    }
}
