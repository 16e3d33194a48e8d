/*
 * Lists the signed-in client's completed bookings (work status Done), loaded from a database on a
 * background task. Each result row is added across six parallel arrays by Add_eliment, and
 * CustomAdopter reads them back by position. onCreateView starts a load only when none is running
 * and no rows are held; otherwise it rebinds the cached rows. Rows have no click handling here.
 */
package com.torralor.bulaloo.service;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

public class Tab2Fragment extends Fragment {
    User user;
    /**
     * Parallel arrays, kept in step by Add_eliment and held across view recreation.
     */
    String  [] id={};
    String [] NAME ={};
    String [] ADDRESS={};
    String [] DISCRIPTION ={};
    String [] number ={};
    String [] ecode ={};
    Connection con;
    /**
     * Checked in onCreateView so that only one load runs at a time.
     */
    CheckLogin task;
    View view;
    private ListView mListView;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment1layout,container,false);
        user=new User(view.getContext());

        mListView = (ListView) view.findViewById(R.id.ListView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            // The load still running shows its rows on this new view when it ends.
        } else if (NAME.length == 0) {
            task = new CheckLogin();
            task.execute("");
        } else {
            progressBar.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            CustomAdopter customAdopter = new CustomAdopter();
            mListView.setAdapter(customAdopter);
        }

        return view;
    }

    /**
     * The parameter ecode shadows the field, so the field is reached through this.ecode below.
     */
    public void Add_eliment(String service, String address, String discription, String complaintid, String payment,String ecode) {
        // Each array is copied one slot longer and the new value goes into the last index, keeping
        // index i aligned across all six.
        NAME = Arrays.copyOf(NAME,NAME.length+1);
        NAME[NAME.length -1 ] = service;

        ADDRESS =Arrays.copyOf(ADDRESS,ADDRESS.length+1);
        ADDRESS[ADDRESS.length-1] = address;

        DISCRIPTION =Arrays.copyOf(DISCRIPTION,DISCRIPTION.length+1);
        DISCRIPTION[DISCRIPTION.length-1] = discription;

        id =Arrays.copyOf(id,id.length+1);
        id[id.length-1] = complaintid;

        number =Arrays.copyOf(number,number.length+1);
        number[number.length-1] = payment;

        this.ecode =Arrays.copyOf(this.ecode,this.ecode.length+1);
        this.ecode[this.ecode.length-1] = ecode;


    }


    class CustomAdopter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count and getItem both come from id, which holds the complaintid.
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
            // Each row view is inflated anew; convertView is not reused.
            View view = getLayoutInflater().inflate(R.layout.complete, null);

            TextView textView = (TextView) view.findViewById(R.id.name);
            TextView textView1 = (TextView) view.findViewById(R.id.discription);
            TextView textView2 = (TextView) view.findViewById(R.id.address);
            TextView textView3 = (TextView) view.findViewById(R.id.cost);


            // Joins the payment and the status after the rupee sign; for example, number "500" and
            // ecode "Done" give the rupee sign, then "500, Done".
            textView3.setText("\u20B9 "+number[i] +", "+ecode[i]);
            textView.setText(NAME[i]);
            textView1.setText("Booking Id: "+DISCRIPTION[i]);
            textView2.setText(ADDRESS[i]);

            return view;
        }
    }


    public class CheckLogin extends AsyncTask<String, String, String> {

        /**
         * z holds the toast text on failure, and issuces becomes true only after the loop and
         * close complete.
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
                    // Only rows in Done status for this client; the ? is bound to the stored
                    // "userdata" value.
                    String query = "select * from reg_complaint where  workstatus ='Done' and  clientid= ?";
                    PreparedStatement stmt = con.prepareStatement(query);
                    stmt.setString(1, user.getName());
                    ResultSet rs = stmt.executeQuery();
                    while (rs.next()) {
                        // technicianpayment goes into number, which the row shows. complaintid
                        // fills both DISCRIPTION and id.
                        Add_eliment(rs.getString("requiredservice"), rs.getString("address"), rs.getString("complaintid"), rs.getString("complaintid"), rs.getString("technicianpayment"), rs.getString("workstatus"));

                    }
                    con.close();
                    issuces = true;
                }
            } catch (Exception ex) {
                // Any exception from connecting, querying or closing ends here, and its message
                // becomes the toast text.
                issuces = false;
                z = ex.getMessage();
            }

            return z;
        }
    }
}
