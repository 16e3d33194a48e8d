/*
 * Seeds reg_complaint with five bookings for client 100001 and one for 200002, and stores 100001
 * as the logged-in user, so Order lists that client's bookings instead of starting Login. The tab
 * helper selects a ViewPager page, settles the main thread, then takes the page's fragment from
 * SectionPagerAdapter and its ListView. The row helper renders one adapter row and reads a single
 * TextView from it, so the asserts check what a row shows, not the underlying data.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 and 12: booking status and booking details. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Before
    public void bookings() throws Exception {
        Server.reset();
        // A User on the application context stores the id that Order and Booking_Details read.
        new User(RuntimeEnvironment.getApplication()).setName("100001");
        book("A1", "100001", "AC Repair", "Initiated", "", "");
        book("A2", "100001", "Plumber", "Pending", "", "");
        book("A3", "100001", "Painting", "Done", "500", "");
        book("A4", "100001", "Carpenter", "Cancel", "", "");
        // A5 is cancelled but names a rebooking technician; the cancelled tab still lists one row,
        // Carpenter, so A5 is left out.
        book("A5", "100001", "Pest Control", "Cancel", "", "Ravi");
        // Another client's booking; the initiated tab counts only A1 and A2, so B1 is left out.
        book("B1", "200002", "Salon at Home", "Initiated", "", "");
    }

    private static void book(String id, String client, String service, String status, String payment, String rebooking) throws Exception {
        // The ten values bind in column order; the number, address, technician and date are the
        // same for every booking.
        Server.sql("insert into reg_complaint (complaintid, clientid, contactnumber, address, requiredservice, workstatus, technician, bookingdate, technicianpayment, rebookingtechnician) values (?,?,?,?,?,?,?,?,?,?)",
                id, client, "9876543210", "12 Lake Road, Pune, 411001", service, status, "Ravi Kumar", "01/12/2026", payment, rebooking);
    }

    private static ListView tab(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        // Selecting the page and then settling lets the fragment's load finish before its list is
        // read.
        Server.settle();
        Fragment fragment = ((SectionPagerAdapter) pager.getAdapter()).getItem(index);
        return fragment.getView().findViewById(R.id.ListView);
    }

    private static String row(ListView list, int index, int id) {
        // A null convertView makes the adapter inflate a fresh row for each read.
        return ((TextView) list.getAdapter().getView(index, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListThisClientsBookingsByStatus() {
        Order order = Robolectric.setupActivity(Order.class);
        Server.settle();
        // Tab 1 is "Done", which puts the initiated and pending bookings at 0 and cancelled at 2.
        assertEquals("Done", ((TabLayout) order.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        ViewPager pager = order.findViewById(R.id.pages);

        ListView initiated = tab(pager, 0);
        // The first tab holds both Initiated and Pending bookings: A1 and A2.
        assertEquals(2, initiated.getAdapter().getCount());
        assertEquals("Booking Id: A1", row(initiated, 0, R.id.discription));
        // The cost field shows the status for a pending row.
        assertEquals("Pending", row(initiated, 1, R.id.cost));
        ListView done = tab(pager, 1);
        assertEquals(1, done.getAdapter().getCount());
        // A done row shows the payment and then the status, so A3 reads "₹ 500, Done".
        assertEquals("\u20B9 500, Done", row(done, 0, R.id.cost));
        ListView cancelled = tab(pager, 2);
        assertEquals(1, cancelled.getAdapter().getCount());
        assertEquals("Carpenter", row(cancelled, 0, R.id.name));
    }

    @Test
    public void pendingRowToastsAndInitiatedRowOpensItsDetails() {
        Order order = Robolectric.setupActivity(Order.class);
        Server.settle();
        ListView initiated = tab((ViewPager) order.findViewById(R.id.pages), 0);
        shadowOf(initiated).performItemClick(1);
        // Row 1 is the pending A2: it only toasts and starts nothing.
        assertEquals("Please wait for assign a service provider!", ShadowToast.getTextOfLatestToast());

        shadowOf(initiated).performItemClick(0);
        Intent details = shadowOf(order).getNextStartedActivity();
        assertEquals(Booking_Details.class.getName(), details.getComponent().getClassName());
        // The initiated row opens its details with the booking id as the "name" extra.
        assertEquals("A1", details.getStringExtra("name"));
        Booking_Details screen = Robolectric.buildActivity(Booking_Details.class, details).setup().get();
        // Runs the details screen's load for A1 before its fields are read.
        Server.settle();
        assertEquals("AC Repair", ((TextView) screen.findViewById(R.id.service)).getText().toString());
        assertEquals("Status: Initiated", ((TextView) screen.findViewById(R.id.status)).getText().toString());
        assertEquals("Technician: Ravi Kumar", ((TextView) screen.findViewById(R.id.technician)).getText().toString());
    }
}
