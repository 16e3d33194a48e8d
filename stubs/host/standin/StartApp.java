/*
 * The app's host: Robolectric stands in for the phone. This brings up the stand-ins of the shop's
 * server and SMS gateway, gives the phone a location, starts the launcher activity that the
 * manifest names and prints what its screen shows. The system property "tap" may name views by
 * id, one after another: each is tapped and the screen it opens is printed in turn. Run it with
 * the README's start command.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Class.forName("standin.SqlServerDriver");
        SmsGateway.start();
        // AsyncTask work runs inline on the calling thread here; on a phone it runs on a
        // background executor.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Shivajinagar, Pune, Maharashtra 411005");
        address.setLatitude(18.5308);
        address.setLongitude(73.8475);
        address.setLocality("Pune");
        address.setAdminArea("Maharashtra");
        address.setPostalCode("411005");
        ShadowGeocoderBackend.addPlace(address);

        Activity screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String tap : System.getProperty("tap", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                screen.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                screen = show(shadowOf(screen).getNextStartedActivity());
            }
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + type.getSimpleName() + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView(), "");
        return screen;
    }

    /** Prints the texts of the shown views, the rows of lists included, indented by depth. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            }
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
