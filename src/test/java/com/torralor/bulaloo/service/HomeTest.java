/*
 * Builds MainActivity under Robolectric, clicks its list rows and buttons, and reads each Intent
 * that a click starts from the shadow activity. For a category click it then builds Services from
 * that same Intent, so the label travels through the "name" extra into the next screen's list. The
 * rows helper reads the NAME array of a Services built for any label, which lets one test compare
 * every label's rows against those of an unknown label.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the home screen and the ways out of it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void categoryOpensServicesWithThatLabel() {
        // setupActivity drives the activity through create, start and resume, so its views exist
        // before the clicks.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ListView list = home.findViewById(R.id.ListView);
        // Position 1 is the second row, which the next asserts expect to carry the label
        // "Electrical".
        shadowOf(list).performItemClick(1);

        // getNextStartedActivity removes and returns the oldest Intent that the activity started,
        // or null if it started none.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Services.class.getName(), next.getComponent().getClassName());
        assertEquals("Electrical", next.getStringExtra("name"));
        // Passing the same Intent hands Services the "name" extra, so its first row shows what
        // that label selects.
        Services services = Robolectric.buildActivity(Services.class, next).setup().get();
        assertEquals("General Electrical Work", ((TextView) ((ListView) services.findViewById(R.id.ListView))
                .getAdapter().getView(0, null, null).findViewById(R.id.name)).getText().toString());
    }

    private static String[] rows(String label) {
        // Reads the NAME field of the set-up activity instead of rendering the list, so two
        // labels' rows can be compared whole with Arrays.equals.
        return Robolectric.buildActivity(Services.class, new Intent().putExtra("name", label)).setup().get().NAME;
    }

    @Test
    public void everyTopLevelLabelHasItsOwnBranch() {
        // A label that no branch answers to falls to the last branch.
        String[] fallback = rows("No such label");
        // Anchors the fallback to a known first row, so an empty or wrong fallback cannot make
        // every label pass.
        assertEquals("Tax Filing", fallback[0]);
        for (String label : MainActivity.CATEGORIES) {
            // The label is the assert message, so a failure names the category that fell through
            // to the fallback rows.
            assertFalse(label, Arrays.equals(fallback, rows(label)));
        }
    }

    @Test
    public void buttonsReachTheOtherScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The two arrays are read in parallel: buttons[i] must open screens[i], so both must keep
        // the same order and length.
        int[] buttons = {R.id.search, R.id.category, R.id.order, R.id.profile, R.id.location};
        Class<?>[] screens = {Search.class, Category.class, Order.class, Profile.class, Find_Location.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Each started Intent is taken out inside the loop, so the next click's Intent is the
            // one read next.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The loop has already emptied the queue, so this second tap on profile is read on its own
        // for the extra it sends.
        home.findViewById(R.id.profile).performClick();
        assertEquals("profile", shadowOf(home).getNextStartedActivity().getStringExtra("name"));
    }
}
