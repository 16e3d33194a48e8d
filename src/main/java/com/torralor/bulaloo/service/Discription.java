/*
 * Shows one service's details taken from the launching Intent's extras, lets the user add or
 * remove it from a local cart kept through DataBaseHelper, and lets them pick one of three plan
 * cards, paying for the two fixed-price plans through a UPI app. The text on the `current` button
 * holds state: a label containing "Make Payment" sends clicks to payUsingUpi, and any other label
 * toggles the cart row for iid. The mutable field cost is shared, since the plan cards overwrite
 * it and both the cart insert and the payment read it. Payment results return through
 * onActivityResult to upiPaymentDataOperation, which parses the payment app's response string.
 */
package com.torralor.bulaloo.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Discription extends AppCompatActivity {
    DataBaseHelper myDb;
    ImageView sub,add;
    TextView prdis,per, costs,nam,discription,unt,mandis,subdis;
    /**
     * Old price shown struck through; it is computed in onCreate only when the cost text contains
     * "onwards".
     */
    double price;
    Button current;
    LinearLayout bottom;
    CircleImageView imgview;
    String iid,name,cost,sdis,ldis,img,subs,page;
    CardView inc,chs3,chsl,chs4,subscribe,conti,prime, mainselect;
    ImageView se,sv,svv;
    private Menu menu;
    Cursor ros;
    /**
     * Request code passed to startActivityForResult in payUsingUpi and matched again in
     * onActivityResult.
     */
    final int UPI_PAYMENT = 0;
    /**
     * Base prefix for the Picasso image load; the "img" extra is appended to it.
     */
    static final String urlAddress = "http://images.example/bimg/";
    /**
     * Quantity shown in unt; add and sub keep it at 1 or more, and the cart insert reads it back
     * from unt's text.
     */
    int cnt = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discription);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mandis =(TextView)findViewById(R.id.mandis);
        subdis =(TextView)findViewById(R.id.subdis);
        // The strike-through flag is OR-ed into the existing flags so that other paint flags stay
        // set.
        mandis.setPaintFlags(mandis.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        subdis.setPaintFlags(subdis.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        myDb = new DataBaseHelper(this);
        // Every extra is read through getExtras() with no null check, so the launching Intent must
        // carry a bundle; cost, ldis and page are dereferenced later and must be present.
        iid = getIntent().getExtras().getString("iid");
        name = getIntent().getExtras().getString("name");
        sdis = getIntent().getExtras().getString("sdis");
        cost = getIntent().getExtras().getString("cost");
        img = getIntent().getExtras().getString("img");
        ldis = getIntent().getExtras().getString("ldis");
        subs = getIntent().getExtras().getString("sub");
        page = getIntent().getExtras().getString("page");
        current = (Button) findViewById(R.id.current);
        imgview = (CircleImageView) findViewById(R.id.img);
        se = (ImageView)findViewById(R.id.se);
        sv = (ImageView)findViewById(R.id.sv);
        svv = (ImageView)findViewById(R.id.svv);
        nam = (TextView) findViewById(R.id.name);
        discription = (TextView) findViewById(R.id.discription);
        costs = (TextView) findViewById(R.id.cost);
        prdis = (TextView) findViewById(R.id.prdisc);
        per = (TextView) findViewById(R.id.per);
        unt= (TextView) findViewById(R.id.unt);
        inc = (CardView)findViewById(R.id.inc);
        chs3 = (CardView)findViewById(R.id.chs3);
        chsl = (CardView)findViewById(R.id.chsl);
        chs4 = (CardView)findViewById(R.id.chs4);
        sub= (ImageView)findViewById(R.id.sub);
        add= (ImageView)findViewById(R.id.add);
        conti= (CardView)findViewById(R.id.conti);
        bottom = (LinearLayout)findViewById(R.id.bottom);
        subscribe =(CardView) findViewById(R.id.subscribe);
        prime =(CardView) findViewById(R.id.prime);
        mainselect =(CardView) findViewById(R.id.mainselect);

        Picasso.with(this).load(urlAddress + img).into(imgview);
        nam.setText(name);
        discription.setText(sdis);

        // A cost such as "₹ 400 onwards" loses its suffix to become "₹ 400", parses to 400, and
        // gives 400*100/80 = 500.0, shown as "₹ 500.0". The whole cost string is lowercased as a
        // side effect.
        if(cost.toLowerCase().indexOf("onwards") != -1){
            cost = cost.toLowerCase().replace(" onwards","");
            price = Double.parseDouble(cost.replace("₹","").trim());
            price = (price*100)/80;
            mandis.setText("₹ "+price);
        }
        else{
            // Without "onwards" there is no struck-through price, so both the old price and its
            // label are hidden.
            mandis.setVisibility(View.GONE);
            per.setVisibility(View.GONE);
        }
        costs.setText(cost);
        // The long description is rendered as HTML, and its card is shown only when the text is
        // non-empty.
        if(!ldis.equals("")) {
            inc.setVisibility(View.VISIBLE);
            prdis.setText(Html.fromHtml(ldis));
        }

        // The count of the cart row for iid sets the initial button label, and the cursor is kept
        // in ros so the mainselect handler can reuse it.
        ros = myDb.getproductbycart(iid);
        if(ros.getCount()>0){
            bottom.setVisibility(View.VISIBLE);
            current.setText("Removed To Cart");
        }

        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the action: subscribe and prime set a "Make Payment" label, so
                // after either one is picked the button pays instead of toggling the cart.
                if(current.getText().toString().contains("Make Payment")) {
                    payUsingUpi(cost, "merchant@exampleupi", "Service Shop", "For Fooding");

                }
                else {
                    // The cart is queried again here instead of trusting the label, so the toggle
                    // follows what is actually stored for iid.
                    ros = myDb.getproductbycart(iid);
                    if(ros.getCount()==0) {
                        myDb.insertcart(iid, name, cost, sdis, ldis, img, Integer.parseInt(unt.getText().toString()), "cart", "", subs);
                        current.setText("Removed To Cart");
                        bottom.setVisibility(View.VISIBLE);
                        // After the insert the badge is refreshed so the action bar count matches
                        // the database.
                        menuupdate();
                        Toast.makeText(Discription.this, "Service successfully add in cart!", Toast.LENGTH_LONG).show();
                    }
                    else{
                        current.setText("Add To Cart");
                        myDb.deletecart(iid);
                        bottom.setVisibility(View.GONE);
                        menuupdate();
                        Toast.makeText(Discription.this, "Service successfully removed to cart!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        conti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue opens Cart unless cost is exactly the string "₹ 5999". Because the plan
                // cards overwrite cost, the test applies to whichever plan is currently selected.
                if(!cost.equals("₹ 5999")) {
                    Intent inoff1 = new Intent(Discription.this, Cart.class);
                    startActivity(inoff1);
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity has no upper bound here.
                cnt=cnt+1;

                unt.setText(""+cnt);
            }
        });

        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never drops below 1.
                if(cnt>1) {
                    cnt = cnt - 1;

                    unt.setText("" + cnt);
                }
            }
        });

        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chs3.setVisibility(View.VISIBLE);
                chsl.setVisibility(View.GONE);
                chs4.setVisibility(View.GONE);
                // Cost becomes a bare "2500" with no currency sign, and that string is passed
                // unchanged as the UPI amount.
                cost = "2500";
                subscribe.setCardBackgroundColor(Color.parseColor("#eafdf9"));
                mainselect.setCardBackgroundColor(Color.parseColor("#ffffff"));
                prime.setCardBackgroundColor(Color.parseColor("#ffffff"));
                se.setImageResource(R.drawable.radio_button);
                svv.setImageResource(R.drawable.radio_button);
                sv.setImageResource(R.drawable.check_circle);
                // This label routes the next click on current to payment.
                current.setText("Make Payment(₹ 2500)");
            }
        });

        prime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chs3.setVisibility(View.GONE);
                chs4.setVisibility(View.VISIBLE);
                chsl.setVisibility(View.GONE);
                cost = "7500";
                subscribe.setCardBackgroundColor(Color.parseColor("#ffffff"));
                mainselect.setCardBackgroundColor(Color.parseColor("#ffffff"));
                prime.setCardBackgroundColor(Color.parseColor("#eafdf9"));
                se.setImageResource(R.drawable.radio_button);
                sv.setImageResource(R.drawable.radio_button);
                svv.setImageResource(R.drawable.check_circle);
                current.setText("Make Payment(₹ 7500)");
            }
        });

        mainselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chs3.setVisibility(View.GONE);
                chsl.setVisibility(View.VISIBLE);
                chs4.setVisibility(View.GONE);
                // Selecting the main plan restores cost from the displayed text (for example "₹
                // 400"), undoing a price set by a fixed plan.
                cost = costs.getText().toString();
                mainselect.setCardBackgroundColor(Color.parseColor("#eafdf9"));
                subscribe.setCardBackgroundColor(Color.parseColor("#ffffff"));
                prime.setCardBackgroundColor(Color.parseColor("#ffffff"));
                sv.setImageResource(R.drawable.radio_button);
                svv.setImageResource(R.drawable.radio_button);
                se.setImageResource(R.drawable.check_circle);
                // This reuses ros from the most recent query, made either in onCreate or on the
                // last cart click. Both "ADD TO CART" here and "Add To Cart" elsewhere lack "Make
                // Payment", so either label leads to the cart toggle.
                if(ros.getCount()>0){
                    bottom.setVisibility(View.VISIBLE);
                    current.setText("Removed To Cart");
                }
                else{
                    bottom.setVisibility(View.GONE);
                    current.setText("ADD TO CART");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu is stored for menuupdate, which dereferences it, so menuupdate must not run
        // before this point.
        this.menu=menu;
        menuupdate();
        return true;
    }
    public void menuupdate(){
        // The cart icon, count text and badge card all live inside the custom action view of the
        // action_search item.
        RelativeLayout cart = (RelativeLayout) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.cart);
        TextView count = (TextView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.count);
        CardView pro = (CardView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.pro);
        // Cart rows are counted once here and the click listener captures this cursor. Each call
        // to menuupdate installs a new listener, so the empty-cart check stays in step with the
        // badge.
        final Cursor cartros=myDb.getdata("cart","cart");
        if(cartros.getCount()==0){
            pro.setVisibility(View.GONE);
        }
        else{
            pro.setVisibility(View.VISIBLE);
            count.setText(""+cartros.getCount());
        }
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cartros.getCount()==0){
                    Toast.makeText(Discription.this,"Cart is empty!",Toast.LENGTH_LONG).show();
                }
                else{
                    Intent inoff = new Intent(Discription.this, Cart.class);
                    startActivity(inoff);
                }
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // A page value of "home" returns to MainActivity, and any other value opens Services with
        // subs as "name". finish() then removes this screen.
        if (page.equals("home")) {
            Intent in = new Intent(Discription.this, MainActivity.class);
            startActivity(in);
        }
        else {
            Intent in = new Intent(Discription.this, Services.class);
            in.putExtra("name", subs);
            startActivity(in);
        }
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // This repeats the up-navigation logic, so back and up lead to the same screen.
        if(page.equals("home")) {
            Intent in = new Intent(Discription.this, MainActivity.class);
            startActivity(in);
        }
        else{
            Intent in = new Intent(Discription.this, Services.class);
            in.putExtra("name", subs);
            startActivity(in);
        }
        finish();
    }
    void payUsingUpi(  String amount,  String upiId,  String name,  String note) {

        // Builds a UPI deep link with pa as payee address, pn as payee name, tn as note, am as
        // amount and cu as the currency INR. For example, after choosing subscribe the link
        // carries am=2500.
        Uri uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", name)
                .appendQueryParameter("tn", note)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build();


        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);

        // will always show a dialog to user to choose an app
        Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");

        // check if intent resolves
        if(null != chooser.resolveActivity(getPackageManager())) {
            // The chooser starts only if some installed app can handle the upi scheme; otherwise a
            // toast is shown.
            startActivityForResult(chooser, UPI_PAYMENT);
        } else {
            Toast.makeText(Discription.this,"No UPI app found, please install one to continue",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPI_PAYMENT:
                // Result code 11 is treated like RESULT_OK. Any other code, and a null data
                // Intent, both pass "nothing", which the parser reports as a cancellation.
                if ((Activity.RESULT_OK == resultCode) || (resultCode == 11)) {
                    if (data != null) {
                        String trxt = data.getStringExtra("response");
                        Log.d("UPI", "onActivityResult: " + trxt);
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add(trxt);
                        upiPaymentDataOperation(dataList);
                    } else {
                        Log.d("UPI", "onActivityResult: " + "Return data is null");
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        upiPaymentDataOperation(dataList);
                    }
                } else {
                    Log.d("UPI", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
                break;
        }
    }

    private void upiPaymentDataOperation( ArrayList<String> data) {
        if (isConnectionAvailable(Discription.this)) {
            // Only the first list element is read; callers always supply exactly one.
            String str = data.get(0);
            Log.d("UPIPAY", "upiPaymentDataOperation: "+str);
            String paymentCancel = "";
            // A missing "response" extra becomes "discard", which has no '=' and so is also
            // reported as a cancellation.
            if(str == null) str = "discard";
            String status = "";
            String approvalRefNo = "";
            // The response is split into key=value pairs and keys are matched case-insensitively.
            // For example, "Status=SUCCESS&txnRef=T1" gives status "success" and approvalRefNo
            // "T1".
            String[] response = str.split("&");
            for (int i = 0; i < response.length; i++) {
                String[] equalStr = response[i].split("=");
                if(equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    }
                    else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                    }
                }
                else {
                    // Any segment without '=' marks the payment as cancelled, even if a Status
                    // pair also appears.
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // Success is checked first, so a success status wins over a cancel marker; a status
            // other than success with no marker is reported as a failure.
            if (status.equals("success")) {
                Toast.makeText(Discription.this, "Transaction successful.", Toast.LENGTH_SHORT).show();
                Log.d("UPI", "responseStr: "+approvalRefNo);
            }
            else if("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(Discription.this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(Discription.this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no connection the response is never parsed, so even a completed payment is not
            // reported as successful.
            Toast.makeText(Discription.this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when an active network is connected, is connected-or-connecting, and is
     * available. A null manager or no active network gives false.
     */
    public static boolean isConnectionAvailable( Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()
                    && netInfo.isConnectedOrConnecting()
                    && netInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
