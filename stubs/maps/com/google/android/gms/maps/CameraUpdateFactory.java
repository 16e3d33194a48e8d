/*
 * Stand-in for the Google Maps SDK (a renderer that is served only as AndroidX builds, which
 * cannot take the app's support-library cast). Only the members the app calls; the map is a plain
 * panel that lists the markers and the camera's position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Moves the camera, with no zoom given. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        // Zoom stays null, not the current one.
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
