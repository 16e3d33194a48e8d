/*
 * Points the app's database URL at port 1 on localhost, so each connection fails within the
 * two-second timeout, and restores the URL after the test. Each screen that reaches the server is
 * then expected to toast "Check Your Internet Access!" and go no further. The stored user id and
 * name keep Order and Profile from starting Login.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens that reach the shop's server, when it can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {
    private String url;

    @Before
    public void serverDown() throws Exception {
        // Reset runs before the URL changes, since it needs the real server; it also makes
        // background tasks run inline.
        Server.reset();
        url = System.getProperty("bulaloo.db.url");
        System.setProperty("bulaloo.db.url", "jdbc:standin:mariadb://localhost:1/bulaloo?connectTimeout=2000");
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName("100001");
        user.setuname("Asha");
    }

    @After
    public void serverBack() {
        System.setProperty("bulaloo.db.url", url);
    }

    private static void saysCheckYourInternetAccess() {
        Server.settle();
        assertEquals("Check Your Internet Access!", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts stops the next check from passing on this one.
        ShadowToast.reset();
    }

    @Test
    public void screensSayCheckYourInternetAccess() {
        Robolectric.setupActivity(Order.class);
        saysCheckYourInternetAccess();
        Robolectric.buildActivity(Booking_Details.class, new Intent().putExtra("name", "A1")).setup();
        saysCheckYourInternetAccess();

        // One cart row gives Cart something to continue with.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).insertcart("7", "Fan", "₹ 400", "", "", "", 1, "cart", "", "Electrical");
        Cart cart = Robolectric.setupActivity(Cart.class);
        Server.settle();
        cart.findViewById(R.id.cont).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        saysCheckYourInternetAccess();
        // No Intent means the failed order did not move on to another screen.
        assertNull(shadowOf(cart).getNextStartedActivity());

        Profile profile = Robolectric.buildActivity(Profile.class, new Intent().putExtra("name", "profile")).setup().get();
        profile.findViewById(R.id.button_edit).performClick();
        // Every field gets a value so the empty-field check passes and the save reaches the
        // server.
        for (int field : new int[]{R.id.euname, R.id.emailt, R.id.addrest, R.id.cityt, R.id.pint}) {
            ((EditText) profile.findViewById(field)).setText("x");
        }
        profile.findViewById(R.id.button_edit).performClick();
        saysCheckYourInternetAccess();
    }
}
