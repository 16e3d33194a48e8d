/*
 * Stand-in for the Google Maps SDK (a renderer that is served only as AndroidX builds, which
 * cannot take the app's support-library cast). Only the members the app calls; the map is a plain
 * panel that lists the markers and the camera's position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final SupportMapFragment fragment;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns nothing, unlike the SDK, which returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        fragment.show();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        fragment.show();
    }

    /** The panel's text: one line a marker, then the camera. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append("Marker ").append(marker.title).append(" at ").append(marker.position).append('\n');
        }
        if (camera != null) {
            text.append("Camera at ").append(camera.target).append(" zoom ").append(camera.zoom);
        }
        return text.toString();
    }
}
