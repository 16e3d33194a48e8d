/*
 * Tests the cart badge on the Services and Category screens and the Cart screen's list, remove and
 * continue buttons, with the local DataBaseHelper holding the cart. addToCart inserts rows of type
 * "cart"; one test also adds an "order" row to show it is not counted. services() opens Electrical
 * and idles the main looper so queued UI work, such as building the menu, finishes before the
 * badge is read.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 7: the cart badge menu, and the cart's list and remove. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Only id, name and quantity vary. The cost is always "₹ 400", the short text "sdis" and the
     * image id + ".jpg".
     */
    private static void addToCart(String id, String name, int quantity) {
        new DataBaseHelper(RuntimeEnvironment.getApplication())
                .insertcart(id, name, "₹ 400", "sdis", "", id + ".jpg", quantity, "cart", "", "Electrical");
    }

    private static Services services() {
        Services screen = Robolectric.buildActivity(Services.class, new Intent().putExtra("name", "Electrical")).setup().get();
        // Runs the tasks queued on the main looper so the badge views are set up before the test
        // looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void badgeCountsTheCartAndOpensIt() {
        addToCart("7", "General Electrical Work", 1);
        addToCart("8", "Ceiling Fan", 2);
        // This row has type "order", so it must not count: three rows exist, yet the badge shows
        // 2.
        new DataBaseHelper(RuntimeEnvironment.getApplication())
                .insertcart("9", "Wall Mounted Fan", "₹ 400", "", "", "", 1, "order", "", "Electrical");
        Services screen = services();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pro).getVisibility());
        assertEquals("2", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        screen.findViewById(R.id.cart).performClick();
        assertEquals(Cart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServiceAddedWhileTheListsStayOpenOpensTheCart() {
        Services screen = services();
        Category category = Robolectric.setupActivity(Category.class);
        shadowOf(Looper.getMainLooper()).idle();
        addToCart("7", "General Electrical Work", 1);
        screen.findViewById(R.id.cart).performClick();
        assertEquals(Cart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        category.findViewById(R.id.cart).performClick();
        assertEquals(Cart.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCartHidesTheBadgeAndToasts() {
        Services screen = services();
        // With no cart rows the badge card is GONE, and a tap toasts instead of starting Cart.
        assertEquals(View.GONE, screen.findViewById(R.id.pro).getVisibility());
        screen.findViewById(R.id.cart).performClick();
        assertEquals("Cart is empty!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void listsTheRowsAndRemovesOne() {
        addToCart("7", "General Electrical Work", 1);
        addToCart("8", "Ceiling Fan", 3);
        Cart cart = Robolectric.setupActivity(Cart.class);
        ListView list = cart.findViewById(R.id.ListView);
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 holds the row added last, so the list runs newest first. Its quantity 3
        // appears in unt.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Ceiling Fan", ((TextView) newest.findViewById(R.id.name)).getText().toString());
        assertEquals("₹ 400", ((TextView) newest.findViewById(R.id.cost)).getText().toString());
        assertEquals("3", ((TextView) newest.findViewById(R.id.unt)).getText().toString());

        // Remove toasts, restarts Cart and deletes only row 8, leaving row 7 as the single cart
        // row.
        newest.findViewById(R.id.removed).performClick();
        assertEquals("Service successfully removed!", ShadowToast.getTextOfLatestToast());
        assertEquals(Cart.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, new DataBaseHelper(cart).getproductbycart("8").getCount());
        assertEquals(1, new DataBaseHelper(cart).getdata("cart", "cart").getCount());
    }

    @Test
    public void bookingWithoutProfileGoesToProfile() {
        addToCart("7", "General Electrical Work", 1);
        Cart cart = Robolectric.setupActivity(Cart.class);
        // With no saved profile, current is VISIBLE and pincd is GONE. Continue then sends the
        // user to Profile with "booking" as the name extra.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.current).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.pincd).getVisibility());
        cart.findViewById(R.id.cont).performClick();
        assertEquals("Please update your profile!", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(Profile.class.getName(), next.getComponent().getClassName());
        assertEquals("booking", next.getStringExtra("name"));
    }
}
