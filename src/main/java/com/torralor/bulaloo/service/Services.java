/*
 * Builds a scrolling list of bookable services for one category label, and a banner image for it;
 * the label comes from the "name" extra of the launching intent. onCreate picks one hard-coded set
 * of rows by exact label match, and Add_eliment stores each row across six parallel arrays that
 * share one index. CustomAdopter reads those arrays by position to draw each row. The item click
 * handler reads the same position and either reopens this screen for a sub-category or sends the
 * row's fields to the detail screen. The options menu shows a cart badge counted from the local
 * database and opens the cart only when the cart has rows. Both the up arrow and the back key
 * start the main screen.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

/**
 * In this file only onCreate calls Add_eliment, so the six arrays are filled once, before the list
 * is bound, and afterwards are only read by the adapter and the click handler.
 */
public class Services extends AppCompatActivity {

    /**
     * Created in onCreate and used only to count cart rows for the menu badge and the cart click
     * check.
     */
    DataBaseHelper myDb;

    /**
     * Category label received in the "name" extra. It chooses the branch in onCreate, becomes the
     * action bar subtitle and is forwarded as the "sub" extra to the detail screen.
     */
    String sub;
    /**
     * Row ids, one per list row. The same index across id, NAME, ADDRESS, DISCRIPTION, images and
     * ldiscription describes one row, so the arrays must grow together. Ids are not unique: the
     * plumbing list repeats "129" for most of its rows. Starting with empty arrays rather than
     * null lets getCount return 0 and lets the id.length check in onCreate work.
     */
    String[] id=new String[0];
    /**
     * Row titles. A title is displayed, and it is also the label passed as "name" when a category
     * row reopens this screen, so it must match a branch label in onCreate.
     */
    String[] NAME=new String[0];
    /**
     * Short status text for a row, such as "Click for more" or "On Inspection". It fills the view
     * named cost and goes out as the "cost" extra.
     */
    String[] ADDRESS=new String[0];
    /**
     * One-line subtitle shown under the title and sent to the detail screen as "sdis".
     */
    String[] DISCRIPTION=new String[0];
    /**
     * Image file names only. The adapter joins each one to urlAddress to form the download
     * address.
     */
    String[] images=new String[0];
    /**
     * Long text sent as "ldis". Most rows leave it empty, and a few hold inline bold and
     * line-break tags, which are passed on unchanged.
     */
    String[] ldiscription=new String[0];
    /**
     * Top banner image. Most branches load a picture into it, but the "Company Registration"
     * branch does not, so there it keeps whatever the layout gives it.
     */
    ImageView banner;
    /**
     * Bound to a CustomAdopter at the end of onCreate, after all rows exist.
     */
    private ListView mListView;
    /**
     * Cart cursor kept as a field, so the cart click listener can close the cursor opened at menu
     * creation and replace it with a fresh query.
     */
    Cursor ros;
    /**
     * Common prefix for row images. For a row whose file is "pr1.jpg", the loaded image is this
     * prefix followed by "pr1.jpg". Banner images are loaded from full literal strings instead.
     */
    static final String urlAddress = "http://cdn.example/bimg/";

