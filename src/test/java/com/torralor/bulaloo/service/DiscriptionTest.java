/*
 * Exercises the service detail screen for one Electrical service with id 7, opened by open() with
 * the same extras a list row sends. The tests cover how the cost text is shown, how add and sub
 * set a quantity that current stores in or deletes from the local cart, and how the three plans
 * change the radio images and the button label. They also check how UPI results become toasts.
 * Each open idles the main looper so queued UI work finishes before the checks.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 5: service details, the cart, quantity, plans and UPI payment. */
@RunWith(RobolectricTestRunner.class)
public class DiscriptionTest {
    /**
     * Only the cost extra varies between tests: "₹ 400 onwards" gives a shown price and plan
     * amounts, while "Click for more" hides mandis.
     */
    private static Discription open(String cost) {
        Intent intent = new Intent()
                .putExtra("iid", "7").putExtra("name", "General Electrical Work")
                .putExtra("sdis", "Get Professional services for your house").putExtra("cost", cost)
                .putExtra("img", "el1.jpg").putExtra("ldis", "").putExtra("sub", "Electrical").putExtra("page", "");
        Discription screen = Robolectric.buildActivity(Discription.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRowAndAddsAndRemovesItWithItsQuantity() {
        Discription screen = open("₹ 400 onwards");
        assertEquals("General Electrical Work", text(screen, R.id.name));
        // From "₹ 400 onwards" the cost view must show "₹ 400", and mandis must show the amount "₹
        // 500.0".
        assertEquals("₹ 400", text(screen, R.id.cost));
        assertEquals("₹ 500.0", text(screen, R.id.mandis));

        // Two taps on add raise the quantity from 1 to 3 before current stores the row. Column 7
        // of that cart row must hold 3, and column 10 the sub extra.
        screen.findViewById(R.id.add).performClick();
        screen.findViewById(R.id.add).performClick();
        screen.findViewById(R.id.current).performClick();
        Cursor row = new DataBaseHelper(screen).getproductbycart("7");
        row.moveToFirst();
        assertEquals(3, row.getInt(7));
        assertEquals("Electrical", row.getString(10));
        // Once the row is stored the button reads "Removed To Cart" and the bottom bar shows a
        // count of 1. Tapping current again deletes the row and restores "Add To Cart".
        assertEquals("Removed To Cart", text(screen, R.id.current));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom).getVisibility());
        assertEquals("1", text(screen, R.id.count));

        // conti leads to the Cart screen.
        screen.findViewById(R.id.conti).performClick();
        assertEquals(Cart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.current).performClick();
        assertEquals(0, new DataBaseHelper(screen).getproductbycart("7").getCount());
        assertEquals("Add To Cart", text(screen, R.id.current));
        assertEquals(View.GONE, screen.findViewById(R.id.pro).getVisibility());
    }

    @Test
    public void anotherServiceInTheCartLeavesThisOneToAdd() {
        // Another service already in the cart makes the count 1 while service 7 is still unadded.
        // After choosing prime and then mainselect, the label must be "ADD TO CART" and the bottom
        // bar hidden.
        new DataBaseHelper(RuntimeEnvironment.getApplication())
                .insertcart("8", "Ceiling Fan", "₹ 400", "", "", "el2.png", 1, "cart", "", "Electrical");
        Discription screen = open("₹ 400 onwards");
        assertEquals("1", text(screen, R.id.count));
        screen.findViewById(R.id.prime).performClick();
        screen.findViewById(R.id.mainselect).performClick();
        assertEquals("ADD TO CART", text(screen, R.id.current));
        assertEquals(View.GONE, screen.findViewById(R.id.bottom).getVisibility());
    }

    @Test
    public void backAndUpCloseTheScreen() {
        Discription screen = open("Click for more");
        // Back both finishes the screen and starts Services. Up only has to finish it.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Services.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen = open("Click for more");
        screen.onSupportNavigateUp();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void quantityNeverGoesBelowOne() {
        Discription screen = open("Click for more");
        assertEquals(View.GONE, screen.findViewById(R.id.mandis).getVisibility());
        // One add then two subs go 1→2→1→1, so sub stops at 1.
        screen.findViewById(R.id.add).performClick();
        screen.findViewById(R.id.sub).performClick();
        screen.findViewById(R.id.sub).performClick();
        assertEquals("1", text(screen, R.id.unt));
    }

    @Test
    public void plansSwitchTheRadioImagesAndTheButton() {
        Discription screen = open("₹ 400 onwards");
        // prime sets the label to a ₹ 7500 payment and svv to check_circle. subscribe sets a ₹
        // 2500 payment and puts svv back to radio_button. mainselect returns to the cart label,
        // with chsl shown and chs3 hidden.
        screen.findViewById(R.id.prime).performClick();
        assertEquals("Make Payment(₹ 7500)", text(screen, R.id.current));
        assertEquals(R.drawable.check_circle, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.svv)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chs4).getVisibility());

        screen.findViewById(R.id.subscribe).performClick();
        assertEquals("Make Payment(₹ 2500)", text(screen, R.id.current));
        assertEquals(R.drawable.radio_button, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.svv)).getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.mainselect).performClick();
        assertEquals("ADD TO CART", text(screen, R.id.current));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chsl).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.chs3).getVisibility());
    }

    @Test
    public void paymentWithoutUpiAppToasts() {
        Discription screen = open("₹ 400 onwards");
        // With no app able to take the UPI intent, the payment tap toasts and starts nothing.
        screen.findViewById(R.id.subscribe).performClick();
        screen.findViewById(R.id.current).performClick();
        assertEquals("No UPI app found, please install one to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void upiAnswersEndInSuccessCancelledOrFailed() {
        // A chooser activity is registered so the payment tap resolves. It must start a chooser
        // for result whose EXTRA_INTENT is the UPI intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "Chooser"));
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("android", "Chooser"), chooserFilter);
        Discription screen = open("₹ 400 onwards");
        screen.findViewById(R.id.prime).performClick();
        screen.findViewById(R.id.current).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The UPI URI carries the prime amount 7500 as am and INR as cu.
        assertEquals("7500", upi.getData().getQueryParameter("am"));
        assertEquals("INR", upi.getData().getQueryParameter("cu"));

        // The same chooser intent is replayed with three results: RESULT_OK with Status=SUCCESS
        // toasts success, RESULT_CANCELED with no data toasts cancelled, and Status=FAILURE toasts
        // failure.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=SUCCESS&ApprovalRefNo=42"));
        assertEquals("Transaction successful.", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled by user.", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=FAILURE"));
        assertEquals("Transaction failed.Please try again", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network even a SUCCESS answer gives the connection toast, so the network
        // check decides the result before the status does.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "Status=SUCCESS"));
        assertEquals("Internet connection is not available. Please check and try again", ShadowToast.getTextOfLatestToast());
    }
}
