/*
 * Loads one booking from the remote reg_complaint table on a background thread and fills five text
 * views with it. onCreate reads the complaint id from the "name" extra and binds the views, then
 * starts LoadBooking. doInBackground queries by that id and keeps the columns in row.
 * onPostExecute then runs on the UI thread and either writes the columns into the views or toasts
 * the message left in z.
 */
package com.torralor.bulaloo.service;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Shows one booking: the reg_complaint row whose complaintid comes in the "name" extra.
 */
public class Booking_Details extends AppCompatActivity {
    String complaintid;
    TextView service, address, date, status, technician;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking__details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Booking Details");
        // The id must be stored before LoadBooking starts, because doInBackground reads this field
        // rather than its own arguments.
        complaintid = getIntent().getExtras().getString("name");
        service = (TextView) findViewById(R.id.service);
        address = (TextView) findViewById(R.id.address);
        date = (TextView) findViewById(R.id.date);
        status = (TextView) findViewById(R.id.status);
        technician = (TextView) findViewById(R.id.technician);
        // The string argument is ignored; the query takes complaintid from the activity field.
        new LoadBooking().execute("");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled exactly as Back.
        onBackPressed();
        return true;
    }

    class LoadBooking extends AsyncTask<String, String, String> {
        String z = "";
        /**
         * Set only after a row has been read, so onPostExecute can choose between filling the
         * views and showing the toast.
         */
        boolean issuces = false;
        /**
         * Holds requiredservice, address, bookingdate, workstatus and technician in that order,
         * the same order onPostExecute writes them to the views.
         */
        String[] row;

        @Override
        protected void onPostExecute(String r) {
            // Views may only be touched here on the UI thread, which is why doInBackground only
            // stores the values.
            if (issuces) {
                service.setText(row[0]);
                address.setText(row[1]);
                date.setText("Booking date: " + row[2]);
                status.setText("Status: " + row[3]);
                technician.setText("Technician: " + row[4]);
            } else {
                Toast.makeText(Booking_Details.this, z, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Connection con = new ConnectionHelper().connections();
                // ConnectionHelper returns null on any exception while connecting, so this message
                // also covers a bad URL or a missing driver, not only a lost network.
                if (con == null) {
                    z = "Check Your Internet Access!";
                } else {
                    // The id is bound as a parameter, so its text never becomes part of the SQL.
                    PreparedStatement stmt = con.prepareStatement("select * from reg_complaint where complaintid = ?");
                    stmt.setString(1, complaintid);
                    ResultSet rs = stmt.executeQuery();
                    // Only the first matching row is used. An unknown id leaves row null, and
                    // issuces stays false so row is never read.
                    if (rs.next()) {
                        row = new String[]{rs.getString("requiredservice"), rs.getString("address"), rs.getString("bookingdate"), rs.getString("workstatus"), rs.getString("technician")};
                        issuces = true;
                    } else {
                        z = "Booking not found!";
                    }
                    con.close();
                }
            } catch (Exception ex) {
                // Any driver or SQL failure ends here. Its message becomes the toast text, and
                // issuces stays false.
                z = ex.getMessage();
            }
            return z;
        }
    }
}
