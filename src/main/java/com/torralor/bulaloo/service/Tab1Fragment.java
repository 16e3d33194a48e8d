/*
 * Loads the signed-in client's open bookings (work status Initiated or Pending) from a database on
 * a background task and lists them. The task adds each result row to six parallel arrays through
 * Add_eliment. onPostExecute then binds CustomAdopter, which reads the same arrays by position.
 * onCreateView starts a load only when no task is running and no rows are held yet; otherwise it
 * rebinds the rows already loaded, so the arrays outlive view recreation. Tapping a Pending row
 * shows a message, and tapping any other row opens Booking_Details.
 */
package com.torralor.bulaloo.service;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

public class Tab1Fragment extends Fragment {
    User user;
    /**
     * Six parallel arrays: index i in each belongs to the same result row, because Add_eliment
     * grows all six by one on every call.
     */
    String[] id = {};
    String[] NAME = {};
    String[] ADDRESS = {};
    String[] DISCRIPTION = {};
    String[] number = {};
    String[] ecode = {};
    /**
     * Set in doInBackground and closed after the query loop succeeds.
     */
    Connection con;
    /**
     * The last load started; its status decides whether onCreateView may start another.
     */
    CheckLogin task;
    View view;
    private ListView mListView;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment1layout, container, false);
        // Supplies the stored "userdata" value that the query binds as clientid.
        user = new User(view.getContext());
        mListView = (ListView) view.findViewById(R.id.ListView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // If a finished load found no rows, NAME is still empty, so each new view runs the query
        // again.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            // The load still running shows its rows on this new view when it ends.
        } else if (NAME.length == 0) {
            task = new CheckLogin();
            task.execute("");
        } else {
            // Rows are already held, so the cached arrays are shown without querying.
            progressBar.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            CustomAdopter customAdopter = new CustomAdopter();
            mListView.setAdapter(customAdopter);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // Position i indexes the arrays directly, because adapter positions are the array
                // indices.
                if(ecode[i].equals("Pending")){
                    Toast.makeText(view.getContext(), "Please wait for assign a service provider!", Toast.LENGTH_LONG).show();

                }else {
                    // getItemAtPosition returns CustomAdopter.getItem, which is id[i], the
                    // complaintid; it is sent under the key "name".
                    String value = (String) mListView.getItemAtPosition(i);
                    Intent intent = new Intent(view.getContext(), Booking_Details.class);
                    intent.putExtra("name", value);
                    startActivity(intent);
                }

            }

        });

        return view;
    }

    /**
     * Each call copies every array into one that is one slot longer and writes the value into the
     * new last slot. For example, the third row grows each array from 2 to 3 and fills index 2. It
     * is called from doInBackground on the worker thread.
     */
    public void Add_eliment(String service, String address, String discription, String complaintid, String contact, String ecode1) {
        NAME = Arrays.copyOf(NAME, NAME.length + 1);
        NAME[NAME.length - 1] = service;

        ADDRESS = Arrays.copyOf(ADDRESS, ADDRESS.length + 1);
        ADDRESS[ADDRESS.length - 1] = address;

        DISCRIPTION = Arrays.copyOf(DISCRIPTION, DISCRIPTION.length + 1);
        DISCRIPTION[DISCRIPTION.length - 1] = discription;

        id = Arrays.copyOf(id, id.length + 1);
        id[id.length - 1] = complaintid;

        number = Arrays.copyOf(number, number.length + 1);
        number[number.length - 1] = contact;

        ecode = Arrays.copyOf(ecode, ecode.length + 1);
        ecode[ecode.length - 1] = ecode1;

    }


    /**
     * doInBackground runs the query off the main thread and fills the arrays. onPostExecute then
     * runs on the main thread and uses issuces to choose between showing the list and showing a
     * toast with z.
     */
    public class CheckLogin extends AsyncTask<String, String, String> {

        /**
         * Message for the failure toast; it stays empty when the load succeeds.
         */
        String z = "";
        boolean issuces = false;


        @Override
        protected void onPostExecute(String r) {
            if (issuces) {
                progressBar.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                CustomAdopter customAdopter = new CustomAdopter();
                mListView.setAdapter(customAdopter);

            } else {
                // z is either the fixed connection message or the exception's message.
                Toast.makeText(view.getContext(), z, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                ConnectionHelper connectionHelper = new ConnectionHelper();
                con = connectionHelper.connections();        // Connect to database
                if (con == null) {
                    z = "Check Your Internet Access!";
                } else {
                    String query = "select * from reg_complaint where  (workstatus ='Initiated' or workstatus='Pending') and  clientid= ?";
                    PreparedStatement stmt = con.prepareStatement(query);
                    stmt.setString(1, user.getName());
                    ResultSet rs = stmt.executeQuery();

                    while (rs.next()) {

                        // complaintid fills both DISCRIPTION and id, so the "Booking Id" line and
                        // getItem carry the same value. contactnumber goes into number, which the
                        // adapter never shows.
                        Add_eliment(rs.getString("requiredservice"), rs.getString("address"), rs.getString("complaintid"), rs.getString("complaintid"), rs.getString("contactnumber"), rs.getString("workstatus"));
                    }

                    con.close();
                    // Set only after close returns, so an exception from close also counts as a
                    // failure.
                    issuces = true;

                }
            } catch (Exception ex) {
                // Rows added before the exception stay in the arrays and keep NAME non-empty.
                issuces = false;
                z = ex.getMessage();
            }

            return z;
        }
    }


    /**
     * Row count comes from id.length, and each item is its complaintid.
     */
    class CustomAdopter extends BaseAdapter {
        @Override
        public int getCount() {
            return id.length;
        }

        @Override
        public Object getItem(int i) {
            return id[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A fresh row view is inflated on every call instead of reusing convertView, so no
            // colour carries over from a previous row.
            View view = getLayoutInflater().inflate(R.layout.complete, null);

            TextView textView = (TextView) view.findViewById(R.id.name);
            TextView textView1 = (TextView) view.findViewById(R.id.discription);
            TextView textView2 = (TextView) view.findViewById(R.id.address);
            TextView textView3 = (TextView) view.findViewById(R.id.cost);

           // Pending rows get an orange status text; other statuses keep the layout's colour.
           if(ecode[i].equals("Pending")) {
               textView3.setTextColor(Color.parseColor("#D9771D"));
           }
            textView3.setText(ecode[i]);



            textView.setText(NAME[i]);
            textView1.setText("Booking Id: " + DISCRIPTION[i]);
            textView2.setText(ADDRESS[i]);

            return view;
        }
    }



}
