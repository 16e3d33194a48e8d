/*
 * Stand-in for the phone's geocoding backend. Robolectric's own Geocoder shadow answers only the
 * instance that a run set, and the app makes a new Geocoder for each lookup, so this one answers
 * every Geocoder from the places that a run adds: the nearest first. It is registered in
 * robolectric.properties.
 */
package standin;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowGeocoderBackend {
    private static final List<Address> places = new ArrayList<>();

    /** Adds a place; its latitude and longitude must be set. */
    public static synchronized void addPlace(Address address) {
        places.add(address);
    }

    /** Forgets the places that were added. */
    public static synchronized void reset() {
        places.clear();
    }

    /**
     * Always true here; Android's Geocoder.isPresent is false where no geocoding backend exists.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected synchronized List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> nearest = new ArrayList<>(places);
        nearest.sort(Comparator.comparingDouble(place -> Math.hypot(place.getLatitude() - latitude, place.getLongitude() - longitude)));
        return nearest.subList(0, Math.min(maxResults, nearest.size()));
    }
}
