package com.aldador;

import android.location.Location;

/**
 * A location fix with the indoor details the filter compares: floor, building and the kind of fix
 * (locationType).
 */
public class LocationData extends Location {

    private final int floorNo;
    private final String buildingId;
    private final int locationType;

    public LocationData(Location location, int floorNo, String buildingId, int locationType) {
        // Takes the fix's own fields from the given Location.
        super(location);
        this.floorNo = floorNo;
        // Null becomes "", so getBuildingId never returns null and building comparisons need no
        // null check.
        this.buildingId = buildingId == null ? "" : buildingId;
        this.locationType = locationType;
    }

    public int getFloorNo() {
        return floorNo;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public int getLocationType() {
        return locationType;
    }
}
