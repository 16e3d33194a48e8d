/*
 * Stand-in for the Google Maps SDK (a renderer that is served only as AndroidX builds, which
 * cannot take the app's support-library cast). Only the members the app calls; the map is a plain
 * panel that lists the markers and the camera's position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
