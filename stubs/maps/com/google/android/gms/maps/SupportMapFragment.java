/*
 * Stand-in for the Google Maps SDK (a renderer that is served only as AndroidX builds, which
 * cannot take the app's support-library cast). Only the members the app calls; the map is a plain
 * panel that lists the markers and the camera's position.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap(this);
    private TextView panel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = new TextView(inflater.getContext());
        show();
        return panel;
    }

    /** Hands the callback the map at once. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // The SDK calls back later, on the main thread.
        callback.onMapReady(map);
    }

    void show() {
        if (panel != null) {
            panel.setText(map.toString());
        }
    }
}
