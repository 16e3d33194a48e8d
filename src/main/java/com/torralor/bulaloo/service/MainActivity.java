/*
 * Builds the home screen, which has three parts: a list of fixed category labels, five buttons
 * that start other screens, and a cart badge in the options menu. Tapping a list row opens
 * Services with that row's label in the "name" extra. The badge count comes from the local
 * DataBaseHelper cart rows, read once when the menu is created. Each badge tap reads those rows
 * again, so items added on other screens since then still lead to Cart.
 */
package com.torralor.bulaloo.service;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Home screen: the top-level service categories, each opening Services with its label as "name",
 * and the ways to Search, Category, Order, Profile and Find_Location.
 */
public class MainActivity extends AppCompatActivity {
    DataBaseHelper myDb;
    /**
     * Cursor over the cart rows. The badge's click handler closes it and replaces it on every tap.
     */
    Cursor ros;
    ListView listView;
    // Each label must match a branch of Services exactly.
    static final String[] CATEGORIES = {"Professional Services", "Electrical", "Appliances", "Air Conditioner (AC)", "Health Care", "Pest Control", "Salon at Home", "Hair", "Home Cleaning", "Personal Fitness", "Carpentry", "Bolt, Latch, Handle Work", "Company Registration", "Painting", "Plumbing", "Insurance", "Pooja", "Tax Filing Service", "Flowers and gift", "My Home, My Package"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myDb = new DataBaseHelper(this);
        listView = (ListView) findViewById(R.id.ListView);
        // Row positions index CATEGORIES directly, so the click handler below depends on the
        // adapter showing the array unfiltered and in order.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtitem, CATEGORIES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                Intent i2 = new Intent(MainActivity.this, Services.class);
                // For example, position 4 sends "Health Care" to Services.
                i2.putExtra("name", CATEGORIES[position]);
                startActivity(i2);
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Search.class));
            }
        });
        findViewById(R.id.category).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Category.class));
            }
        });
        findViewById(R.id.order).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Order.class));
            }
        });
        findViewById(R.id.profile).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Profile.class);
                // Profile receives "profile" in its "name" extra. CartTest shows Cart opening
                // Profile with "booking" in the same extra.
                intent.putExtra("name", "profile");
                startActivity(intent);
            }
        });
        findViewById(R.id.location).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Find_Location.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // All three badge views belong to the action view of the action_search menu item, not to
        // the activity layout, so they are looked up through the menu.
        RelativeLayout rl = (RelativeLayout) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.cart);
        TextView count = (TextView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.count);
        CardView pro = (CardView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.pro);
        // The badge count is the row count of getdata("cart", "cart"), taken only when the menu is
        // built; it does not update while the menu stays as it is.
        ros = myDb.getdata("cart", "cart");
        // With zero rows the badge card is hidden. Otherwise the count is shown as text, so 3 rows
        // show "3".
        if (ros.getCount() == 0) {
            pro.setVisibility(View.GONE);
        } else {
            pro.setVisibility(View.VISIBLE);
            count.setText(ros.getCount() + "");
        }
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cursor from menu creation is closed before it is replaced. The rows are then
                // counted again, so a cart filled after the menu was built still opens Cart
                // instead of toasting.
                ros.close();
                ros = myDb.getdata("cart", "cart");
                if (ros.getCount() == 0) {
                    Toast.makeText(MainActivity.this, "Cart is empty!", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(MainActivity.this, Cart.class));
                }
            }
        });
        return true;
    }
}
