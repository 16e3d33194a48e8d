/*
 * Shows the booking status screen, but only for a signed-in user. When the cached user id is
 * empty, it sends the user to Login with "name" set to "order" and finishes. Otherwise it fills a
 * ViewPager with three fragments and labels their tabs. The options menu shows a cart badge with
 * the row count from the local database. The cart icon queries the count again and opens Cart only
 * when the cart is not empty.
 */
package com.torralor.bulaloo.service;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Order extends AppCompatActivity {

    User user;
    DataBaseHelper myDb;
    Cursor ros;
    private SectionPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setTitle("Booking Status");

        user = new User(Order.this);
        myDb = new DataBaseHelper(Order.this);

        // User.getName returns the id that Login stores after a lookup or registration, so an
        // empty string means not signed in.
        if(user.getName().length() ==0)
        {
            Toast.makeText(Order.this, "Please login!", Toast.LENGTH_LONG).show();
            Intent i2 = new Intent(Order.this, Login.class);
            i2.putExtra("name","order");
            startActivity(i2);
            finish();
        }
        else
        {
            mSectionsPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
            mViewPager = (ViewPager) findViewById(R.id.pages);
            setupViewPager(mViewPager);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(mViewPager);
            // setupWithViewPager builds the tabs from the adapter, so the labels are set after it.
            // getTabAt(0..2) relies on the three fragments added in setupViewPager.
            tabLayout.getTabAt(0).setText("Initiated");
            tabLayout.getTabAt(1).setText("Done");
            tabLayout.getTabAt(2).setText("Cancel");
        }
    }


    private void setupViewPager(ViewPager viewPager) {
        SectionPagerAdapter adapter = new SectionPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Tab1Fragment());
        adapter.addFragment(new Tab2Fragment());
        adapter.addFragment(new Tab3Fragment());
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The badge layout, count and card all come from the action view of the same menu item.
        RelativeLayout rl=(RelativeLayout)menu.findItem(R.id.action_search).getActionView().findViewById(R.id.cart);
        TextView cnt=(TextView)menu.findItem(R.id.action_search).getActionView().findViewById(R.id.count);
        CardView pr=(CardView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.pro);

         // ros is a field so the click listener can close it and run the query again.
         ros=myDb.getdata("cart","cart");
        // An empty cart hides the badge card entirely rather than showing 0.
        if(ros.getCount()==0)
        {
            pr.setVisibility(View.GONE);
        }
        else
        {
            pr.setVisibility(View.VISIBLE);
            cnt.setText(""+ros.getCount());
        }

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the cursor from menu creation or the previous click before querying
                // again, so the count reflects the cart at click time.
                ros.close();
                ros=myDb.getdata("cart","cart");
                if(ros.getCount()==0)
                {
                    Toast.makeText(Order.this,"Cart is empty!",Toast.LENGTH_LONG).show();
                }
                else {
                    Intent i2 = new Intent(Order.this, Cart.class);
                    startActivity(i2);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
