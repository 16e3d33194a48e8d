/*
 * Shows the local rows of type 'cart' as a list and turns them into remote bookings. onCreate
 * reads those rows from DataBaseHelper into six parallel arrays through Add_eliment, and
 * CustomAdopter renders one list entry per array index. The continue card checks the user's
 * profile, asks for confirmation and then runs exequte. exequte inserts one reg_complaint row per
 * cart row over a JDBC connection, deletes each local row and sends an SMS. The cursor field ros
 * is shared by onCreate, onCreateOptionsMenu and exequte, and exequte walks it from wherever it
 * currently stands.
 */
package com.torralor.bulaloo.service;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

public class Cart extends AppCompatActivity {
    Connection con;
    DataBaseHelper myDb;
    /**
     * NAME, ADDRESS, DISCRIPTION, images, ldiscription and id are parallel arrays: index k of each
     * describes the same cart row, so they must always grow together.
     */
    String NAME[]=new String[0];
    String ADDRESS[]=new String[0];
    String DISCRIPTION[]=new String[0];
    String  images[] =new String[0];
    String  ldiscription[] =new String[0];
    String id[] =new String[0];
    /**
     * Written into totext only when the cart has at least one row.
     */
    String price="Pay Onwards";
    Sms sms;
    CardView cont;
    User user;
    private ListView mListView;
    static final String urlAddress= "http://service.example/bimg/";
    /**
     * Overwritten by exequte for each booked row, so onPostExecute passes on the id of the last
     * row booked.
     */
    String bookingid;
    /**
     * Cursor over the cart rows: onCreate and onCreateOptionsMenu reassign it, and exequte reads
     * it on a background thread.
     */
    Cursor ros;
    Button current,chan;
    TextView pinc;
    CardView pincd;
    TextView totext;
    /**
     * Appends one row by copying each array into a new one a slot longer, so adding n rows costs
     * about n²/2 element copies per array. All six arrays are extended here together, which keeps
     * their indexes aligned.
     */
    public void Add_eliment(String id,String name, String Address, String Discription, String images,String ldiscription){
        this.id=Arrays.copyOf(this.id,this.id.length+1);
        this.id[this.id.length-1] = id;
        this.NAME=Arrays.copyOf(this.NAME,this.NAME.length+1);
        this.NAME[this.NAME.length-1] = name;
        this.ADDRESS =Arrays.copyOf(this.ADDRESS,this.ADDRESS.length+1);
        this.ADDRESS[this.ADDRESS.length-1] = Address;
        this.DISCRIPTION =Arrays.copyOf(this.DISCRIPTION,this.DISCRIPTION.length+1);
        this.DISCRIPTION[this.DISCRIPTION.length-1] = Discription;
        this.images=Arrays.copyOf(this.images,this.images.length+1);
        this.images[this.images.length-1] = images;
        this.ldiscription=Arrays.copyOf(this.ldiscription,this.ldiscription.length+1);
        this.ldiscription[this.ldiscription.length-1] = ldiscription;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        user=new User(Cart.this);
        totext=(TextView)findViewById(R.id.totext);
        pinc=(TextView)findViewById(R.id.pinc);
        current=(Button)findViewById(R.id.current);
        chan=(Button)findViewById(R.id.chan);
        pincd=(CardView)findViewById(R.id.pincd);
        // With no name stored, only the profile button shows; otherwise the pin code and its card
        // show instead.
        if(user.getName().length()==0) {
            current.setVisibility(View.VISIBLE);
            pinc.setVisibility(View.GONE);
            pincd.setVisibility(View.GONE);
        }
        else{
            current.setVisibility(View.GONE);
            pinc.setVisibility(View.VISIBLE);
            pincd.setVisibility(View.VISIBLE);
            pinc.setText(user.getpin());
        }
        // A name without a uname still needs the profile completed, so the button comes back
        // labelled Update Profile and pinc is hidden, while pincd keeps the visibility set above.
        if(user.getuname().length()==0&&user.getName().length() >0) {
            current.setVisibility(View.VISIBLE);
            pinc.setVisibility(View.GONE);
            current.setVisibility(View.VISIBLE);
            current.setText("Update Profile");
        }
        current.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Cart.this, Profile.class);
                intent.putExtra("name","booking");
                startActivity(intent);
            }
        });
        chan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Cart.this, Profile.class);
                intent.putExtra("name","booking");
                startActivity(intent);
            }
        });
        myDb = new DataBaseHelper(this);
        ros=myDb.getdata("cart","cart");
     // An empty cart leaves every array at length zero, so the list shows nothing and totext keeps
     // its layout text.
     if(ros.getCount()>0) {
         while (ros.moveToNext()) {
             // Column indexes follow the cart table: 1 product_id, 2 product_name, 3 product_cost,
             // 4 sdisc, 6 img, 7 quan. ADDRESS therefore holds the cost and ldiscription the
             // quantity.
             Add_eliment(ros.getString(1), ros.getString(2), ros.getString(3), ros.getString(4), ros.getString(6), ros.getString(7));
         }
         totext.setText(price);
     }
        mListView = (ListView) findViewById(R.id.ListView);
        mListView.setVisibility(View.VISIBLE);
        sms=new Sms();
        CustomAdopter adopter = new CustomAdopter();
        mListView.setAdapter(adopter);
        cont=(CardView)findViewById(R.id.cont);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A booking needs uname, so a user without one is sent to Profile instead of being
                // asked to confirm.
                if(user.getuname().length()==0){
                    Toast.makeText(Cart.this,"Please update your profile!", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Cart.this,Profile.class);
                    intent.putExtra("name","booking");
                    startActivity(intent);
                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Cart.this);
                    builder.setTitle("Confirm Booking");
                    builder.setMessage("Are you sure for booking?");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // An AsyncTask instance can run only once, so each confirmation
                            // creates a new one.
                            exequte o = new exequte();
                            o.execute("");
                        }
                    });
                    builder.setNegativeButton(android.R.string.no, null);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        RelativeLayout layout = (RelativeLayout) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.cart);
        TextView txtCount = (TextView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.count);
        CardView pro = (CardView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.pro);
        // Replaces ros with a fresh cursor positioned before its first row; exequte reads
        // whichever cursor ros holds when it runs.
        ros=myDb.getdata("cart","cart");
        // The badge card is hidden for an empty cart; otherwise it shows the row count, e.g. 3
        // rows give "3".
        if(ros.getCount()==0) {
            pro.setVisibility(View.GONE);
        }
        else
        {
            pro.setVisibility(View.VISIBLE);
            txtCount.setText(ros.getCount()+"");
        }
        return true;
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Opens MainActivity without finishing this activity.
        startActivity(new Intent(this, MainActivity.class));
        return true;
    }
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this, MainActivity.class));
    }
    /**
     * Serves one entry per element of id; every other array is read at the same index.
     */
    class CustomAdopter extends BaseAdapter {
        @Override
        public int getCount() {
            return  id.length;
        }
        @Override
        public Object getItem(int i) {
            return id[i];
        }
        @Override
        public long getItemId(int i) { return i; }
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and the recycled view passed in is not reused.
            view = getLayoutInflater().inflate(R.layout.cart_design,null);
            TextView txtName = (TextView) view.findViewById(R.id.name);
            TextView txtAddress = (TextView) view.findViewById(R.id.cost);
            final ImageView imageView = (ImageView) view.findViewById(R.id.img);
            CardView removed = (CardView) view.findViewById(R.id.removed);
            TextView unt = (TextView) view.findViewById(R.id.unt);
            // The image path is urlAddress followed by the row's img value, loaded into imageView
            // by Picasso.
            Picasso.with(Cart.this)
                    .load(urlAddress + images[i])
                    .into(imageView);
            txtName.setText(NAME[i]);
            txtAddress.setText(ADDRESS[i]);
            unt.setText(ldiscription[i]);
            // The position is stored on the view's tag, so the listener removes the row its own
            // view was built for.
            removed.setTag(i);
            removed.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int index = (Integer) v.getTag();
                    // Deletes by product_id, then restarts this activity and finishes the old one,
                    // so the arrays are rebuilt from the database.
                    myDb.deletecart(id[index]);
                    Toast toast = Toast.makeText(Cart.this, "Service successfully removed!", Toast.LENGTH_LONG);
                    toast.show();
                    startActivity(new Intent(Cart.this,Cart.class));
                    finish();

                }
            });
            return view;
        }
    }
    // Returns the characters of the given string in random order
    public String Shuffle(String value)
    {
        // Fisher–Yates shuffle: each pass swaps position i-1 with a random index below i, so a
        // 10-character input takes 9 swaps, for i from 10 down to 2.
        char[] ch = value.toCharArray();
        Random random = new Random();
        for (int i = ch.length; i > 1; i--)
        {
            int randomPos = random.nextInt(i);
            char temp = ch[randomPos];
            ch[randomPos] = ch[i-1];
            ch[i-1] = temp;
        }
        return new String(ch);
    }
    /**
     * Runs the booking off the UI thread. onPreExecute shows a non-cancelable dialog,
     * doInBackground sets z or isSuccess, and onPostExecute reads them back on the UI thread.
     */
    class exequte extends AsyncTask<String, String, String> {
        /**
         * Holds the message toasted on failure: a connection notice or the exception text.
         */
        String z = "";
        Boolean isSuccess = false;

        String namese;
        String service;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Cart.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            // On success this activity finishes and Complete_Booking receives the id from the last
            // loop pass.
            if (isSuccess) {
                Intent intent=new Intent(Cart.this,Complete_Booking.class);
                intent.putExtra("name",bookingid);
                startActivity(intent);
                finish();
            } else {
                Toast toast = Toast.makeText(Cart.this, this.z, Toast.LENGTH_LONG);
                toast.show();
            }
        }

        // Books every cart entry remotely, removes it from the local cart and notifies the user by SMS
        protected String doInBackground(String... args) {
            String query;
            try {
                ConnectionHelper connectionHelper = new ConnectionHelper();
                con = connectionHelper.connections();
                // A null connection leaves isSuccess false, so onPostExecute toasts the message
                // set here.
                if (con == null) {
                    this.z = "Check Your Internet Access!";
                } else {
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // Formatted as two-digit day, two-digit month and four-digit year, separated
                    // by slashes.
                    String date=sdf.format(cal.getTime());
                    while (ros.moveToNext()) {
                        // Takes the first six of the ten shuffled digits, so each id has six
                        // distinct digits; toUpperCase leaves digits unchanged.
                        bookingid=Shuffle("1234567890").substring(0,6).toUpperCase();
                        service=ros.getString(10);
                        namese=user.getuname();
                        // With no column list, the 23 values must follow the column order of
                        // reg_complaint. The ? slots are bound 1 to 11 below, and the rest are
                        // fixed literals.
                        query = "insert into reg_complaint values (?,?,?,?,?,?,?,'Pending',?,'No','',?,'','',?,?,'','','','','','','')";
                        PreparedStatement statement = con.prepareStatement(query);
                        statement.setString(1, bookingid);
                        statement.setString(2, user.getName());
                        statement.setString(3, namese);
                        statement.setString(4, user.getconnumber());
                        statement.setString(5, user.getemail());
                        // The address is built from address, city and pin joined with commas.
                        statement.setString(6, user.getaddres()+", "+user.getcity()+", "+ user.getpin());
                        statement.setString(7, service);
                        statement.setString(8, user.getcity());
                        statement.setString(9, date);
                        statement.setString(10, user.getcity());
                        // Column 7 of the cart row holds quan.
                        statement.setString(11, ros.getString(7));
                        statement.executeUpdate();
                        // The local cart row is removed once the remote booking exists.
                        myDb.deletecart(ros.getString(1));
                        if (service.length()>30){
                            service=service.substring(0,29);
                        }if (namese.length()>25){
                            namese=namese.substring(0,24);
                        }
                        // One SMS goes to the user's contact number for every booked row.
                        sms.sendSms(user.getconnumber(), "Dear "+namese+", Thank you for booking with us. Your booking Id is "+bookingid+" for "+ros.getString(10)+" service.");
                    }
                    con.close();
                    // Set once the whole loop has finished; an exception in the outer try, such as
                    // a refused insert, leaves it false and shows the exception text instead.
                    this.isSuccess = true;
                }
            } catch (Exception ex) {
                this.z = ex.toString();
            }
            return null;
        }
    }


}
