/*
 * Runs a two-step phone sign-in: the first click checks the number and sends a code, and the
 * second click checks the typed code and loads or creates the user record. Both steps run the
 * inner task, whose argument picks the branch: "" sends a code and "1" does the database lookup.
 * The activity fields otp and contents carry state between the two clicks and the task. A send
 * leaves issuces false, so onPostExecute switches the form into code entry. A completed lookup
 * instead routes on the "name" extra.
 */
package com.torralor.bulaloo.service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Random;

public class Login extends AppCompatActivity {
    Sms sms;
    /**
     * Holds the trimmed number after the first click and the trimmed code after the second; the
     * send branch reads it as the SMS destination.
     */
    String contents;
    Connection con;
    /**
     * Empty until a send task has run in this instance; the confirm branch treats empty as having
     * no code to compare against.
     */
    String otp ="";
    String sResult = "";
    String name;
    String btntext;

    User user;
    EditText editText2, setotp;
    Button button_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        name = getIntent().getExtras().getString("name");
        user = new User(Login.this);
        editText2 = (EditText) findViewById(R.id.login_email);
        setotp = (EditText) findViewById(R.id.setotp);
        sms=new Sms();
        button_login=(Button)findViewById(R.id.button_login);
        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label picks the step and is lower-cased, so the "CONFORM" label set after a
                // send matches "conform" here.
                btntext = button_login.getText().toString().toLowerCase();

                if (btntext.equals("login")) {

                    contents = editText2.getText().toString().trim();
                    // Only the trimmed length is checked, so any ten characters pass, digits or
                    // not.
                    if (contents.length()==10)
                    {
                        new exequte().execute("");
                    }
                    else {
                        Toast.makeText(Login.this, "Mobile number is't valid!", Toast.LENGTH_LONG).show();
                    }
                }
                else if(btntext.equals("conform"))
                {
                    if(!otp.isEmpty()) {
                        contents = setotp.getText().toString().trim();
                        if (otp.equals(contents))
                        {
                            // The typed code equals the sent one, so "1" makes the task do the
                            // lookup instead of sending again.
                            new exequte().execute("1");
                        }
                        else
                        {
                            Toast.makeText(Login.this, "OTP Does't Match!", Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(Login.this, "Something wrong, Please Resend OTP!", Toast.LENGTH_LONG).show();
                        // Starts a fresh Login with the same "name" extra so the return route
                        // after sign-in is kept.
                        startActivity(new Intent(Login.this, Login.class).putExtra("name", name));
                    }
                }
            }
        });
    }

    class exequte extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        String z = "";
        boolean issuces = false;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Login.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected void onPostExecute(String r) {
            progressDialog.dismiss();
            // Only the lookup branch sets issuces, so after a code send this goes to the else
            // branch and reveals the code field.
            if (issuces) {
                // Order passes "order", which matches neither name here and so lands on
                // MainActivity.
                if(name.equals("booking")) {
                    startActivity(new Intent(Login.this, Cart.class));
                }
                else  if(name.equals("profile")) {
                    Intent intent = new Intent(Login.this, Profile.class);
                    intent.putExtra("name", "profile");
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(Login.this, MainActivity.class));
                }
                // Finishing removes Login from the back stack once the user is signed in.
                finish();
            }
            else
            {
                // z is empty after a send, so a toast appears only for a lookup error.
                if (!z.isEmpty()) {
                    Toast.makeText(Login.this, z, Toast.LENGTH_LONG).show();
                }
                button_login.setText("CONFORM");
                editText2.setVisibility(View.GONE);
                setotp.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // "1" means the OTP was confirmed; anything else sends a new OTP
            if(strings[0].equals("1"))
            {
                try {
                    ConnectionHelper ch = new ConnectionHelper();
                    con = ch.connections();
                    if (con == null) {
                        z = "Check Your Internet Access!";
                    } else {
                        // contents now holds the typed code from the confirm click, so the number
                        // is read again from the still-filled number field.
                        contents = editText2.getText().toString().trim();
                        user.setconnumber(contents);

                        PreparedStatement proc1 = con.prepareStatement("EXEC login '2', ?, ''");
                        proc1.setString(1, contents);
                        ResultSet rs = proc1.executeQuery();
                        // An existing row fills every cached User field. With no row, a new id is
                        // registered and only the id is cached.
                        if (rs.next()) {
                            user.setName(rs.getString("userid"));
                            user.setuname(rs.getString("name"));
                            user.setemail(rs.getString("email"));
                            user.setaddres(rs.getString("address"));
                            user.setcity(rs.getString("city"));
                            user.setpin(rs.getString("pin"));
                        } else {
                            // The first six characters of a shuffled "1234567890" give an id with
                            // six distinct digits.
                            String userid = Shuffle("1234567890").substring(0, 6);
                            PreparedStatement proc2 = con.prepareStatement("EXEC adduser ?, ?");
                            proc2.setString(1, userid);
                            proc2.setString(2, contents);
                            proc2.executeUpdate();
                            user.setName(userid);
                        }
                        con.close();
                        // Set only after the query or insert and the close succeed; any exception
                        // leaves it false and puts the exception text in z.
                        issuces = true;
                    }
                } catch (Exception e) {
                    z = e.toString();
                }
            }
            else {
                // Four distinct digits: if the shuffle returns "3907152468", the code is "3907".
                otp = Shuffle("1234567890").substring(0, 4);
                sms.sendSms(contents, "Your BULALOO OTP is " + otp + ".%nNote: Please DO NOT SHARE this OTP with anyone.");
            }
            return null;
        }
    }
    /**
     * Fisher–Yates shuffle using SecureRandom: it walks from the last index down to 1 and swaps
     * each slot with a random index from 0 to i, so every ordering of the input is reachable.
     */
    public String Shuffle(String str) {
        char a[] = str.toCharArray();
        Random rnd = new SecureRandom();
        for (int i = a.length; --i > 0; ) {
            int j = rnd.nextInt(i + 1);
            char c = a[i];
            a[i] = a[j];
            a[j] = c;
        }
        return new String(a);
    }
}
