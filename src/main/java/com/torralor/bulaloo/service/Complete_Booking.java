/*
 * Confirms a finished booking: it shows the booking id passed in the "name" extra and leads on to
 * Order. It also carries the same cart badge as the other screens. The cursor built for the badge
 * is closed and re-queried when the cart icon is tapped, so the tap acts on the cart as it is at
 * that moment.
 */
package com.torralor.bulaloo.service;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Complete_Booking extends AppCompatActivity {
    String name;
    TextView bid;
    DataBaseHelper myDb;
    Cursor ros;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete__booking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle bundle = getIntent().getExtras();
        // Cart puts the last booking id under "name".
        name = bundle.getString("name");
        bid=(TextView)findViewById(R.id.bid);
        bid.setText(name);
        myDb = new DataBaseHelper(this);
        CardView conti=(CardView)findViewById(R.id.conti);
        conti.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent=new Intent(Complete_Booking.this,Order.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        RelativeLayout layout = (RelativeLayout) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.cart);
        TextView txtCount = (TextView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.count);
        CardView pro = (CardView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.pro);
        // The badge shows the cart as it was when the menu was built; the click listener below
        // reads it again.
        ros=myDb.getdata("cart","cart");
        if(ros.getCount()==0) {
            pro.setVisibility(View.GONE);
        }
        else
        {
            pro.setVisibility(View.VISIBLE);
            txtCount.setText(ros.getCount()+"");
        }
        // An empty cart shows a toast instead of opening Cart.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ros.close();
                ros=myDb.getdata("cart","cart");
                if( ros.getCount()==0){
                    Toast toast = Toast.makeText(Complete_Booking.this,"Cart is empty!" , Toast.LENGTH_LONG);
                    toast.show();
                }
                else {
                    startActivity(new Intent(Complete_Booking.this, Cart.class));
                }
            }
        });
        return true;
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up and back both open MainActivity without finishing this activity.
        startActivity(new Intent(this, MainActivity.class));
        return true;
    }
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this, MainActivity.class));
    }
}
