// Stand-in for AMap's LatLonPoint (com.amap.api.services.core), written from the app's calls.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** "latitude,longitude": the app splits this on the comma. */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
