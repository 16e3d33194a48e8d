/*
 * Wraps the private "userinfo" shared preferences file. Each getter reads its key with an
 * empty-string default and keeps the result in a field. Each setter stores its field and commits
 * synchronously. The preferences file is what persists; the fields only hold the last value read
 * or written. removeUser wipes every key.
 */
package com.torralor.bulaloo.service;

import android.content.Context;
import android.content.SharedPreferences;

public class User {
    /**
     * Last value read or written for each key; getters reload them from preferences, so they are
     * never the source of truth.
     */
    private  String name,uname,connumber,addres,email,city,pin,mapaddress,mapcity,mapstate,mappin;
    SharedPreferences sharedPreferences;
    Context context;
    public void removeUser(){
        // clear plus commit removes every key, so each getter afterwards returns "".
        sharedPreferences.edit().clear().commit();
    }


    public String getName() {
        // The "userdata" value is what the tab fragments bind as clientid in their queries.
        name=sharedPreferences.getString("userdata","");
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // commit writes synchronously and returns only after the value is stored.
        sharedPreferences.edit().putString("userdata",name).commit();

    }
    public String getconnumber() {
        connumber=sharedPreferences.getString("connumber","");
        return connumber;
    }

    public void setconnumber(String connumber) {
        this.connumber = connumber;
        sharedPreferences.edit().putString("connumber",connumber).commit();

    }
    public String getuname() {
        uname=sharedPreferences.getString("uname","");
        return uname;
    }

    public void setuname(String uname) {
        this.uname = uname;
        sharedPreferences.edit().putString("uname",uname).commit();

    }
    public String getemail() {
        email=sharedPreferences.getString("email","");
        return email;
    }

    public void setemail(String email) {
        this.email = email;
        sharedPreferences.edit().putString("email",email).commit();

    }
    public String getaddres() {
        addres=sharedPreferences.getString("addres","");
        return addres;
    }

    public void setaddres(String addres) {
        this.addres = addres;
        sharedPreferences.edit().putString("addres",addres).commit();

    }
    public String getcity() {
        city=sharedPreferences.getString("city","");
        return city;
    }

    public void setcity(String city) {
        this.city = city;
        sharedPreferences.edit().putString("city",city).commit();

    }

    public String getpin() {
        pin=sharedPreferences.getString("pin","");
        return pin;
    }

    public void setpin(String pin) {
        this.pin = pin;
        sharedPreferences.edit().putString("pin",pin).commit();

    }

    public String getmapaddress() {
        mapaddress=sharedPreferences.getString("mapaddress","");
        return mapaddress;
    }

    public void setmapaddress(String mapaddress) {
        this.mapaddress = mapaddress;
        sharedPreferences.edit().putString("mapaddress",mapaddress).commit();

    }
    public String getmapcity() {
        mapcity=sharedPreferences.getString("mapcity","");
        return mapcity;
    }

    public void setmapcity(String mapcity) {
        this.mapcity = mapcity;
        sharedPreferences.edit().putString("mapcity",this.mapcity).commit();

    }
    public String getmapstate() {
        mapstate=sharedPreferences.getString("mapstate","");
        return mapstate;
    }

    public void setmapstate(String mapstate) {
        this.mapstate =  mapcity;
        sharedPreferences.edit().putString("mapstate",mapstate).commit();

    }

    public String getmappin() {
        mappin=sharedPreferences.getString("mappin","");
        return mappin;
    }

    public void setmappin(String mappin) {
        this.mappin = mappin;
        sharedPreferences.edit().putString("mappin",mappin).commit();

    }
    /**
     * Every accessor depends on sharedPreferences, which is set only here.
     */
    public User(Context context) {
         this.context = context;
         sharedPreferences=context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
    }
}
