/*
 * Checks screens that need neither the server nor a stored login: userprofile's layout, how Order
 * and Profile send a visitor who has no login to Login with their own "name" as where to return,
 * and Complete_Booking's id and continue button.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14, the screens' ways in without a login, and booking complete's continue. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void userprofileShowsItsLayout() {
        userprofile screen = Robolectric.setupActivity(userprofile.class);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The first child of the content view is the layout's root, and its first child is
        // expected to be the title.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("User Profile", title.getText().toString());
    }

    @Test
    public void ordersAndProfileNeedALogin() {
        Order order = Robolectric.setupActivity(Order.class);
        // With no user stored, Order starts Login and passes "order" as where to return.
        Intent login = shadowOf(order).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("order", login.getStringExtra("name"));

        Profile profile = Robolectric.buildActivity(Profile.class, new Intent().putExtra("name", "booking")).setup().get();
        // Profile forwards its own extra, here "booking", instead of its own name.
        login = shadowOf(profile).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("booking", login.getStringExtra("name"));

        Login screen = Robolectric.buildActivity(Login.class, login).setup().get();
        // A Login built from that redirect starts in send mode, labelled "LOGIN".
        assertEquals("LOGIN", ((TextView) screen.findViewById(R.id.button_login)).getText().toString());
    }

    @Test
    public void bookingCompleteShowsTheIdAndContinuesToOrders() {
        Complete_Booking done = Robolectric.buildActivity(Complete_Booking.class, new Intent().putExtra("name", "503918")).setup().get();
        // The "name" extra is shown as the booking id.
        assertEquals("503918", ((TextView) done.findViewById(R.id.bid)).getText().toString());
        done.findViewById(R.id.conti).performClick();
        assertEquals(Order.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
