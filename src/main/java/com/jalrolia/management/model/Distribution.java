package com.jalrolia.management.model;

/** A point built by the app (longitude, latitude) for distance display. */
public class Distribution {
    public double longitude;
    public double latitude;

    public Distribution(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