    /**
     * Appends one row. Each of the six arrays grows by one slot, and the new value is written into
     * that last slot. Arrays.copyOf returns a new array holding the old values plus a null tail.
     * With three rows, each array goes from length 3 to length 4, and index 3 receives the
     * argument. Every call copies all six arrays, so building n rows costs on the order of n
     * squared element copies; this is small for lists of a few dozen rows. Doing all six updates
     * in one method keeps the arrays the same length.
     */
    public void Add_eliment(String iid,String Name,String Address,String Discription,String img,String ldis)
    {
        id = Arrays.copyOf(id,id.length +1);
        id[id.length -1]=iid;

        NAME = Arrays.copyOf(NAME,NAME.length +1);
        NAME[NAME.length -1]=Name;

        ADDRESS = Arrays.copyOf(ADDRESS,ADDRESS.length +1);
        ADDRESS[ADDRESS.length -1]=Address;

        DISCRIPTION = Arrays.copyOf(DISCRIPTION,DISCRIPTION.length +1);
        DISCRIPTION[DISCRIPTION.length -1]=Discription;

        images =  Arrays.copyOf(images,images.length +1);
        images[images.length-1]=img;

        ldiscription = Arrays.copyOf(ldiscription,ldiscription.length +1);
        ldiscription[ldiscription.length-1]=ldis;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, before the content view and action bar are touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        // The up arrow enabled here is handled by onSupportNavigateUp, which starts the main
        // screen rather than returning to the previous one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Locking portrait means a device rotation does not cause the configuration change that
        // would otherwise recreate this activity and rebuild its list.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The launching intent must carry extras with a "name" string. sub is read from it before
        // any branch, and every branch test calls equals on it.
        Intent i=getIntent();
        Bundle b=i.getExtras();
        sub=b.getString("name");
        // The subtitle shows the category label exactly as it was received, including any
        // sub-category title passed by a category row.
        getSupportActionBar().setSubtitle(sub);
        banner = (ImageView) findViewById(R.id.banner);
        // The helper is created here, before the options menu is built, because
        // onCreateOptionsMenu queries it for the cart badge.
        myDb = new DataBaseHelper(this);

        // Rows are added only while none exist, so this instance never appends a second copy of
        // its list. A new instance starts with empty arrays and always fills them here.
        if(id.length==0){

            // Branches compare sub with exact, case-sensitive equals, and the first match wins.
            // Some branches accept several labels, such as "Electrical" or "Ceiling Fans". A label
            // that matches none falls through to the final else, which builds a mixed list of
            // fourteen rows.
            if(sub.equals("Professional Services")){

                // Picasso loads the banner asynchronously, so the rows below are added and shown
                // while the image may still be downloading.
                Picasso.with(Services.this).load("http://cdn.example/bimg/br1.png").into(banner);

                // All four ids in this list are in the click handler's category set, so each row
                // reopens this screen with its title. For example, "Architect's" (2168) leads to
                // the seven-row architect list below.
                Add_eliment("2167","Doctor's","Click for more","Get Professional services for your house","pr1.jpg","");
                Add_eliment("2168","Architect's","Click for more","Get Professional services for your house","pr2.jpg","");
                Add_eliment("2169","Lawyer's","Click for more","Get Professional services for your house","pr3.jpg","");
                Add_eliment("2202","Accountant's","On Inspection","Get Professional services for your house","acn1.jpg","");


            }
            else if(sub.equals("Doctor's"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br2.jpg").into(banner);


                // None of these nine ids is in the category set, so tapping any doctor row opens
                // the detail screen with that row's fields.
                Add_eliment("2170","Allergists/Immunologists","Click for more","Get Professional services for your house","drp1.jpg","");
                Add_eliment("2171","Cardiologists","Click for more","Get Professional services for your house","drp2.jpg","");
                Add_eliment("2172","Dermatologists","Click for more","Get Professional services for your house","drp3.jpg","");
                Add_eliment("2173","Endocrinologists","On Inspection","Get Professional services for your house","drp4.jpg","");
                Add_eliment("2174","Family Physicians","On Inspection","Get Professional services for your house","drp5.jpg","");
                Add_eliment("2175","Gastroenterologists","On Inspection","Get Professional services for your house","drp6.jpg","");
                Add_eliment("2176","Neurologists","On Inspection","Get Professional services for your house","drp7.jpg","");
                Add_eliment("2177","Ophthalmologists","On Inspection","Get Professional services for your house","drp8.jpg","");
                Add_eliment("2178","Psychiatrists","On Inspection","Get Professional services for your house","drp9.jpg","");

            }

            else if(sub.equals("Architect's"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br5.jpg").into(banner);


                // Seven architect rows, ids 2179 to 2185. Note that the title "Commercial
                // Architect " keeps its trailing space when passed on as "name".
                Add_eliment("2179","Residential Architect","Click for more","Get Professional services for your house","arp1.jpg","");
                Add_eliment("2180","Commercial Architect ","Click for more","Get Professional services for your house","arp2.jpg","");
                Add_eliment("2181","Interior Designer","Click for more","Get Professional services for your house","arp3.jpg","");
                Add_eliment("2182","Green Design Architect","On Inspection","Get Professional services for your house","arp4.jpg","");
                Add_eliment("2183","Landscape Architect","On Inspection","Get Professional services for your house","arp5.jpg","");
                Add_eliment("2184","Urban Designer","On Inspection","Get Professional services for your house","arp6.jpg","");
                Add_eliment("2185","Industrial Architect","On Inspection","Get Professional services for your house","arp7.jpg","");


            }

            else if(sub.equals("Lawyer's"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br3.jpg").into(banner);


                // Eleven lawyer rows with consecutive ids from 2186 to 2196; all of them open the
                // detail screen.
                Add_eliment("2186","Personal Injury Lawyer","Click for more","Get Professional services for your house","lw1.jpg","");
                Add_eliment("2187","Estate Planning Lawyer","Click for more","Get Professional services for your house","lw2.jpg","");
                Add_eliment("2188","Bankruptcy Lawyer","Click for more","Get Professional services for your house","lw3.jpg","");
                Add_eliment("2189","Intellectual Property Lawyer","On Inspection","Get Professional services for your house","lw4.jpg","");
                Add_eliment("2190","Employment Lawyer","On Inspection","Get Professional services for your house","lw5.jpg","");
                Add_eliment("2191","Corporate Lawyer","On Inspection","Get Professional services for your house","lw6.jpg","");
                Add_eliment("2192","Immigration Lawyer","On Inspection","Get Professional services for your house","lw7.jpg","");
                Add_eliment("2193","Criminal Lawyer","On Inspection","Get Professional services for your house","lw8.jpg","");
                Add_eliment("2194","Medical Malpractice Lawyer","On Inspection","Get Professional services for your house","lw9.jpg","");
                Add_eliment("2195","Tax Lawyer","On Inspection","Get Professional services for your house","lw10.jpg","");
                Add_eliment("2196","Family Lawyer","On Inspection","Get Professional services for your house","lw11.jpg","");


            }

            else if(sub.equals("Accountant's"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br4.jpg").into(banner);

                Add_eliment("2203","CPA: Certified Public Accountant","Click for more","Get Professional services for your house","acn2.jpg","");
                Add_eliment("2204","Forensic accountant","Click for more","Get Professional services for your house","acn3.jpg","");
                Add_eliment("2205","Auditor","Click for more","Get Professional services for your house","acn4.jpg","");
                Add_eliment("2206","Management accountant","On Inspection","Get Professional services for your house","acn5.jpg","");
                Add_eliment("2207","Cost accountant","On Inspection","Get Professional services for your house","acn6.jpg","");
                Add_eliment("2208","Government accountant","On Inspection","Get Professional services for your house","acn7.jpg","");
                Add_eliment("2209","Project accountant","On Inspection","Get Professional services for your house","acn8.jpg","");
                Add_eliment("2210","Investment accountant","On Inspection","Get Professional services for your house","acn9.jpg","");
                Add_eliment("2211","Staff accountant","On Inspection","Get Professional services for your house","acn10.jpg","");

            }

            else if(sub.equals("Electrical") || sub.equals("Ceiling Fans"))
            {
                // Both labels share this list of twenty-two electrical rows, with ids "7" to "28".
                // None of these ids is a category, so every row leads to the detail screen.
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn1.jpg").into(banner);


                Add_eliment("7","General Electrical Work","Click for more","Get Professional services for your house","el1.jpg","");
                Add_eliment("8","Ceiling Fan","Click for more","Get Professional services for your house","el2.png","");
                Add_eliment("9","Wall Mounted Fan","Click for more","Get Professional services for your house","el3.jpg","");
                Add_eliment("10","Exhaust Fan","On Inspection","Get Professional services for your house","el4.png","");
                // This row and the next carry tagged text in the last argument, which the detail
                // screen receives as "ldis". The Fancy Light row also reuses el3.jpg, the image of
                // the wall-mounted fan row.
                Add_eliment("11","Tube Light ","On Inspection","Get Professional services for your house","el5.jpg","<b>></b> All wiring work is undertaken<br/><b>></b> The scope of work will be determined after inspection by our electrician at your premises");
                Add_eliment("12","Fancy Light","On Inspection","Get Professional services for your house","el3.jpg","<b>></b> We undertake all electrical related services<br/><b>></b> The scope of work will be determined after inspection by our Electrician at your premises");
                Add_eliment("13","Home Theatre","Click for more","Get Professional services for your house","el6.jpg","");
                Add_eliment("14","Switch, Socket, Bulb Holder","Click for more","Get Professional services for your house","s1.jpg","");
                Add_eliment("15","Door bell","Click for more","Get Professional services for your house","el7.jpg","");
                Add_eliment("16","Electric chimney for kitchen","Click for more","Get Professional services for your house","el8.jpg","");
                Add_eliment("17","Cooler","Click for more","Get Professional services for your house","s2.jpg","");
                Add_eliment("18","Wall mounted LCD/LED Television - small (upto 30)","Click for more","Get Professional services for your house","el9.jpg","");
                Add_eliment("19","Wall mounted LCD/LED Television - medium (31 to 44)","Click for more","Get Professional services for your house","el10.jpg","");
                Add_eliment("20","Wall mounted LCD/LED Television - large (45 to 60)","Click for more","Get Professional services for your house","el11.jpg","");
                // The longest ldis text in the file. It is four tagged lines joined with
                // line-break tags and passed unchanged as one string.
                Add_eliment("21","Invertern","Click for more","Get Professional services for your house","s4.jpg","<b>></b> Rate - Includes labour charges only. Any parts that require replacement will be extra, based on actuals<br/><b>></b> Fitting or Installation of Inverters - Fitting or installation of inverter at the desired location<br/><b>></b> Uninstallation of Inverters - Uninstallation of inverter from the existing location<br/><b>></b> Note - Additional work to be done will be determined post the inspection done by our Electrician at your premises");
                Add_eliment("22","Wiring","Click for more","Get Professional services for your house","s5.jpg","");
                Add_eliment("23","Servicing of Fan","Click for more","Get Professional services for your house","el13.jpg","");
                Add_eliment("24","Tube Light/Fancy Light Repair","Click for more","Get Professional services for your house","el14.jpg","");
                Add_eliment("25","Switch/Socket Replacement","Click for more","Get Professional services for your house","el15.jpg","");
                Add_eliment("26","Main Circuit Panel/Meter board","Click for more","Get Professional services for your house","el16.jpg","");
                Add_eliment("27","Changeover switch","Click for more","Get Professional services for your house","el17.jpg","");
                Add_eliment("28","MCB","Click for more","Get Professional services for your house","el18.png","");

            }
            else if(sub.equals("Appliances") || sub.equals("WASHING MACHNICE") || sub.equals("RO/Water Purifier") || sub.equals("Water Proofing") || sub.equals("FRIDGE") || sub.equals("MICROWAVE") || sub.equals("TV/LED"))
            {
                // Seven different labels open this same list of seven appliance rows. The row "Air
                // Conditioner (AC)" has id "30", which is in the category set, so tapping it
                // reopens this screen with that title, and the title matches the next branch. The
                // other six rows go to the detail screen.
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn8.jpg").into(banner);


                Add_eliment("30","Air Conditioner (AC)","On Inspection","Washing Machine Servicing and Repair","s41.jpeg","");
                Add_eliment("31","Television","On Inspection","Get Quality Refrigerator Services","s39.jpg","");
                Add_eliment("32","Washing Machine","On Inspection","Get Installation/ Un-installation and Repair at Unbelievable Price","s35.jpeg","");
                Add_eliment("33","Refrigerator","On Inspection","Get Quality Water Purifier Services","s36.jpg","");
                Add_eliment("34","Air Cooler Repair","On Inspection","Get professional  TV Installation services","s40.jpg","");
                Add_eliment("35","Geyser Repair","On Inspection","Microwave Oven Repaired from Us at Unbelievable Price","s37.jpeg","");
                Add_eliment("36","Microwave Oven","Click for more","Get High Quality Ac services","s40.jpg","");

            }
            else if(sub.equals("Air Conditioner (AC)") || sub.equals("AC"))
            {
                // Reached either by the label "AC" or through the appliance row titled "Air
                // Conditioner (AC)". Its six rows, ids 38 to 43, all open the detail screen.
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn7.jpg").into(banner);


                Add_eliment("38","Wet Servicing","On Inspection","Get Professional services for your house","s29.jpg","");
                Add_eliment("39","Installation","On Inspection","Get Professional services for your house","s30.jpg","");
                Add_eliment("40","Uninstallation","On Inspection","Get Professional services for your house","s31.jpg","");
                Add_eliment("41","Gas Top Up","On Inspection","Get Professional services for your house","s32.jpg","");
                Add_eliment("42","Gas Refill","On Inspection","Get Professional services for your house","s33.png","");
                Add_eliment("43","Repair","On Inspection","Get Professional services for your house","s34.jpg","");

            }
            else if(sub.equals("Health Care"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br2.jpg").into(banner);

                // Four health care rows, ids 113 to 116. The banner is the same image as in the
                // doctor branch.
                Add_eliment("113","Doctor's Appointment","On Inspection","Get Professional services for your house","dr1.jpg","");
                Add_eliment("114","Doctors on Door Steps","On Inspection","Get Professional services for your house","dr2.jpg","");
                Add_eliment("115","Book a Hospital Sheet","On Inspection","Get Professional services for your house","dr3.jpg","");
                Add_eliment("116","Pathology for Health Test","On Inspection","Get Professional services for your house","dr4.jpg","");

            }

            else if(sub.equals("Pest Control"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br6.jpg").into(banner);


                // Ten pest control rows, ids 45 to 54, each opening the detail screen.
                Add_eliment("45","General Pest Control","On Inspection","Get Professional services for your house","s16.jpg","");
                Add_eliment("46","Cockroach Control","On Inspection","Get Professional services for your house","s17.jpg","");
                Add_eliment("47","Termite Control","On Inspection","Get Professional services for your house","s18.png","");
                Add_eliment("48","Bed Bugs","On Inspection","Get Professional services for your house","s19.jpg","");
                Add_eliment("49","Malaria Control","On Inspection","Get Professional services for your house","s20.jpg","");
                Add_eliment("50","Dengue Control","On Inspection","Get Professional services for your house","s21.jpg","");
                Add_eliment("51","Ant Control","On Inspection","Get Professional services for your house","s22.jpg","");
                Add_eliment("52","Rodent Control","On Inspection","Get Professional services for your house","s23.jpg","");
                Add_eliment("53","Wood Borer Control","On Inspection","Get Professional services for your house","s24.png","");
                Add_eliment("54","Mosquito Control","On Inspection","Get Professional services for your house","s25.jpg","");

            }
            else if(sub.equals("Salon at Home") || sub.equals("Beauty"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br7.jpg").into(banner);


                Add_eliment("1088","Pedicure","On Inspection","Get Professional services for your house","pd1.jpg","");
                Add_eliment("1089","Manicure","On Inspection","Get Professional services for your house","pd2.jpg","");
                Add_eliment("1090","Pedicure and Manicure Combo","On Inspection","Get Professional services for your house","pd3.jpg","");
                Add_eliment("1091","Facials and Clean-Ups","On Inspection","Get Professional services for your house","pd4.jpg","");
                Add_eliment("1092","Waxing-Normal","On Inspection","Get Professional services for your house","pd5.jpg","");
                Add_eliment("1093","Bleach","On Inspection","Get Professional services for your house","pd6.jpg","");
                Add_eliment("1094","Threading","On Inspection","Get Professional services for your house","pd7.jpg","");
                Add_eliment("1095","Detanning","On Inspection","Get Professional services for your house","pd8.jpg","");
                Add_eliment("1096","Seasoul Body Polish","On Inspection","Get Professional services for your house","pd9.jpg","");
                Add_eliment("1097","Seasoul Body Spa","On Inspection","Get Professional services for your house","pd10.jpg","");
                Add_eliment("1098","Massages","On Inspection","Get Professional services for your house","pd11.jpg","");
                Add_eliment("1099","Style My Hair","On Inspection","Get Professional services for your house","pd12.jpg","");
                Add_eliment("1100","Color My Hair","On Inspection","Get Professional services for your house","pd13.jpg","");
                Add_eliment("1101","L'Or\u00e9al Hair Spa","On Inspection","Get Professional services for your house","pd14.jpg","");
                Add_eliment("1102","Cut My Hair","On Inspection","Get Professional services for your house","pd15.jpg","");
                Add_eliment("1103","Matrix Spa Treatments","On Inspection","Get Professional services for your house","pd16.jpeg","");
                Add_eliment("1104","Matrix Hair Color","On Inspection","Get Professional services for your house","pd17.jpg","");
                Add_eliment("1105","L'Or\u00e9al Anti Dandruff Hair spa","On Inspection","Get Professional services for your house","pd18.jpg","");
                Add_eliment("1106","L'Or\u00e9al Permanent Hair Straightening","On Inspection","Get Professional services for your house","pd19.jpg","");
                Add_eliment("1107","L'Or\u00e9al Hair Smoothening","On Inspection","Get Professional services for your house","pd20.jpg","");

            }
            else if(sub.equals("Hair"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn5.png").into(banner);


                // The hair list repeats the last nine salon rows with the same ids and titles. So
                // the detail screen receives the same iid for one of these services whichever list
                // it came from.
                Add_eliment("1099","Style My Hair","On Inspection","Get Professional services for your house","pd12.jpg","");
                Add_eliment("1100","Color My Hair","On Inspection","Get Professional services for your house","pd13.jpg","");
                Add_eliment("1101","L'Or\u00e9al Hair Spa","On Inspection","Get Professional services for your house","pd14.jpg","");
                Add_eliment("1102","Cut My Hair","On Inspection","Get Professional services for your house","pd15.jpg","");
                Add_eliment("1103","Matrix Spa Treatments","On Inspection","Get Professional services for your house","pd16.jpg","");
                Add_eliment("1104","Matrix Hair Color","On Inspection","Get Professional services for your house","pd17.jpg","");
                Add_eliment("1105","L'Or\u00e9al Anti Dandruff Hair spa","On Inspection","Get Professional services for your house","pd18.jpg","");
                Add_eliment("1106","L'Or\u00e9al Permanent Hair Straightening","On Inspection","Get Professional services for your house","pd19.jpg","");
                Add_eliment("1107","L'Or\u00e9al Hair Smoothening","On Inspection","Get Professional services for your house","pd20.jpg","");



            }
            else if(sub.equals("Home Cleaning"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn9.jpg").into(banner);


                // Two rows here are categories: "Furniture And Furnishing" (66) and "Overhead
                // Water Storage Tank Cleaning" (67). Their titles match branches further down.
                // Some services appear twice under different ids, such as bathroom deep cleaning
                // as "56" and "63".
                Add_eliment("56","Bathroom Deep-Cleaning","On Inspection","Deep Cleaning of Bathroom","s42.jpeg","");
                Add_eliment("57","Kitchen Deep-Cleaning","On Inspection","Deep Cleaning of Kitchen","s43.jpg","");
                Add_eliment("58","Fabric Sofa Shampooing","On Inspection","Get Fabric Sofa Shampooing at Unbelievable Price","s44.jpg","");
                Add_eliment("59","Kitchen and Bathroom Deep-Cleaning","On Inspection","Deep Cleaning of Kitchen and Bathroom at attractive price","s45.jpg","");
                Add_eliment("60","General Cleaning Package(Without Machine)","On Inspection","General Cleaning of Entire House","s46.jpg","");
                Add_eliment("61","Deep Cleaning Package(With Machine)","On Inspection","Deep Cleaning of Entire House With Machine","s47.jpg","");
                Add_eliment("62","Bedroom Deep Cleaning","Click for more","Bedroom, Bathroom and Kitchen Deep Cleaning","s53.jpg","");
                Add_eliment("63","Bathroom Deep Cleaning","Click for more","Sofa Shampooing, Carpet Cleaning and Mattress Shampooing","s42.jpeg","");
                Add_eliment("64","Kitchen Deep Cleaning","On Inspection","Methodical Cleaning of Storage tank","s43.jpg","");
                Add_eliment("65","Kitchen and Bathroom Deep Cleaning","On Inspection","Beast way to a clean and shiny home","s45.jpg","");
                Add_eliment("66","Furniture And Furnishing","Click for more","Periodic service for cleaning your office","s49.jpg","");
                Add_eliment("67","Overhead Water Storage Tank Cleaning","On Inspection","Periodic service for cleaning your office","s50.jpg","");
                Add_eliment("68","General Cleaning(Manual Cleaning)","On Inspection","Periodic service for cleaning your office","s51.jpg","");
                Add_eliment("69","Office Cleaning","On Inspection","Periodic service for cleaning your office","s52.jpg","");

            }
            else if(sub.equals("Overhead Water Storage Tank Cleaning"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br8.jpg").into(banner);


                // Tank size rows use ids 70 to 73. The carpentry list reuses these ids for
                // different services, so iid alone does not identify a service across lists.
                Add_eliment("70","Water Tank(UP TO 1000 LTRS)","On Inspection","Get Professional services for your house","s55.jpg","");
                Add_eliment("71","Water Tank(1000 TO 2000 LTRS)","On Inspection","Get Professional services for your house","s56.jpg","");
                Add_eliment("72","Water Tank(2000 TO 5000 LTRS)","On Inspection","Get Professional services for your house","s57.jpg","");
                Add_eliment("73","Water Tank(ABOVE 5000 LTRS)","On Inspection","Get Professional services for your house","s58.jpg","");


            }
            else if(sub.equals("Personal Fitness"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br9.jpg").into(banner);


                // Seven fitness rows, ids 1070 to 1076, each opening the detail screen.
                Add_eliment("1070","Yoga & Meditation","On Inspection","Get Professional services for your house","ft1.jpg","");
                Add_eliment("1071","Dieticians & Weight Loss","On Inspection","Get Professional services for your house","ft2.jpg","");
                Add_eliment("1072","Fitness & Gym Trainers","On Inspection","Get Professional services for your house","ft3.jpg","");
                Add_eliment("1073","Sports Coach","On Inspection","Get Professional services for your house","ft4.jpg","");
                Add_eliment("1074","Zumba Classes","On Inspection","Get Professional services for your house","ft5.jpg","");
                Add_eliment("1075","Aerobics Classes","On Inspection","Get Professional services for your house","ft6.jpg","");
                Add_eliment("1076","Martial Arts","On Inspection","Get Professional services for your house","ft7.jpg","");


            }
            else if(sub.equals("Carpentry") || sub.equals("Carpenter") || sub.equals("General Carpentry Work")) {
                // Three labels share this carpentry list. "Bolt, Latch, Handle Work" (1080) is a
                // category whose title matches the next branch. "General Carpentry Work" is both a
                // branch label and a row title, but its id 1078 is not in the set, so tapping it
                // opens the detail screen instead of reloading this list.
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn14.jpg").into(banner);


                Add_eliment("1078", "General Carpentry Work", "Click for more", "Get Professional cleaning services for your house", "s59.jpeg", "");
                Add_eliment("1079", "Furniture Repair", "On Inspection", "Get Professional cleaning services for your house", "s60.jpg", "");
                Add_eliment("1080", "Bolt, Latch, Handle Work", "Click for more", "Get Professional cleaning services for your house", "s61.jpg", "");
                Add_eliment("1081", "Furniture Installation and Assembly", "Click for more", "Get Professional cleaning services for your house", "s62.jpg", "");
                Add_eliment("69", "Wooden Partition", "On Inspection", "Get Professional cleaning services for your house", "s63.jpg", "");
                Add_eliment("70", "Mesh", "On Inspection", "Get Professional cleaning services for your house", "s64.jpg", "");
                Add_eliment("71", "Making A New Sofa", "On Inspection", "Get Professional cleaning services for your house", "s65.jpg", "");
                Add_eliment("72", "Bed", "On Inspection", "Get Professional cleaning services for your house", "s66.jpg", "");
                Add_eliment("73", "Other Carpentry Services", "On Inspection", "Get Professional cleaning services for your house", "s67.jpg", "");
            }
            else if(sub.equals("Bolt, Latch, Handle Work"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn15.jpg").into(banner);


                // Seven hardware rows, ids 74 to 80. They are reached from the carpentry list's
                // category row or by passing this label directly.
                Add_eliment("74","Door Stopper","On Inspection","Get Professional cleaning services for your house","s68.jpg","");
                Add_eliment("75","Handle","On Inspection","Get Professional cleaning services for your house","s69.jpg","");
                Add_eliment("76","Door Chain","On Inspection","Get Professional cleaning services for your house","s70.jpg","");
                Add_eliment("77","Door Latch","On Inspection","Get Professional cleaning services for your house","s71.jpg","");
                Add_eliment("78","Hinges","On Inspection","Get Professional cleaning services for your house","s72.jpg","");
                Add_eliment("79","Door Peephole","On Inspection","Get Professional cleaning services for your house","s73.jpg","");
                Add_eliment("80","Other","On Inspection","Get Professional cleaning services for your house","s74.jpg","");

            }

            else if(sub.equals("Company Registration"))
            {
                // No banner is loaded in this branch. Id "2214" is used by two different rows
                // here.
                Add_eliment("2212","Royal Chartered Companies","On Inspection","Get Professional services for your house","cm1.jpg","");
                Add_eliment("2213","Registered or Incorporated Companies","On Inspection","Get Professional services for your house","cm2.jpg","");
                Add_eliment("2214","Registered or Incorporated Companies","On Inspection","Get Professional services for your house","cm3.jpg","");
                Add_eliment("2214","Companies Limited By Shares","On Inspection","Get Professional services for your house","cm4.jpg","");
                Add_eliment("2215","Companies Limited By Guarantee","On Inspection","Get Professional services for your house","cm5.jpg","");
                Add_eliment("2216","Unlimited Companies","On Inspection","Get Professional services for your house","cm6.jpg","");
                Add_eliment("2217","Public Company (or Public Limited Company)","On Inspection","Get Professional services for your house","cm7.jpg","");
                Add_eliment("2218","Private Company (or Private Limited Company)","On Inspection","Get Professional services for your house","cm8.jpg","");
                Add_eliment("2219","One Person Company","On Inspection","Get Professional services for your house","cm9.jpg","");

            }

            else if(sub.equals("Painting")) {
                // Four painting rows with ids "2" to "5", all leading to the detail screen.
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn6.jpg").into(banner);

                Add_eliment("2", "Interior Painting", "Click for more", "Get Professional services for your house", "int1.jpg", "");
                Add_eliment("3", "Exterior Painting", "Click for more", "Get Professional services for your house", "int2.jpg", "");
                Add_eliment("4", "Decorative Painting", "Click for more", "Get Professional services for your house", "int3.jpg", "");
                Add_eliment("5", "Interior  + Exterior Painting", "Click for more", "Get Professional services for your house", "int4.jpg", "");
            }

            else if(sub.equals("Plumbing") || sub.equals("Plumber"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br11.jpg").into(banner);


                // Seventeen of these nineteen rows share id "129", so the detail screen gets the
                // same iid for all of them. Their titles, images and other extras still differ by
                // row.
                Add_eliment("127","General Plumbing Work","On Inspection","Get Professional services for your house","pl1.jpg","");
                Add_eliment("128","Towel Rod/Hanger","On Inspection","Get Professional services for your house","pl2.jpeg","");
                Add_eliment("129","Soap Holder","On Inspection","Get Professional services for your house","pl3.jpg","");
                Add_eliment("129","Toilet Paper Holder","On Inspection","Get Professional services for your house","pl4.jpg","");
                Add_eliment("129","Tap","On Inspection","Get Professional services for your house","pl5.jpg","");
                Add_eliment("129","Shower","On Inspection","Get Professional services for your house","pl6.jpg","");
                Add_eliment("129","WC Jet","On Inspection","Get Professional services for your house","pl7.png","");
                Add_eliment("129","Face Mirror (small upto 50 cm)","On Inspection","Get Professional services for your house","pl8.jpg","");
                Add_eliment("129","Face Mirror (50-100 cm)","On Inspection","Get Professional services for your house","pl9.jpg","");
                Add_eliment("129","Face Mirror (100-200 cm)","On Inspection","Get Professional services for your house","pl10.jpg","");
                Add_eliment("129","Wash basin drain (straight standard style)","On Inspection","Get Professional services for your house","pl11.jpg","");
                Add_eliment("129","Commode western style (standard floor mounted)","On Inspection","Get Professional services for your house","pl12.jpg","");
                Add_eliment("129","Commode cover","On Inspection","Get Professional services for your house","pl13.jpg","");
                Add_eliment("129","Wash basin (standard style)","On Inspection","Get Professional services for your house","pl14.jpg","");
                Add_eliment("129","Washing machine connection (standard fittings)","On Inspection","Get Professional services for your house","pl15.jpg","");
                Add_eliment("129","Flush tank","On Inspection","Get Professional services for your house","pl16.jpg","");
                Add_eliment("129","Loft water tank (500-1000 litre) - inside house","On Inspection","Get Professional services for your house","pl17.jpg","");
                Add_eliment("129","Loft water tank (1000-2000 litre) - inside house","On Inspection","Get Professional services for your house","pl17.jpg","");
                Add_eliment("129","Flush tank servicing","On Inspection","Get Professional services for your house","pl18.png","");


            }

            else if(sub.equals("Insurance"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br12.jpg").into(banner);

                // Ids 127, 128 and 129 here are the same strings as the first plumbing ids, but
                // they name insurance products.
                Add_eliment("127","Life Insurance","On Inspection","Get Professional services for your house","in1.jpg","");
                Add_eliment("128","Health Insurance","On Inspection","Get Professional services for your house","in2.jpg","");
                Add_eliment("129","General Insurance","On Inspection","Get Professional services for your house","in3.png","");

            }
            else if(sub.equals("Pooja"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br13.jpg").into(banner);

                // Pooja rows use ids 122 to 126, with "126" repeated for the last three. The tax
                // filing list reuses ids 122 to 126 for unrelated services.
                Add_eliment("122","Vivah","On Inspection","Get Professional services for your house","va1.png","");
                Add_eliment("123","Maha-Mrtiyunjay Jap Puja","On Inspection","Get Professional services for your house","va3.jpg","");
                Add_eliment("124","5 Days Vastu Shanti Puja","On Inspection","Get Professional services for your house","va4.jpg","");
                Add_eliment("125","Vastu Shanti Puja for 1 day","On Inspection","Get Professional services for your house","va5.jpg","");
                Add_eliment("126","SunderKand Puja","On Inspection","Get Professional services for your house","va6.jpg","");
                Add_eliment("126","Satyanarayana Puja","On Inspection","Get Professional services for your house","va7.jpg","");
                Add_eliment("126","Durga Sapt-Sati Puja","On Inspection","Get Professional services for your house","va2.jpg","");

            }
            else if(sub.equals("Tax Filing Service"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br14.jpg").into(banner);


                // Five document service rows. Their ids overlap the pooja list, as noted there.
                Add_eliment("122","Tax Filing","On Inspection","Get Professional services for your house","tx1.jpg","");
                Add_eliment("123","Passport","On Inspection","Get Professional services for your house","tx2.jpg","");
                Add_eliment("124","Pan-card","On Inspection","Get Professional services for your house","tx3.jpg","");
                Add_eliment("125","CIN, TIN, DIN","On Inspection","Get Professional services for your house","tx5.jpg","");
                Add_eliment("126","MSME,GSTIN","On Inspection","Get Professional services for your house","tx4.jpg","");


            }
            else if(sub.equals("Flowers and gift"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br15.png").into(banner);


                // Five gift rows, ids 117 to 121. They are repeated unchanged in the fallback
                // list.
                Add_eliment("117","Colourful Mixed Roses Bouquet","On Inspection","Get Professional services for your house","fl1.jpg","");
                Add_eliment("118","Personalized Cushion Gift","On Inspection","Get Professional services for your house","fl2.jpg","");
                Add_eliment("119","Butterscotch Cake","On Inspection","Get Professional services for your house","fl3.jpg","");
                Add_eliment("120","Good Luck Three Layer Bamboo Plant","On Inspection","Get Professional services for your house","fl4.jpg","");
                Add_eliment("121","Red Roses with Cake","On Inspection","Get Professional services for your house","fl5.jpg","");

            }
            else if(sub.equals("My Home, My Package"))
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/bn10.jpg").into(banner);


                // Same ids, titles and images as seven home cleaning rows, in a different order.
                // The furniture row says "On Inspection" here but "Click for more" in the home
                // cleaning list. Ids 66 and 67 route to their sub-lists here too.
                Add_eliment("57","Kitchen Deep-Cleaning","On Inspection","Deep Cleaning of Kitchen","s43.jpg","");
                Add_eliment("66","Furniture And Furnishing","On Inspection","Periodic service for cleaning your office","s49.jpg","");
                Add_eliment("67","Overhead Water Storage Tank Cleaning","On Inspection","Periodic service for cleaning your office","s50.jpg","");
                Add_eliment("68","General Cleaning(Manual Cleaning)","On Inspection","Periodic service for cleaning your office","s51.jpg","");
                Add_eliment("62","Bedroom Deep Cleaning","Click for more","Bedroom, Bathroom and Kitchen Deep Cleaning","s53.jpg","");
                Add_eliment("59","Kitchen and Bathroom Deep-Cleaning","On Inspection","Deep Cleaning of Kitchen and Bathroom at attractive price","s45.jpg","");
                Add_eliment("60","General Cleaning Package(Without Machine)","On Inspection","General Cleaning of Entire House","s46.jpg","");

            }
            else if(sub.equals("Furniture And Furnishing") )
            {
                Picasso.with(Services.this).load("http://cdn.example/bimg/br16.jpg").into(banner);


                // In this list, id 59 means sofa shampooing, while in the home cleaning list 59 is
                // kitchen and bathroom cleaning.
                Add_eliment("59","Fabric Sofa Shampooing","On Inspection","Get Fabric Sofa Shampooing at Unbelievable Price","s44.jpg","");
                Add_eliment("60","Carpet Shampooing","On Inspection","Get Professional cleaning services for your house","s54.jpg","");


            }
            else
            {
                // Fallback for any label no branch matched, for example a mistyped category title.
                // It builds fourteen rows copied from the tax, pooja, insurance and gift lists,
                // and two of them share id "122".
                Picasso.with(Services.this).load("http://cdn.example/bimg/br10.jpg").into(banner);
                Add_eliment("122","Tax Filing","On Inspection","Get Professional services for your house","tx1.jpg","");
                Add_eliment("123","Passport","On Inspection","Get Professional services for your house","tx2.jpg","");
                Add_eliment("124","Pan-card","On Inspection","Get Professional services for your house","tx3.jpg","");

                Add_eliment("122","Vivah","On Inspection","Get Professional services for your house","va1.png","");
                Add_eliment("126","SunderKand Puja","On Inspection","Get Professional services for your house","va6.jpg","");
                Add_eliment("126","Satyanarayana Puja","On Inspection","Get Professional services for your house","va7.jpg","");

                Add_eliment("127","Life Insurance","On Inspection","Get Professional services for your house","in1.jpg","");
                Add_eliment("128","Health Insurance","On Inspection","Get Professional services for your house","in2.jpg","");
                Add_eliment("129","General Insurance","On Inspection","Get Professional services for your house","in3.png","");

                Add_eliment("117","Colourful Mixed Roses Bouquet","On Inspection","Get Professional services for your house","fl1.jpg","");
                Add_eliment("118","Personalized Cushion Gift","On Inspection","Get Professional services for your house","fl2.jpg","");
                Add_eliment("119","Butterscotch Cake","On Inspection","Get Professional services for your house","fl3.jpg","");
                Add_eliment("120","Good Luck Three Layer Bamboo Plant","On Inspection","Get Professional services for your house","fl4.jpg","");
                Add_eliment("121","Red Roses with Cake","On Inspection","Get Professional services for your house","fl5.jpg","");
            }

        }


        // The list is looked up and bound only after the arrays are filled, so the adapter's first
        // getCount already sees the full row count.
        mListView=(ListView)findViewById(R.id.ListView);
        mListView.setVisibility(View.VISIBLE);

        // The adapter is an inner class that reads the activity's arrays directly and keeps no
        // copy of them.
        CustomAdopter adopter=new CustomAdopter();

        mListView.setAdapter(adopter);

        // The clicked position indexes the same arrays the adapter drew from; no header views are
        // added to this list that would shift positions.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The long id parameter of onItemClick shadows the id array field, so the field
                // must be reached as Services.this.id. The listener's own id argument is whatever
                // getItemId returns, which here is just the position.
                String i=Services.this.id[position];

                // These entries are categories: open another list for them instead of the detail page
                if(i.equals("2167") || i.equals("2168") || i.equals("2169") || i.equals("2202") || i.equals("66") || i.equals("30") || i.equals("67") || i.equals("83") || i.equals("86") || i.equals("87") || i.equals("1080")) {

                    // A category row reopens this same screen, and its title becomes the next
                    // "name". For example, "Doctor's" (id 2167) shows the doctor list. A
                    // category's title must therefore exactly match a branch label, or the
                    // fallback list appears. Every entry that shares an id in the set above is
                    // routed this way, whatever its title.
                    Intent k = new Intent(Services.this, Services.class);
                    k.putExtra("name", Services.this.NAME[position]);
                    // The sub-category opens as a new screen on top of this one. Pressing back
                    // there runs the overridden onBackPressed and starts the main screen rather
                    // than returning here.
                    startActivity(k);

                }
                else {

                    // A detail row passes every field of the row plus the current label. "img"
                    // carries only the file name, not the prefixed address, and "page" is always
                    // an empty string from this screen.
                    Intent j = new Intent(Services.this, Discription.class);

                    j.putExtra("iid", Services.this.id[position]);
                    j.putExtra("name", Services.this.NAME[position]);
                    j.putExtra("sdis", Services.this.DISCRIPTION[position]);
                    // The status text held in ADDRESS travels under the key "cost".
                    j.putExtra("cost", Services.this.ADDRESS[position]);
                    j.putExtra("img", Services.this.images[position]);
                    j.putExtra("ldis", Services.this.ldiscription[position]);
                    // The current category label goes with the row, so the detail screen knows
                    // which list it came from.
                    j.putExtra("sub", Services.this.sub);
                    j.putExtra("page","");
                    startActivity(j);

                }

            }
        });


    }

    /**
     * Adapter over the six parallel arrays. It only reads them, and every method takes a list
     * position as the shared index.
     */
    class CustomAdopter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count comes from id alone. This is valid because Add_eliment keeps all six
            // arrays the same length.
            return id.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is the row's id string.
            return id[position];
        }


        @Override
        public long getItemId(int position) {
            // The position doubles as the row id. The click handler uses the position it receives,
            // not this value, to find a row's data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new row and never reuses convertView, so every row scrolled
            // into view builds fresh views and starts a fresh image request. With a null root, the
            // inflater does not apply the row root's layout parameters from the XML.
            View view=getLayoutInflater().inflate(R.layout.doneinitiated,null);

            TextView name=(TextView)view.findViewById(R.id.name);
            TextView Discription=(TextView)view.findViewById(R.id.discription);
            TextView Cost=(TextView)view.findViewById(R.id.cost);

            CircleImageView img=(CircleImageView)view.findViewById(R.id.img);

            // The full image address is urlAddress plus the row's file name. For "el1.jpg" it is
            // the prefix followed by "el1.jpg". Picasso fetches it asynchronously into the
            // circular image view.
            Picasso.with(Services.this).load(urlAddress+images[position]).into(img);

            // Title, subtitle and status fill the three text views; the status text lands in the
            // view named cost.
            name.setText(NAME[position]);
            Discription.setText(DISCRIPTION[position]);
            Cost.setText(ADDRESS[position]);

            return view;
        }
    }

    /**
     * Runs after onCreate has created myDb. It builds the cart badge and wires the cart click on
     * the custom action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The cart area, count text and badge card all live inside the action view of the
        // action_search menu item, so that item must have an action view containing these three
        // ids.
        RelativeLayout rl=(RelativeLayout)menu.findItem(R.id.action_search).getActionView().findViewById(R.id.cart);
        TextView count=(TextView)menu.findItem(R.id.action_search).getActionView().findViewById(R.id.count);
        CardView pro=(CardView) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.pro);

        // The badge shows the cart rows as of menu creation; the click check below reads them
        // again, as a service may have been added since.
        ros=myDb.getdata("cart","cart");

        // With zero rows the badge card is hidden entirely. Any other count shows it with the
        // number, so three cart rows show "3".
        if(ros.getCount()==0)
        {
            pro.setVisibility(View.GONE);
        }
        else
        {
            pro.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int count into text. Passing a bare int to setText
            // would instead be read as a string resource id.
            count.setText(ros.getCount()+"");

        }

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Opening the cart is blocked when the cart has no rows, and a toast is
                    // shown instead.
                    ros.close();
                    // The earlier cursor is closed before the field is replaced, so at most one
                    // cart cursor is held open per click.
                    ros=myDb.getdata("cart","cart");
                    if(ros.getCount()==0)
                    {
                        Toast.makeText(Services.this,"Cart is empty!",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // The cart opens as a new screen on top of this one.
                        startActivity(new Intent(Services.this,Cart.class));
                    }

            }
        });



        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The up arrow starts the main screen as a new activity rather than finishing this one;
        // returning true marks the navigation as handled.
        startActivity(new Intent(this,MainActivity.class));
        return true;
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back does not finish this screen. It starts the
        // main screen on top instead.
        startActivity(new Intent(this,MainActivity.class));
    }
}
