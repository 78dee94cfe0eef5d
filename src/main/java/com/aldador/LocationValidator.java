package com.aldador;

/**
 * Tells a usable fix from a missing or bogus one.
 */
final class LocationValidator {

    private LocationValidator() {
    }

    /**
     * A fix is usable when it exists and its coordinates are in range and not both 0.
     */
    static boolean isValid(LocationData data) {
        if (data == null) {
            return false;
        }
        double lat = data.getLatitude();
        double lng = data.getLongitude();
        // The bounds are inclusive. NaN fails every comparison, so it is rejected, and exactly (0,
        // 0) counts as no fix.
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180 && !(lat == 0 && lng == 0);
    }
}
