/*
 * Gets the device's last known location, centres a map on it with a marker, reverse-geocodes it to
 * one address, and saves the address, city, state and postal code through User before letting the
 * user continue to MainActivity. fetchLastLocation runs from onCreate and runs again from
 * onRequestPermissionsResult after a grant. currentlocation is assigned before getMapAsync is
 * called, and onMapReady depends on that order.
 */
package com.torralor.bulaloo.service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Find_Location extends FragmentActivity implements OnMapReadyCallback {
    TextView addres;
    LinearLayout add;
    Button cont;
    /**
     * Ties the permission request in fetchLastLocation to its result in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 101;
    FusedLocationProviderClient fusedLocationProviderClient;
    Location currentlocation;
    Geocoder geocoder;
    List<Address> addresses;
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find__location);
        addres = (TextView)findViewById(R.id.addres);
        add = (LinearLayout)findViewById(R.id.add);
        cont = (Button)findViewById(R.id.cont);
        user = new User(Find_Location.this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fetchLastLocation();

        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inone = new Intent(Find_Location.this,MainActivity.class);
                startActivity(inone);
                finish();
            }
        });
    }
    private void fetchLastLocation(){
        // Permission is requested only when both fine and coarse are denied, and only fine is
        // asked for. If coarse alone is granted, the lookup goes ahead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE);
            // Returns without a location; the retry comes from onRequestPermissionsResult.
            return;
        }

        Task<Location> task = fusedLocationProviderClient.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // If there is no cached location, nothing happens: the map is never loaded and the
                // address row and continue button stay hidden.
                if(location != null){
                    currentlocation = location;
                    SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                    supportMapFragment.getMapAsync(Find_Location.this);
                    geocoder = new Geocoder(Find_Location.this, Locale.getDefault());
                    try {
                        // At most one address is requested; an IOException is only logged and
                        // leaves the controls hidden.
                        addresses = geocoder.getFromLocation(currentlocation.getLatitude(), currentlocation.getLongitude(), 1);
                        // An empty result returns before any view is shown, so the user cannot
                        // continue from this screen.
                        if (addresses.isEmpty()) {
                            return;
                        }
                        addres.setText(addresses.get(0).getAddressLine(0));
                        add.setVisibility(View.VISIBLE);
                        cont.setVisibility(View.VISIBLE);
                        user.setmapaddress(addresses.get(0).getAddressLine(0));
                        user.setmapcity(addresses.get(0).getLocality());
                        user.setmapstate(addresses.get(0).getAdminArea());
                        user.setmappin(addresses.get(0).getPostalCode());
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng latLng = new LatLng(currentlocation.getLatitude(),currentlocation.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("I Am Here.");
        googleMap.addMarker(markerOptions);
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        // This second camera animation, at zoom 15, follows the first and sets the final view.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            // A grant retries the lookup. A denial with a rationale available asks again, and any
            // other denial does nothing further.
            case REQUEST_CODE: if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                fetchLastLocation();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE);
            }
        }
    }
}
