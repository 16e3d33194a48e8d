/*
 * Checks the browsing screens through list taps. Services opened with a label lists either
 * sub-categories or leaf services, Category lists every service, and Search filters labels as text
 * is typed. The tap helper clicks a row and returns the Intent the activity started, and each test
 * inspects that Intent's target class and extras.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 3 and 4: a category's services, the all-services list and search. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Works for any activity whose list has the id ListView. It returns null when the tap starts
     * no activity.
     */
    private static Intent tap(android.app.Activity activity, int row) {
        shadowOf((ListView) activity.findViewById(R.id.ListView)).performItemClick(row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoryRowOpensSubListAndLeafRowOpensDetails() {
        Services professional = Robolectric.buildActivity(Services.class,
                new Intent().putExtra("name", "Professional Services")).setup().get();
        // Row 0 of Professional Services is a sub-category, so it reopens Services with "Doctor's"
        // instead of going to details.
        Intent sub = tap(professional, 0);
        assertEquals(Services.class.getName(), sub.getComponent().getClassName());
        assertEquals("Doctor's", sub.getStringExtra("name"));

        Services doctors = Robolectric.buildActivity(Services.class, sub).setup().get();
        // The Doctor's list has nine rows. Row 1 is a leaf whose iid, name, cost, img, sub and
        // page extras all travel to Discription.
        assertEquals(9, ((ListView) doctors.findViewById(R.id.ListView)).getAdapter().getCount());
        Intent details = tap(doctors, 1);
        assertEquals(Discription.class.getName(), details.getComponent().getClassName());
        assertEquals("2171", details.getStringExtra("iid"));
        assertEquals("Cardiologists", details.getStringExtra("name"));
        // "Click for more" is passed through as the cost text. DiscriptionTest shows that this
        // cost hides the mandis price.
        assertEquals("Click for more", details.getStringExtra("cost"));
        assertEquals("drp2.jpg", details.getStringExtra("img"));
        assertEquals("Doctor's", details.getStringExtra("sub"));
        assertEquals("", details.getStringExtra("page"));
    }

    @Test
    public void pestControlRowOpensItsDetails() {
        Services pests = Robolectric.buildActivity(Services.class, new Intent().putExtra("name", "Pest Control")).setup().get();
        // In the Pest Control list, row 5 is a leaf that goes straight to details.
        Intent details = tap(pests, 5);
        assertEquals(Discription.class.getName(), details.getComponent().getClassName());
        assertEquals("Dengue Control", details.getStringExtra("name"));
    }

    @Test
    public void allServicesRowOpensDetailsWithItsOwnNameAsSub() {
        Category category = Robolectric.setupActivity(Category.class);
        Intent details = tap(category, 9);
        assertEquals(Discription.class.getName(), details.getComponent().getClassName());
        assertEquals("2179", details.getStringExtra("iid"));
        assertEquals("Residential Architect", details.getStringExtra("name"));
        // In the all-services list there is no parent category, so sub repeats the service's own
        // name.
        assertEquals(details.getStringExtra("name"), details.getStringExtra("sub"));
    }

    @Test
    public void searchNarrowsWidensAndOpensTheLabel() {
        Search search = Robolectric.setupActivity(Search.class);
        ListView list = search.findViewById(R.id.ListView);
        EditText text = search.findViewById(R.id.txtsearch);
        int all = list.getAdapter().getCount();

        // Typing narrows and deleting widens the results: "clean" gives 4, "cleani" gives 3, and
        // "clean" again gives 4. Empty text restores the full count, so each filter must start
        // from the whole list, not from the last result.
        text.setText("clean");
        assertEquals(4, list.getAdapter().getCount());
        text.setText("cleani");
        assertEquals(3, list.getAdapter().getCount());
        text.setText("clean");
        assertEquals(4, list.getAdapter().getCount());
        text.setText("");
        assertEquals(all, list.getAdapter().getCount());

        text.setText("plumb");
        // With "plumb" typed, the first match is "Plumber", which opens Services with its label
        // rather than Discription.
        Intent next = tap(search, 0);
        assertEquals(Services.class.getName(), next.getComponent().getClassName());
        assertEquals("Plumber", next.getStringExtra("name"));
    }
}
