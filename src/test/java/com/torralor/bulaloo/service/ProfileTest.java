/*
 * Seeds a reg_user row holding only an id and a number and stores both in User, so Profile opens
 * as logged in with an empty profile. The button_edit button toggles: its first tap shows the edit
 * fields and reads "Update", and its second tap checks the fields and saves them locally and on
 * the server. Results are read from the toast, a User built on the activity, the reg_user row and
 * the next started Intent.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void loggedIn() throws Exception {
        Server.reset();
        // Every other column stays null, which emptyFieldSavesNothing reads back as "[null]".
        Server.sql("insert into reg_user (userid, contactnumber) values (?, ?)", "100001", "9876543210");
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName("100001");
        user.setconnumber("9876543210");
    }

    private static Profile open() {
        // The "profile" extra comes back in the Intent started after a save.
        return Robolectric.buildActivity(Profile.class, new Intent().putExtra("name", "profile")).setup().get();
    }

    /**
     * Only the name varies, so an empty name gives the empty-field case while the other four
     * fields stay filled.
     */
    private static void fill(Profile profile, String name) {
        ((EditText) profile.findViewById(R.id.euname)).setText(name);
        ((EditText) profile.findViewById(R.id.emailt)).setText("asha@mail.example");
        ((EditText) profile.findViewById(R.id.addrest)).setText("12 Lake Road");
        ((EditText) profile.findViewById(R.id.cityt)).setText("Pune");
        ((EditText) profile.findViewById(R.id.pint)).setText("411001");
    }

    /** Taps Edit Profile, fills the fields with this name and taps Update. */
    private static void submit(Profile profile, String name) {
        Button edit = profile.findViewById(R.id.button_edit);
        edit.performClick();
        fill(profile, name);
        // The second tap on the same button submits; settling runs the server's reply.
        edit.performClick();
        Server.settle();
    }

    @Test
    public void editThenUpdateSavesLocallyAndOnTheServer() throws Exception {
        Profile profile = open();
        // With no name stored yet, the screen prompts for an update.
        assertEquals("Please Update your profile.", ((TextView) profile.findViewById(R.id.textView4)).getText().toString());
        // The mobile number comes from the number stored in User.
        assertEquals("9876543210", ((TextView) profile.findViewById(R.id.mobile)).getText().toString());
        Button edit = profile.findViewById(R.id.button_edit);
        edit.performClick();
        assertEquals("Update", edit.getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.euname).getVisibility());
        fill(profile, "Asha");
        edit.performClick();
        Server.settle();

        assertEquals("Profile successfully updated!", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha", new User(profile).getuname());
        // Server.rows joins a row's columns with "|" and the list's toString adds brackets, so one
        // row reads "[Asha|...|411001]".
        assertEquals("[Asha|asha@mail.example|12 Lake Road|Pune|411001]",
                Server.rows("select name, email, address, city, pin from reg_user where userid = ?", "100001").toString());
        assertEquals("profile", shadowOf(profile).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void anUpdateTheServerRefusesIsNotReportedAsSaved() throws Exception {
        // Every update of reg_user now fails with the message "refused".
        Server.refuse("update", "reg_user");
        Profile profile = open();
        submit(profile, "Asha");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("refused"));
        // A refused save starts no next screen.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void emptyFieldSavesNothing() throws Exception {
        Profile profile = open();
        submit(profile, "");
        assertEquals("Please fill all required field!", ShadowToast.getTextOfLatestToast());
        // Nothing is stored locally, so the city reads as an empty string.
        assertEquals("", new User(profile).getcity());
        // The server's city stays null, which Server.rows turns into the text "null".
        assertEquals("[null]", Server.rows("select city from reg_user where userid = ?", "100001").toString());
    }

    @Test
    public void withoutNetworkShowsTheRetryScreen() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device report no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        Profile profile = open();
        // Tapping button3 restarts Profile with the same "profile" extra.
        profile.findViewById(R.id.button3).performClick();
        Intent retry = shadowOf(profile).getNextStartedActivity();
        assertEquals(Profile.class.getName(), retry.getComponent().getClassName());
        assertEquals("profile", retry.getStringExtra("name"));
    }
}
