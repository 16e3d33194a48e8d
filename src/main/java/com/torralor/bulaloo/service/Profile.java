/*
 * Shows the cached profile of the signed-in user and lets them edit and save it to the server.
 * Without an active network it shows a retry layout. Without a user id it sends the user to Login
 * with a "name" that makes Login return to Profile or Cart. Otherwise the read-only views and the
 * edit fields are filled from User. button_edit switches between view mode and edit mode by its
 * own label. In edit mode, Update writes the five values into User, and the inner task then
 * updates the matching row in reg_user.
 */
package com.torralor.bulaloo.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Profile extends AppCompatActivity {

    TextView  useid,mobile,uname,email,addres,city,pin,textView4;
    Connection con;
    /**
     * a-prefixed fields hold the trimmed edit values so the background task can read them after
     * the click returns.
     */
    String userid,aname,aemailt,aaddrest,acityt,apint,name;
    User user;
    EditText euname,emailt,addrest,cityt,pint;
    Button button_cancel,button_edit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // With no connection the retry layout replaces the profile layout, and none of the profile
        // views below are looked up.
        if (!isNetworkAvailable()) {
            setContentView(R.layout.no_int);
            Button ab=(Button)findViewById(R.id.button3);
            ab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(Profile.this,Profile.class);
                    // Copies the current extras so the restarted Profile still finds its "name"
                    // extra.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                }
            });
        } else {
            setContentView(R.layout.activity_profile);
            user=new User(Profile.this);
            userid=user.getName();
            name = getIntent().getExtras().getString("name");
            if(userid.equals(""))
            {
                Toast.makeText(Profile.this, "Please login!", Toast.LENGTH_LONG).show();
                Intent i2 = new Intent(Profile.this,Login.class);
                // Login opens Cart for "booking" and Profile with "profile" otherwise, so any name
                // but "booking" returns here as "profile".
                if(name.equals("booking"))
                {
                    i2.putExtra("name","booking");
                }
                else
                {
                    i2.putExtra("name","profile");
                }
                startActivity(i2);
                finish();
            }
            else {
                useid=(TextView)findViewById(R.id.useid);
                mobile=(TextView)findViewById(R.id.mobile);
                uname=(TextView)findViewById(R.id.uname);
                email=(TextView)findViewById(R.id.email);
                addres=(TextView)findViewById(R.id.addres);
                city=(TextView)findViewById(R.id.city);
                pin=(TextView)findViewById(R.id.pin);
                textView4=(TextView)findViewById(R.id.textView4);

                euname=(EditText)findViewById(R.id.euname);
                emailt=(EditText)findViewById(R.id.emailt);
                addrest=(EditText)findViewById(R.id.addrest);
                cityt=(EditText)findViewById(R.id.cityt);
                pint=(EditText)findViewById(R.id.pint);

                // An empty display name is the only check for an incomplete profile; the prompt is
                // shown but the screen still loads.
                if(user.getuname().trim().equals(""))
                {
                    textView4.setText("Please Update your profile.");
                }
                useid.setText(user.getName());
                mobile.setText(user.getconnumber());
                uname.setText(user.getuname());
                email.setText(user.getemail());
                addres.setText(user.getaddres());
                city.setText(user.getcity());
                pin.setText(user.getpin());

                // Edit fields are pre-filled so Update resends unchanged values instead of blanks.
                euname.setText(user.getuname());
                emailt.setText(user.getemail());
                addrest.setText(user.getaddres());
                cityt.setText(user.getcity());
                pint.setText(user.getpin());

                button_cancel=(Button)findViewById(R.id.button_cancel);
                button_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Resets the label to "Edit Profile", which is the exact text the edit
                        // listener checks to enter edit mode again.
                        button_edit.setText("Edit Profile");
                        button_cancel.setVisibility(View.GONE);
                        uname.setVisibility(View.VISIBLE);
                        email.setVisibility(View.VISIBLE);
                        addres.setVisibility(View.VISIBLE);
                        city.setVisibility(View.VISIBLE);
                        pin.setVisibility(View.VISIBLE);

                        euname.setVisibility(View.GONE);
                        emailt.setVisibility(View.GONE);
                        addrest.setVisibility(View.GONE);
                        cityt.setVisibility(View.GONE);
                        pint.setVisibility(View.GONE);
                    }
                });

                button_edit=(Button)findViewById(R.id.button_edit);
                button_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The comparison is exact and case-sensitive, so the label text set here
                        // and in the cancel listener must stay identical.
                        if(button_edit.getText().toString().equals("Edit Profile")) {
                            button_edit.setText("Update");
                            button_cancel.setVisibility(View.VISIBLE);
                            uname.setVisibility(View.GONE);
                            email.setVisibility(View.GONE);
                            addres.setVisibility(View.GONE);
                            city.setVisibility(View.GONE);
                            pin.setVisibility(View.GONE);

                            euname.setVisibility(View.VISIBLE);
                            emailt.setVisibility(View.VISIBLE);
                            addrest.setVisibility(View.VISIBLE);
                            cityt.setVisibility(View.VISIBLE);
                            pint.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            aname=euname.getText().toString().trim();
                            aemailt=emailt.getText().toString().trim();
                            aaddrest=addrest.getText().toString().trim();
                            acityt=cityt.getText().toString().trim();
                            apint=pint.getText().toString().trim();

                            // All five trimmed values must be non-empty; a single blank field
                            // blocks the save and shows a toast.
                            if ((aname.length() > 0) && (aemailt.length() > 0) && (aaddrest.length() > 0) && (acityt.length() > 0) && (apint.length() > 0)) {
                                // User is updated before the task runs, so the cached values keep
                                // the edits even if the server update fails.
                                user.setuname(aname);
                                user.setemail(aemailt);
                                user.setaddres(aaddrest);
                                user.setcity(acityt);
                                user.setpin(apint);
                                new exequte().execute("");
                            }
                            else
                            {
                                Toast.makeText(Profile.this, "Please fill all required field!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }
        }
    }

    class exequte extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        String z = "";
        boolean issuces = false;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Profile.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected void onPostExecute(String r) {
            progressDialog.dismiss();
            if (issuces) {
                // After a success, "booking" goes to Cart; any other name reopens Profile, which
                // reloads the saved values in view mode.
                if(name.equals("booking")) {
                    startActivity(new Intent(Profile.this, Cart.class));
                }
                else
                {
                    Intent intent=new Intent(Profile.this,Profile.class);
                    intent.putExtra("name",name);
                    startActivity(intent);
                }
            }
            // Shown on every outcome: the success message, the no-connection message or the
            // exception text.
            Toast.makeText(Profile.this,z,Toast.LENGTH_LONG).show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                ConnectionHelper ch = new ConnectionHelper();
                con = ch.connections();
                if (con == null) {
                    z = "Check Your Internet Access!";
                } else {
                    Calendar cal = Calendar.getInstance();
                    // Timestamp in year-month-day, 24-hour form, taken from the device clock at
                    // save time.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dt = sdf.format(cal.getTime());
                    String SQL = "update reg_user set name=? , email=? , address=? , city=? , pin=?, datetime=? where userid=?";
                    PreparedStatement proc2 = con.prepareStatement(SQL);
                    proc2.setString(1, aname);
                    proc2.setString(2, aemailt);
                    proc2.setString(3, aaddrest);
                    proc2.setString(4, acityt);
                    proc2.setString(5, apint);
                    proc2.setString(6, dt);
                    // The row is matched by the cached user id that Login stored, not by the phone
                    // number.
                    proc2.setString(7, user.getName());
                    proc2.executeUpdate();
                    con.close();
                    // Set only after the update and the close complete without an exception.
                    issuces = true;
                    z="Profile successfully updated!";
                }
            } catch (Exception e) {
                z = e.toString();
            }
            return null;
        }
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
