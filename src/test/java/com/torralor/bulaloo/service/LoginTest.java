/*
 * Drives Login through two taps of one button: the first sends the number and expects exactly one
 * SMS, captured by SmsGateway, and the second sends the OTP taken from that SMS. Server.reset
 * before each test empties reg_user and the gateway and runs background tasks inline, and
 * Server.settle runs what the app posted back to its main thread after each tap. Each outcome is
 * read back through a User built on the activity, the next started Intent, the latest toast and
 * the rows in reg_user.
 */
package com.torralor.bulaloo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SmsGateway;

/** Job 9: the OTP login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void server() throws Exception {
        // Clearing the gateway here is what lets askOtp demand exactly one received message.
        Server.reset();
    }

    private static Login open(String next) {
        // The "name" extra names where the login leads next; the tests pass "booking", "profile"
        // and "order".
        return Robolectric.buildActivity(Login.class, new Intent().putExtra("name", next)).setup().get();
    }

    /** Types the number, taps LOGIN and returns the OTP that the gateway received for it. */
    private static String askOtp(Login login, String number) {
        ((EditText) login.findViewById(R.id.login_email)).setText(number);
        login.findViewById(R.id.button_login).performClick();
        // Runs the reply posted to the main thread before the gateway's record and the button
        // state are read.
        Server.settle();
        List<String[]> sent = SmsGateway.received();
        // Only one send may happen per test, and it must go to the typed number.
        assertEquals(1, sent.size());
        assertEquals(number, sent.get(0)[0]);
        // Takes the four digits between "OTP is " and the period; a text ending "OTP is 4821."
        // gives "4821".
        Matcher otp = Pattern.compile("OTP is (\\d{4})\\.").matcher(sent.get(0)[1]);
        assertTrue(sent.get(0)[1], otp.find());
        // After a send, the button switches to "CONFORM" and the OTP field shows, and confirm()
        // relies on both.
        assertEquals("CONFORM", ((Button) login.findViewById(R.id.button_login)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.setotp).getVisibility());
        return otp.group(1);
    }

    private static void confirm(Login login, String otp) {
        ((EditText) login.findViewById(R.id.setotp)).setText(otp);
        // The same button, now in confirm mode, checks the typed OTP.
        login.findViewById(R.id.button_login).performClick();
        Server.settle();
    }

    @Test
    public void knownNumberLoadsItsProfileAndGoesOnToCart() throws Exception {
        // Seeds an existing user whose contact number is the one that logs in below.
        Server.sql("insert into reg_user (userid, name, contactnumber, email, address, city, pin) values (?,?,?,?,?,?,?)",
                "100001", "Asha", "9876543210", "asha@mail.example", "12 Lake Road", "Pune", "411001");
        Login login = open("booking");
        confirm(login, askOtp(login, "9876543210"));

        // A User built on the activity reads what the login stored: getName gives the userid
        // "100001" and the others give the profile fields.
        User user = new User(login);
        assertEquals("100001", user.getName());
        assertEquals("Asha", user.getuname());
        assertEquals("12 Lake Road", user.getaddres());
        assertEquals("411001", user.getpin());
        assertEquals(Cart.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newNumberGetsANewUserAndGoesOnToProfile() throws Exception {
        Login login = open("profile");
        confirm(login, askOtp(login, "9123456780"));

        User user = new User(login);
        // A new user gets a six-digit id; the assert message shows the id actually given.
        assertTrue(user.getName(), user.getName().matches("\\d{6}"));
        assertEquals("9123456780", user.getconnumber());
        // Exactly one matching row shows that the new user reached the server once, with the
        // number that logged in.
        assertEquals(1, Server.rows("select userid from reg_user where userid = ? and contactnumber = ?", user.getName(), "9123456780").size());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Profile.class.getName(), next.getComponent().getClassName());
        assertEquals("profile", next.getStringExtra("name"));
    }

    @Test
    public void aNewUserTheServerRefusesIsNotLoggedInAndMayConfirmAgain() throws Exception {
        // Every insert into reg_user now fails with the message "refused" until the next reset.
        Server.refuse("insert", "reg_user");
        Login login = open("profile");
        String otp = askOtp(login, "9123456780");
        confirm(login, otp);
        // The toast carries the server's error text.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("refused"));
        // An empty name means no user id was stored.
        assertEquals("", new User(login).getName());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Reset drops the refusing trigger; confirming the same OTP again must succeed, so a
        // failed insert leaves the OTP usable.
        Server.reset();
        confirm(login, otp);
        String userid = new User(login).getName();
        assertEquals(1, Server.rows("select userid from reg_user where userid = ? and contactnumber = ?", userid, "9123456780").size());
        assertEquals(Profile.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badNumberAndWrongOtpAreRefused() {
        Login login = open("order");
        ((EditText) login.findViewById(R.id.login_email)).setText("987654321");
        login.findViewById(R.id.button_login).performClick();
        // A nine-digit number is refused before anything is sent, so the gateway stays empty.
        assertEquals("Mobile number is't valid!", ShadowToast.getTextOfLatestToast());
        assertTrue(SmsGateway.received().isEmpty());

        String otp = askOtp(login, "9876543210");
        // Reversing the digits gives a different code, for example "4821" becomes "1284".
        confirm(login, new StringBuilder(otp).reverse().toString());
        assertEquals("OTP Does't Match!", ShadowToast.getTextOfLatestToast());
        // A refused OTP leaves no user id stored.
        assertEquals("", new User(login).getName());
    }
}
