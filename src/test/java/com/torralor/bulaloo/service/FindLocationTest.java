/*
 * Tests the location screen reached through the home screen's location button. With permission it
 * reads the phone's position, looks up an address through ShadowGeocoderBackend, shows it, saves
 * it in User and marks the position on the map fragment. place builds geocoder addresses, and here
 * grants fine location and simulates a GPS fix in Pune. The geocoder's places are cleared before
 * each test.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.ShadowGeocoderBackend;

/** Job 13: find the address from the location. */
@RunWith(RobolectricTestRunner.class)
public class FindLocationTest {
    /**
     * The locality is the last word of the line, and the postal code follows from it: a line
     * ending in Pune gets 411001 and any other line gets 400001.
     */
    private static Address place(String line, double latitude, double longitude) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(line.substring(line.lastIndexOf(' ') + 1));
        address.setAdminArea("Maharashtra");
        address.setPostalCode(line.endsWith("Pune") ? "411001" : "400001");
        return address;
    }

    private static Find_Location openFromHome() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.location).performClick();
        // The screen is built from the Intent the home button actually started, so the home
        // navigation is checked as well.
        Find_Location screen = Robolectric.buildActivity(Find_Location.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Server.settle();
        return screen;
    }

    @Before
    public void noPlaces() {
        ShadowGeocoderBackend.reset();
    }

    /** Lets the app read the location and puts the phone in Pune. */
    private static void here() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission must be granted before the screen opens, or it asks for it instead of
        // reading the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void showsAndSavesTheAddressOfTheLocation() {
        here();
        ShadowGeocoderBackend.addPlace(place("Station Road, Mumbai", 19.0760, 72.8777));
        // Of the two places, the Mumbai one is far from the fix and the Pune one is next to it.
        // The screen must show and save the Pune address even though it was added second.
        ShadowGeocoderBackend.addPlace(place("12 Lake Road, Pune", 18.5203, 73.8568));

        Find_Location screen = openFromHome();
        assertEquals("12 Lake Road, Pune", ((TextView) screen.findViewById(R.id.addres)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cont).getVisibility());
        User user = new User(screen);
        assertEquals("12 Lake Road, Pune", user.getmapaddress());
        assertEquals("Pune", user.getmapcity());
        assertEquals("Maharashtra", user.getmapstate());
        assertEquals("411001", user.getmappin());
        // The map fragment's view is read as a TextView listing its markers, so the marker title
        // and its coordinates can be checked as text.
        String map = ((TextView) screen.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(map, map.contains("Marker I Am Here. at (18.5204, 73.8567)"));

        // cont goes back to MainActivity.
        screen.findViewById(R.id.cont).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocationWithNoKnownAddressShowsNone() {
        here();
        // No places were added, so no address is found: nothing is saved and cont stays hidden.
        Find_Location screen = openFromHome();
        assertEquals("", new User(screen).getmapaddress());
        assertEquals(View.GONE, screen.findViewById(R.id.cont).getVisibility());
    }

    @Test
    public void withoutPermissionAsksForItOnceAndSavesNothing() {
        // Without the permission the screen asks for ACCESS_FINE_LOCATION. A denial must not cause
        // a second request, because the last request must still be the same object, and nothing
        // may be saved.
        Find_Location screen = openFromHome();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
        assertEquals("", new User(screen).getmapaddress());
        assertEquals(View.GONE, screen.findViewById(R.id.cont).getVisibility());
    }
}
