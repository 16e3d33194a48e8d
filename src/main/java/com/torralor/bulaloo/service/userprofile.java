/*
 * Shows the activity_userprofile layout and adds no behaviour of its own.
 */
package com.torralor.bulaloo.service;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class userprofile extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
setContentView(R.layout.activity_userprofile);
    }
}
