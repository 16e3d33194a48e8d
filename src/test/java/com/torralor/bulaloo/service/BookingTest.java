/*
 * Drives the cart's booking flow under Robolectric. A helper logs in a user and fills the local
 * cart, and confirm taps continue and then the dialog's positive button. The tests then check the
 * remote reg_complaint rows, the texts the SMS gateway received, what is left in the cart and the
 * next screen started. Server.settle is called after each step that starts background work, before
 * its results are checked.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SmsGateway;

/** Jobs 7 and 8: confirming the cart's booking, and booking complete. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Runs before every test, so each test starts from Server.reset().
     */
    @Before
    public void server() throws Exception {
        Server.reset();
    }

    /** Logs Asha in and puts one service in the phone's cart. */
    private static DataBaseHelper cartOfAsha() {
        // The saved user supplies values the later checks expect: the name value becomes clientid,
        // the contact number becomes every text's recipient, and address, city and pin are joined
        // with ", " in each booked row's address.
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName("100001");
        user.setuname("Asha");
        user.setconnumber("9876543210");
        user.setemail("asha@mail.example");
        user.setaddres("12 Lake Road");
        user.setcity("Pune");
        user.setpin("411001");
        DataBaseHelper cartDb = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // One cart row with quantity 2 and Electrical as its last field. The first test expects
        // these two values in the booked row's quantity and requiredservice.
        cartDb.insertcart("7", "General Electrical Work", "₹ 400", "", "", "el1.jpg", 2, "cart", "", "Electrical");
        return cartDb;
    }

    private static void confirm(Cart cart) {
        // Tapping continue raises an AlertDialog. Only its positive button starts the booking, and
        // settle lets that finish before the checks.
        cart.findViewById(R.id.cont).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Server.settle();
    }

    @Test
    public void confirmBooksEachRowTextsItAndShowsTheBookingId() throws Exception {
        DataBaseHelper cartDb = cartOfAsha();
        // A second row with quantity 1, so the test can check one booking and one text for each
        // cart row.
        cartDb.insertcart("30", "Plumber", "₹ 300", "", "", "pl1.jpg", 1, "cart", "", "Plumbing");

        Cart cart = Robolectric.setupActivity(Cart.class);
        // Settled before reading pinc, which must show the pin saved in the profile.
        Server.settle();
        assertEquals("411001", ((TextView) cart.findViewById(R.id.pinc)).getText().toString());
        confirm(cart);

        // Rows are ordered by requiredservice, so Electrical comes before Plumbing. Each row comes
        // back with its columns joined by "|" and must begin with a six-digit complaint id.
        List<String> booked = Server.rows("select complaintid, requiredservice, workstatus, quantity, address from reg_complaint where clientid = ? order by requiredservice", "100001");
        assertEquals(2, booked.size());
        assertTrue(booked.get(0), booked.get(0).matches("\\d{6}\\|Electrical\\|Pending\\|2\\|12 Lake Road, Pune, 411001"));
        assertTrue(booked.get(1), booked.get(1).matches("\\d{6}\\|Plumbing\\|Pending\\|1\\|12 Lake Road, Pune, 411001"));
        // After a successful booking every "cart" row is removed from the local database.
        assertEquals(0, cartDb.getdata("cart", "cart").getCount());
        List<String[]> texts = SmsGateway.received();
        assertEquals(2, texts.size());
        for (String[] text : texts) {
            assertEquals("9876543210", text[0]);
        }
        // The first six characters of the Electrical row are its complaint id, which must appear
        // in one of the two texts.
        String electrical = booked.get(0).substring(0, 6);
        assertTrue(texts.get(0)[1] + texts.get(1)[1], (texts.get(0)[1] + texts.get(1)[1])
                .contains("Your booking Id is " + electrical + " for Electrical service."));

        // Complete_Booking receives the last booked id in "name". That id must appear in the
        // second text and in the bid view, and the screen's continue button opens Order.
        Intent complete = shadowOf(cart).getNextStartedActivity();
        assertEquals(Complete_Booking.class.getName(), complete.getComponent().getClassName());
        String last = complete.getStringExtra("name");
        assertTrue(texts.get(1)[1], texts.get(1)[1].contains("Your booking Id is " + last + " for "));
        Complete_Booking done = Robolectric.buildActivity(Complete_Booking.class, complete).setup().get();
        assertEquals(last, ((TextView) done.findViewById(R.id.bid)).getText().toString());
        done.findViewById(R.id.conti).performClick();
        assertEquals(Order.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBookingTheServerRefusesStaysInTheCartUnreported() throws Exception {
        DataBaseHelper cartDb = cartOfAsha();
        // Makes the server reject inserts into reg_complaint, so the booking fails.
        Server.refuse("insert", "reg_complaint");
        Cart cart = Robolectric.setupActivity(Cart.class);
        Server.settle();
        confirm(cart);

        // After a refusal the cart row stays, no text is sent, no screen is started, and the toast
        // must contain "refused".
        assertEquals(1, cartDb.getdata("cart", "cart").getCount());
        assertTrue(SmsGateway.received().isEmpty());
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("refused"));
    }
}
