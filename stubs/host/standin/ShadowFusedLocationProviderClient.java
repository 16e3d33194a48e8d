/*
 * Stand-in for Google Play services on the phone, the service that answers the app's
 * FusedLocationProviderClient: under Robolectric it answers getLastLocation with the newest last
 * known location of Android's LocationManager, which a run sets through Robolectric. It is
 * registered in robolectric.properties.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {
    private Context context;

    @Implementation
    protected void __constructor__(Activity activity) {
        context = activity;
    }

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
    }

    @Implementation
    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        // The task is complete on return; Play services completes it later, after the call
        // returns.
        return Tasks.forResult(newest);
    }
}
