/*
 * Stand-in for the Google Maps SDK (a renderer that is served only as AndroidX builds, which
 * cannot take the app's support-library cast). Only the members the app calls; the map is a plain
 * panel that lists the markers and the camera's position.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // No clamping or wrapping, unlike the SDK.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "(" + latitude + ", " + longitude + ")";
    }
}
