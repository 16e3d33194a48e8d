/*
 * Lists a fixed set of service names and narrows the list as the user types, matching substrings
 * without regard to case. Tapping an item opens Services with the item text as the "name" extra.
 * initList rebuilds the array, the list and a new adapter. searchItem then removes the entries
 * that don't match from that fresh list. Both the up button and back start MainActivity.
 */
package com.torralor.bulaloo.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class Search extends AppCompatActivity {
ListView listView;
    EditText  editText;
    String[] itms;
    ArrayList<String> listItems;
    ArrayAdapter<String> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView)findViewById(R.id.ListView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // Reads from the list's adapter, so the position refers to the filtered list as
                // shown.
                String item = (String) listView.getItemAtPosition(position);
                Intent i2 = new Intent(Search.this,Services.class);
                i2.putExtra("name",""+item);
                startActivity(i2);
            }
        });
        editText = (EditText)findViewById(R.id.txtsearch);

        initList();

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field restores every item without filtering.
                if(s.toString().equals(""))
                    initList();
                else {
                    // filter from the full list so deleted characters bring items back
                    initList();
                    // Typing "tv" leaves only "TV/LED" and "CCTV".
                    searchItem(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Iterates over the full array but removes from listItems, so it must run right after
     * initList, when the two hold the same items.
     */
    public void searchItem(String textToSearch){
        for(String item:itms){
            if(!item.toLowerCase().contains(textToSearch.toLowerCase())){
                // Removes the first equal entry; the names are distinct, so each non-matching item
                // goes exactly once.
                listItems.remove(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void initList(){
        itms = new String[]{"AC","Plumber","Carpenter","RO/Water Purifier","Pest Control","MICROWAVE","TV/LED","Water Proofing","FRIDGE","Ceiling Fans","WASHING MACHNICE","POP","PAINTING CONTRACTOR","SOFA REPAIRING & CLEANING","House Cleaning","STEEL RAILING","TILES/MARBLE CONTRACTOR","Complete House CONSTRUCTION","LAPTOP/COMPUTER REPAIRING","WATER TANK CLEANING","WALLPAPER/ CARPET /FLOORING","MODULAR KITCHEN","WARDROW","CCTV","CAR WASH","Other","Vaccum Cleaner","Geyger"};
        listItems = new ArrayList<String>(Arrays.asList(itms));
        // A new adapter is attached on every call, so searchItem's notifyDataSetChanged acts on
        // the adapter that is showing.
        adapter = new ArrayAdapter<String>(this,R.layout.list_item,R.id.txtitem,listItems);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(Search.this, MainActivity.class));
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so Search is not finished and stays beneath the new MainActivity.
        startActivity(new Intent(Search.this, MainActivity.class));
    }

}
