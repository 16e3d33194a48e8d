/*
 * Shows a fixed catalogue of services as a scrollable list and passes the tapped entry to a detail
 * screen. On a new instance, onCreate fills six parallel string arrays through Add_eliment, one
 * call per row. It then binds them to the ListView through the inner CustomAdopter, which reads
 * the arrays by position. A row click copies that row's values from all six arrays into an Intent
 * for Discription, while the action-bar menu shows a cart badge counted from a cursor over myDb
 * and opens Cart or shows a toast when tapped. Back and Up both replace this screen with
 * MainActivity.
 */
package com.torralor.bulaloo.service;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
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
 * The catalogue lives in instance fields, so each new instance of this activity starts with empty
 * arrays and refills them in onCreate.
 */
public class Category extends AppCompatActivity {

    /**
     * id, NAME, ADDRESS, DISCRIPTION, images and ldiscription are parallel arrays. Index i in each
     * one describes the same row, so all six must always have the same length. Only Add_eliment
     * grows them, and it grows all six in one call.
     */
    String [] id;
    String [] NAME;
    String [] ADDRESS;
    String [] DISCRIPTION;
    /**
     * images holds bare file names; urlAddress is put in front of each one when it is loaded.
     */
    String [] images;
    /**
     * ldiscription is empty for most rows and, for a few, holds text with markup such as <b> and
     * <br/>. It is passed on unchanged as the ldis extra.
     */
    String [] ldiscription;
    /**
     * Bound to CustomAdopter in onCreate; the click listener on it turns a position into an
     * Intent.
     */
    private ListView mListView;
    /**
     * Prefix for every image request. Banner and row file names are appended with no separator, so
     * a name such as el1.jpg becomes a full path only because this value already ends with a
     * slash.
     */
    static final String urlAddress="http://images.example/bimg/";
    /**
     * banner only receives an image inside the seeding branch of onCreate.
     */
    ImageView banner;
    /**
     * myDb is created in onCreate, which the activity lifecycle runs before onCreateOptionsMenu,
     * so the menu code can query it.
     */
    DataBaseHelper myDb;
    /**
     * ros is shared by the menu build and the cart click handler; each tap closes the cursor
     * currently held here before storing a new one.
     */
    Cursor ros;

    /**
     * Starting every array at length zero lets Add_eliment grow them from nothing and makes the
     * id.length check in onCreate true on a new instance.
     */
    public Category(){
        // Empty arrays rather than null, so id.length and Arrays.copyOf work before any row
        // exists.
        id=new String[0];
        NAME=new String[0];
        ADDRESS=new String[0];
        DISCRIPTION=new String[0];
        images=new String[0];
        ldiscription=new String[0];
    }

    /**
     * Appends one row by growing each array by one slot with Arrays.copyOf and writing the new
     * value into the last index. Example: with 3 rows, id becomes length 4 and id_ini lands at
     * id[3]; the other five arrays get their values at index 3 too, keeping them aligned. Values
     * are stored as given, with no checks.
     */
    public void Add_eliment( String id_ini, String NAME_ini, String ADDRESS_ini, String DISCRIPTION_ini, String images_ini, String ldis_ini ) {
        // copyOf returns a new array one longer, with null in the added last slot; the next line
        // fills that slot.
        id = Arrays.copyOf(id, id.length + 1);
        // id.length-1 is read after the reassignment, so it points at the new slot and not the old
        // last row.
        id[id.length-1] = id_ini;
        NAME = Arrays.copyOf(NAME, NAME.length + 1);
        NAME[NAME.length-1] = NAME_ini;
        ADDRESS = Arrays.copyOf(ADDRESS, ADDRESS.length + 1);
        ADDRESS[ADDRESS.length-1] = ADDRESS_ini;
        DISCRIPTION = Arrays.copyOf(DISCRIPTION, DISCRIPTION.length + 1);
        DISCRIPTION[DISCRIPTION.length-1] = DISCRIPTION_ini;
        images = Arrays.copyOf(images, images.length + 1);
        images[images.length-1] = images_ini;
        ldiscription = Arrays.copyOf(ldiscription, ldiscription.length + 1);
        // ldiscription is grown last. Each copy-and-assign pair must stay together and run once
        // per call, or a row's fields would end up at different indexes.
        ldiscription[ldiscription.length-1] = ldis_ini;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the action bar calls.
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or banner and mListView
        // would come back null.
        setContentView(R.layout.activity_services);
        // getSupportActionBar returns null when the theme has no action bar, so this call and the
        // subtitle call need an action-bar theme.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // force portrait mode
        // Set once here; the rows themselves do not change the action bar.
        getSupportActionBar().setSubtitle("Service Category");

        // Looked up after setContentView, so it refers to the banner view in activity_services.
        banner=(ImageView)findViewById(R.id.banner);
        // DataBaseHelper is built with this activity as its context and kept in myDb for the
        // menu's cart queries.
        myDb=new DataBaseHelper(this);
        // On a new instance the arrays are empty, so this branch fills the catalogue; the guard
        // only skips seeding when rows already exist.
        if(id.length==0){
            // Picasso loads the banner asynchronously into the ImageView and returns at once, so
            // seeding and list setup do not wait for the download.
            Picasso.with(Category.this).load(urlAddress+"br2.jpg").into(banner);
            // Each call adds one row. The order of calls is the list order and also the position
            // the click handler uses. Arguments are the id, the name, the ADDRESS text shown in
            // the cost view, the short description, the image file name and the ldiscription.
            Add_eliment("2170", "Allergists/Immunologists", "Click for more", "Get Professional services for your house", "drp1.jpg", "");
            Add_eliment("2171", "Cardiologists", "Click for more", "Get Professional services for your house", "drp2.jpg", "");
            Add_eliment("2172", "Dermatologists", "Click for more", "Get Professional services for your house", "drp3.jpg", "");
            Add_eliment("2173", "Endocrinologists", "On Inspection", "Get Professional services for your house", "drp4.jpg", "");
            Add_eliment("2174", "Family Physicians", "On Inspection", "Get Professional services for your house", "drp5.jpg", "");
            Add_eliment("2175", "Gastroenterologists", "On Inspection", "Get Professional services for your house", "drp6.jpg", "");
            Add_eliment("2176", "Neurologists", "On Inspection", "Get Professional services for your house", "drp7.jpg", "");
            Add_eliment("2177", "Ophthalmologists", "On Inspection", "Get Professional services for your house", "drp8.jpg", "");
            Add_eliment("2178", "Psychiatrists", "On Inspection", "Get Professional services for your house", "drp9.jpg", "");

            // Rows are grouped by kind of service, and a block's place in this sequence decides
            // where its rows appear in the list.
            Add_eliment("2179", "Residential Architect", "Click for more", "Get Professional services for your house", "arp1.jpg", "");
            Add_eliment("2180", "Commercial Architect ", "Click for more", "Get Professional services for your house", "arp2.jpg", "");
            Add_eliment("2181", "Interior Designer", "Click for more", "Get Professional services for your house", "arp3.jpg", "");
            Add_eliment("2182", "Green Design Architect", "On Inspection", "Get Professional services for your house", "arp4.jpg", "");
            Add_eliment("2183", "Landscape Architect", "On Inspection", "Get Professional services for your house", "arp5.jpg", "");
            Add_eliment("2184", "Urban Designer", "On Inspection", "Get Professional services for your house", "arp6.jpg", "");
            Add_eliment("2185", "Industrial Architect", "On Inspection", "Get Professional services for your house", "arp7.jpg", "");

            Add_eliment("2186", "Personal Injury Lawyer", "Click for more", "Get Professional services for your house", "lw1.jpg", "");
            Add_eliment("2187", "Estate Planning Lawyer", "Click for more", "Get Professional services for your house", "lw2.jpg", "");
            Add_eliment("2188", "Bankruptcy Lawyer", "Click for more", "Get Professional services for your house", "lw3.jpg", "");
            Add_eliment("2189", "Intellectual Property Lawyer", "On Inspection", "Get Professional services for your house", "lw4.jpg", "");
            Add_eliment("2190", "Employment Lawyer", "On Inspection", "Get Professional services for your house", "lw5.jpg", "");
            Add_eliment("2191", "Corporate Lawyer", "On Inspection", "Get Professional services for your house", "lw6.jpg", "");
            Add_eliment("2192", "Immigration Lawyer", "On Inspection", "Get Professional services for your house", "lw7.jpg", "");
            Add_eliment("2193", "Criminal Lawyer", "On Inspection", "Get Professional services for your house", "lw8.jpg", "");
            Add_eliment("2194", "Medical Malpractice Lawyer", "On Inspection", "Get Professional services for your house", "lw9.jpg", "");
            Add_eliment("2195", "Tax Lawyer", "On Inspection", "Get Professional services for your house", "lw10.jpg", "");
            Add_eliment("2196", "Family Lawyer", "On Inspection", "Get Professional services for your house", "lw11.jpg", "");


            // id values are not tied to position; the list and the click handler look rows up only
            // by index, and the id is passed on only as an extra.
            Add_eliment("2203", "CPA: Certified Public Accountant", "Click for more", "Get Professional services for your house", "acn2.jpg", "");
            Add_eliment("2204", "Forensic accountant", "Click for more", "Get Professional services for your house", "acn3.jpg", "");
            Add_eliment("2205", "Auditor", "Click for more", "Get Professional services for your house", "acn4.jpg", "");
            Add_eliment("2206", "Management accountant", "On Inspection", "Get Professional services for your house", "acn5.jpg", "");
            Add_eliment("2207", "Cost accountant", "On Inspection", "Get Professional services for your house", "acn6.jpg", "");
            Add_eliment("2208", "Government accountant", "On Inspection", "Get Professional services for your house", "acn7.jpg", "");
            Add_eliment("2209", "Project accountant", "On Inspection", "Get Professional services for your house", "acn8.jpg", "");
            Add_eliment("2210", "Investment accountant", "On Inspection", "Get Professional services for your house", "acn9.jpg", "");
            Add_eliment("2211", "Staff accountant", "On Inspection", "Get Professional services for your house", "acn10.jpg", "");

            // ids here are small numbers, while neighbouring blocks use ids in the thousands.
            // Since ids are only carried as the iid extra, their range does not affect what is
            // shown.
            Add_eliment("7", "General Electrical Work", "Click for more", "Get Professional services for your house", "el1.jpg", "");
            Add_eliment("8", "Ceiling Fan", "Click for more", "Get Professional services for your house", "el2.png", "");
            Add_eliment("9", "Wall Mounted Fan", "Click for more", "Get Professional services for your house", "el3.jpg", "");
            Add_eliment("10", "Exhaust Fan", "On Inspection", "Get Professional services for your house", "el4.png", "");
            // One of the few rows with a non-empty ldiscription; its markup reaches Discription
            // through the ldis extra exactly as written.
            Add_eliment("11", "Tube Light ", "On Inspection", "Get Professional services for your house", "el5.jpg", "<b>></b> All wiring work is undertaken<br/><b>></b> The scope of work will be determined after inspection by our electrician at your premises");
            Add_eliment("12", "Fancy Light", "On Inspection", "Get Professional services for your house", "el3.jpg", "<b>></b> We undertake all electrical related services<br/><b>></b> The scope of work will be determined after inspection by our Electrician at your premises");
            Add_eliment("13", "Home Theatre", "Click for more", "Get Professional services for your house", "el6.jpg", "");
            Add_eliment("14", "Switch, Socket, Bulb Holder", "Click for more", "Get Professional services for your house", "s1.jpg", "");
            Add_eliment("15", "Door bell", "Click for more", "Get Professional services for your house", "el7.jpg", "");
            Add_eliment("16", "Electric chimney for kitchen", "Click for more", "Get Professional services for your house", "el8.jpg", "");
            Add_eliment("17", "Cooler", "Click for more", "Get Professional services for your house", "s2.jpg", "");
            Add_eliment("18", "Wall mounted LCD/LED Television - small (upto 30)", "Click for more", "Get Professional services for your house", "el9.jpg", "");
            Add_eliment("19", "Wall mounted LCD/LED Television - medium (31 to 44)", "Click for more", "Get Professional services for your house", "el10.jpg", "");
            Add_eliment("20", "Wall mounted LCD/LED Television - large (45 to 60)", "Click for more", "Get Professional services for your house", "el11.jpg", "");
            // The long ldiscription text here is shown nowhere in this list; only Discription
            // receives it.
            Add_eliment("21", "Invertern", "Click for more", "Get Professional services for your house", "s4.jpg", "<b>></b> Rate - Includes labour charges only. Any parts that require replacement will be extra, based on actuals<br/><b>></b> Fitting or Installation of Inverters - Fitting or installation of inverter at the desired location<br/><b>></b> Uninstallation of Inverters - Uninstallation of inverter from the existing location<br/><b>></b> Note - Additional work to be done will be determined post the inspection done by our Electrician at your premises");
            Add_eliment("22", "Wiring", "Click for more", "Get Professional services for your house", "s5.jpg", "");
            Add_eliment("23", "Servicing of Fan", "Click for more", "Get Professional services for your house", "el13.jpg", "");
            Add_eliment("24", "Tube Light/Fancy Light Repair", "Click for more", "Get Professional services for your house", "el14.jpg", "");
            Add_eliment("25", "Switch/Socket Replacement", "Click for more", "Get Professional services for your house", "el15.jpg", "");
            Add_eliment("26", "Main Circuit Panel/Meter board", "Click for more", "Get Professional services for your house", "el16.jpg", "");
            Add_eliment("27", "Changeover switch", "Click for more", "Get Professional services for your house", "el17.jpg", "");
            Add_eliment("28", "MCB", "Click for more", "Get Professional services for your house", "el18.png", "");

            Add_eliment("31", "Television", "On Inspection", "Get Quality Refrigerator Services", "s39.jpg", "");
            Add_eliment("32", "Washing Machine", "On Inspection", "Get Installation/ Un-installation and Repair at Unbelievable Price", "s35.jpeg", "");
            Add_eliment("33", "Refrigerator", "On Inspection", "Get Quality Water Purifier Services", "s36.jpg", "");
            Add_eliment("34", "Air Cooler Repair", "On Inspection", "Get professional  TV Installation services", "s40.jpg", "");
            Add_eliment("35", "Geyser Repair", "On Inspection", "Microwave Oven Repaired from Us at Unbelievable Price", "s37.jpeg", "");
            Add_eliment("36", "Microwave Oven", "Click for more", "Get High Quality Ac services", "s40.jpg", "");

            Add_eliment("38", "AC Wet Servicing", "On Inspection", "Get Professional services for your house", "s29.jpg", "");
            Add_eliment("39", "AC Installation", "On Inspection", "Get Professional services for your house", "s30.jpg", "");
            Add_eliment("40", "AC Uninstallation", "On Inspection", "Get Professional services for your house", "s31.jpg", "");
            Add_eliment("41", "AC Gas Top Up", "On Inspection", "Get Professional services for your house", "s32.jpg", "");
            Add_eliment("42", "AC Gas Refill", "On Inspection", "Get Professional services for your house", "s33.png", "");
            Add_eliment("43", "AC Repair", "On Inspection", "Get Professional services for your house", "s34.jpg", "");

            Add_eliment("113", "Doctor's Appointment", "On Inspection", "Get Professional services for your house", "dr1.jpg", "");
            Add_eliment("114", "Doctors on Door Steps", "On Inspection", "Get Professional services for your house", "dr2.jpg", "");
            Add_eliment("115", "Book a Hospital Sheet", "On Inspection", "Get Professional services for your house", "dr3.jpg", "");
            Add_eliment("116", "Pathology for Health Test", "On Inspection", "Get Professional services for your house", "dr4.jpg", "");

            Add_eliment("45", "General Pest Control", "On Inspection", "Get Professional services for your house", "s16.jpg", "");
            Add_eliment("46", "Cockroach Control", "On Inspection", "Get Professional services for your house", "s17.jpg", "");
            Add_eliment("47", "Termite Control", "On Inspection", "Get Professional services for your house", "s18.png", "");
            Add_eliment("48", "Bed Bugs", "On Inspection", "Get Professional services for your house", "s19.jpg", "");
            Add_eliment("49", "Malaria Control", "On Inspection", "Get Professional services for your house", "s20.jpg", "");
            Add_eliment("50", "Dengue Control", "On Inspection", "Get Professional services for your house", "s21.jpg", "");
            Add_eliment("51", "Ant Control", "On Inspection", "Get Professional services for your house", "s22.jpg", "");
            Add_eliment("52", "Rodent Control", "On Inspection", "Get Professional services for your house", "s23.jpg", "");
            Add_eliment("53", "Wood Borer Control", "On Inspection", "Get Professional services for your house", "s24.png", "");
            Add_eliment("54", "Mosquito Control", "On Inspection", "Get Professional services for your house", "s25.jpg", "");

            Add_eliment("1088", "Pedicure", "On Inspection", "Get Professional services for your house", "pd1.jpg", "");
            Add_eliment("1089", "Manicure", "On Inspection", "Get Professional services for your house", "pd2.jpg", "");
            Add_eliment("1090", "Pedicure and Manicure Combo", "On Inspection", "Get Professional services for your house", "pd3.jpg", "");
            Add_eliment("1091", "Facials and Clean-Ups", "On Inspection", "Get Professional services for your house", "pd4.jpg", "");
            Add_eliment("1092", "Waxing-Normal", "On Inspection", "Get Professional services for your house", "pd5.jpg", "");
            Add_eliment("1093", "Bleach", "On Inspection", "Get Professional services for your house", "pd6.jpg", "");
            Add_eliment("1094", "Threading", "On Inspection", "Get Professional services for your house", "pd7.jpg", "");
            Add_eliment("1095", "Detanning", "On Inspection", "Get Professional services for your house", "pd8.jpg", "");
            Add_eliment("1096", "Seasoul Body Polish", "On Inspection", "Get Professional services for your house", "pd9.jpg", "");
            Add_eliment("1097", "Seasoul Body Spa", "On Inspection", "Get Professional services for your house", "pd10.jpg", "");
            Add_eliment("1098", "Massages", "On Inspection", "Get Professional services for your house", "pd11.jpg", "");
            Add_eliment("1099", "Style My Hair", "On Inspection", "Get Professional services for your house", "pd12.jpg", "");
            Add_eliment("1100", "Color My Hair", "On Inspection", "Get Professional services for your house", "pd13.jpg", "");
            Add_eliment("1101", "L'Oréal Hair Spa", "On Inspection", "Get Professional services for your house", "pd14.jpg", "");
            Add_eliment("1102", "Cut My Hair", "On Inspection", "Get Professional services for your house", "pd15.jpg", "");
            Add_eliment("1103", "Matrix Spa Treatments", "On Inspection", "Get Professional services for your house", "pd16.jpeg", "");
            Add_eliment("1104", "Matrix Hair Color", "On Inspection", "Get Professional services for your house", "pd17.jpg", "");
            Add_eliment("1105", "L'Oréal Anti Dandruff Hair spa", "On Inspection", "Get Professional services for your house", "pd18.jpg", "");
            Add_eliment("1106", "L'Oréal Permanent Hair Straightening", "On Inspection", "Get Professional services for your house", "pd19.jpg", "");
            Add_eliment("1107", "L'Oréal Hair Smoothening", "On Inspection", "Get Professional services for your house", "pd20.jpg", "");
            Add_eliment("1099", "Style My Hair", "On Inspection", "Get Professional services for your house", "pd12.jpg", "");
            Add_eliment("1100", "Color My Hair", "On Inspection", "Get Professional services for your house", "pd13.jpg", "");
            Add_eliment("1101", "L'Oréal Hair Spa", "On Inspection", "Get Professional services for your house", "pd14.jpg", "");
            Add_eliment("1102", "Cut My Hair", "On Inspection", "Get Professional services for your house", "pd15.jpg", "");
            Add_eliment("1103", "Matrix Spa Treatments", "On Inspection", "Get Professional services for your house", "pd16.jpg", "");
            Add_eliment("1104", "Matrix Hair Color", "On Inspection", "Get Professional services for your house", "pd17.jpg", "");
            Add_eliment("1105", "L'Oréal Anti Dandruff Hair spa", "On Inspection", "Get Professional services for your house", "pd18.jpg", "");
            Add_eliment("1106", "L'Oréal Permanent Hair Straightening", "On Inspection", "Get Professional services for your house", "pd19.jpg", "");
            Add_eliment("1107", "L'Oréal Hair Smoothening", "On Inspection", "Get Professional services for your house", "pd20.jpg", "");

            Add_eliment("56", "Bathroom Deep-Cleaning", "On Inspection", "Deep Cleaning of Bathroom", "s42.jpeg", "");
            Add_eliment("57", "Kitchen Deep-Cleaning", "On Inspection", "Deep Cleaning of Kitchen", "s43.jpg", "");
            Add_eliment("59", "Kitchen and Bathroom Deep-Cleaning", "On Inspection", "Deep Cleaning of Kitchen and Bathroom at attractive price", "s45.jpg", "");
            Add_eliment("60", "General Cleaning Package(Without Machine)", "On Inspection", "General Cleaning of Entire House", "s46.jpg", "");
            Add_eliment("61", "Deep Cleaning Package(With Machine)", "On Inspection", "Deep Cleaning of Entire House With Machine", "s47.jpg", "");
            Add_eliment("62", "Bedroom Deep Cleaning", "Click for more", "Bedroom, Bathroom and Kitchen Deep Cleaning", "s53.jpg", "");
            Add_eliment("63", "Bathroom Deep Cleaning", "Click for more", "Sofa Shampooing, Carpet Cleaning and Mattress Shampooing", "s42.jpeg", "");
            Add_eliment("64", "Kitchen Deep Cleaning", "On Inspection", "Methodical Cleaning of Storage tank", "s43.jpg", "");
            Add_eliment("65", "Kitchen and Bathroom Deep Cleaning", "On Inspection", "Beast way to a clean and shiny home", "s45.jpg", "");

            Add_eliment("66", "Furniture And Furnishing", "Click for more", "Periodic service for cleaning your office", "s49.jpg", "");
            Add_eliment("68", "General Cleaning(Manual Cleaning)", "On Inspection", "Periodic service for cleaning your office", "s51.jpg", "");
            Add_eliment("69", "Office Cleaning", "On Inspection", "Periodic service for cleaning your office", "s52.jpg", "");

            Add_eliment("70", "Water Tank(UP TO 1000 LTRS)", "On Inspection", "Get Professional services for your house", "s55.jpg", "");
            Add_eliment("71", "Water Tank(1000 TO 2000 LTRS)", "On Inspection", "Get Professional services for your house", "s56.jpg", "");
            Add_eliment("72", "Water Tank(2000 TO 5000 LTRS)", "On Inspection", "Get Professional services for your house", "s57.jpg", "");
            Add_eliment("73", "Water Tank(ABOVE 5000 LTRS)", "On Inspection", "Get Professional services for your house", "s58.jpg", "");

            Add_eliment("1070", "Yoga & Meditation", "On Inspection", "Get Professional services for your house", "ft1.jpg", "");
            Add_eliment("1071", "Dieticians & Weight Loss", "On Inspection", "Get Professional services for your house", "ft2.jpg", "");
            Add_eliment("1072", "Fitness & Gym Trainers", "On Inspection", "Get Professional services for your house", "ft3.jpg", "");
            Add_eliment("1073", "Sports Coach", "On Inspection", "Get Professional services for your house", "ft4.jpg", "");
            Add_eliment("1074", "Zumba Classes", "On Inspection", "Get Professional services for your house", "ft5.jpg", "");
            Add_eliment("1075", "Aerobics Classes", "On Inspection", "Get Professional services for your house", "ft6.jpg", "");
            Add_eliment("1076", "Martial Arts", "On Inspection", "Get Professional services for your house", "ft7.jpg", "");

            Add_eliment("1078", "General Carpentry Work", "Click for more", "Get Professional cleaning services for your house", "s59.jpeg", "");
            Add_eliment("1079", "Furniture Repair", "On Inspection", "Get Professional cleaning services for your house", "s60.jpg", "");
            Add_eliment("1081", "Furniture Installation and Assembly", "Click for more", "Get Professional cleaning services for your house", "s62.jpg", "");
            Add_eliment("69", "Wooden Partition", "On Inspection", "Get Professional cleaning services for your house", "s63.jpg", "");
            Add_eliment("70", "Mesh", "On Inspection", "Get Professional cleaning services for your house", "s64.jpg", "");
            Add_eliment("71", "Making A New Sofa", "On Inspection", "Get Professional cleaning services for your house", "s65.jpg", "");
            Add_eliment("72", "Bed", "On Inspection", "Get Professional cleaning services for your house", "s66.jpg", "");
            Add_eliment("73", "Other Carpentry Services", "On Inspection", "Get Professional cleaning services for your house", "s67.jpg", "");
            Add_eliment("74", "Door Stopper", "On Inspection", "Get Professional cleaning services for your house", "s68.jpg", "");
            Add_eliment("75", "Handle", "On Inspection", "Get Professional cleaning services for your house", "s69.jpg", "");
            Add_eliment("76", "Door Chain", "On Inspection", "Get Professional cleaning services for your house", "s70.jpg", "");
            Add_eliment("77", "Door Latch", "On Inspection", "Get Professional cleaning services for your house", "s71.jpg", "");
            Add_eliment("78", "Hinges", "On Inspection", "Get Professional cleaning services for your house", "s72.jpg", "");
            Add_eliment("79", "Door Peephole", "On Inspection", "Get Professional cleaning services for your house", "s73.jpg", "");
            Add_eliment("80", "Other", "On Inspection", "Get Professional cleaning services for your house", "s74.jpg", "");

            Add_eliment("2212", "Royal Chartered Companies", "On Inspection", "Get Professional services for your house", "cm1.jpg", "");
            Add_eliment("2213", "Registered or Incorporated Companies", "On Inspection", "Get Professional services for your house", "cm2.jpg", "");
            Add_eliment("2214", "Registered or Incorporated Companies", "On Inspection", "Get Professional services for your house", "cm3.jpg", "");
            Add_eliment("2214", "Companies Limited By Shares", "On Inspection", "Get Professional services for your house", "cm4.jpg", "");
            Add_eliment("2215", "Companies Limited By Guarantee", "On Inspection", "Get Professional services for your house", "cm5.jpg", "");
            Add_eliment("2216", "Unlimited Companies", "On Inspection", "Get Professional services for your house", "cm6.jpg", "");
            Add_eliment("2217", "Public Company (or Public Limited Company)", "On Inspection", "Get Professional services for your house", "cm7.jpg", "");
            Add_eliment("2218", "Private Company (or Private Limited Company)", "On Inspection", "Get Professional services for your house", "cm8.jpg", "");
            Add_eliment("2219", "One Person Company", "On Inspection", "Get Professional services for your house", "cm9.jpg", "");

            Add_eliment("2", "Interior Painting", "Click for more", "Get Professional services for your house", "int1.jpg", "");
            Add_eliment("3", "Exterior Painting", "Click for more", "Get Professional services for your house", "int2.jpg", "");
            Add_eliment("4", "Decorative Painting", "Click for more", "Get Professional services for your house", "int3.jpg", "");
            Add_eliment("5", "Interior  + Exterior Painting", "Click for more", "Get Professional services for your house", "int4.jpg", "");

            Add_eliment("57", "Kitchen Deep-Cleaning", "On Inspection", "Deep Cleaning of Kitchen", "s43.jpg", "");
            Add_eliment("67", "Overhead Water Storage Tank Cleaning", "On Inspection", "Periodic service for cleaning your office", "s50.jpg", "");
            Add_eliment("68", "General Cleaning(Manual Cleaning)", "On Inspection", "Periodic service for cleaning your office", "s51.jpg", "");
            Add_eliment("62", "Bedroom Deep Cleaning", "Click for more", "Bedroom, Bathroom and Kitchen Deep Cleaning", "s53.jpg", "");
            Add_eliment("59", "Kitchen and Bathroom Deep-Cleaning", "On Inspection", "Deep Cleaning of Kitchen and Bathroom at attractive price", "s45.jpg", "");
            Add_eliment("60", "General Cleaning Package(Without Machine)", "On Inspection", "General Cleaning of Entire House", "s46.jpg", "");
            Add_eliment("59", "Fabric Sofa Shampooing", "On Inspection", "Get Fabric Sofa Shampooing at Unbelievable Price", "s44.jpg", "");
            Add_eliment("60", "Carpet Shampooing", "On Inspection", "Get Professional cleaning services for your house", "s54.jpg", "");

            Add_eliment("117", "Colourful Mixed Roses Bouquet", "On Inspection", "Get Professional services for your house", "fl1.jpg", "");
            Add_eliment("118", "Personalized Cushion Gift", "On Inspection", "Get Professional services for your house", "fl2.jpg", "");
            Add_eliment("119", "Butterscotch Cake", "On Inspection", "Get Professional services for your house", "fl3.jpg", "");
            Add_eliment("120", "Good Luck Three Layer Bamboo Plant", "On Inspection", "Get Professional services for your house", "fl4.jpg", "");
            Add_eliment("121", "Red Roses with Cake", "On Inspection", "Get Professional services for your house", "fl5.jpg", "");

            Add_eliment("122", "Tax Filing", "On Inspection", "Get Professional services for your house", "tx1.jpg", "");
            Add_eliment("123", "Passport", "On Inspection", "Get Professional services for your house", "tx2.jpg", "");
            Add_eliment("124", "Pan-card", "On Inspection", "Get Professional services for your house", "tx3.jpg", "");
            Add_eliment("125", "CIN, TIN, DIN", "On Inspection", "Get Professional services for your house", "tx5.jpg", "");
            Add_eliment("126", "MSME,GSTIN", "On Inspection", "Get Professional services for your house", "tx4.jpg", "");


            Add_eliment("122", "Vivah", "On Inspection", "Get Professional services for your house", "va1.png", "");
            Add_eliment("123", "Maha-Mrtiyunjay Jap Puja", "On Inspection", "Get Professional services for your house", "va3.jpg", "");
            Add_eliment("124", "5 Days Vastu Shanti Puja", "On Inspection", "Get Professional services for your house", "va4.jpg", "");
            Add_eliment("125", "Vastu Shanti Puja for 1 day", "On Inspection", "Get Professional services for your house", "va5.jpg", "");
            Add_eliment("126", "SunderKand Puja", "On Inspection", "Get Professional services for your house", "va6.jpg", "");
            Add_eliment("126", "Satyanarayana Puja", "On Inspection", "Get Professional services for your house", "va7.jpg", "");
            Add_eliment("126", "Durga Sapt-Sati Puja", "On Inspection", "Get Professional services for your house", "va2.jpg", "");



            Add_eliment("127", "Life Insurance", "On Inspection", "Get Professional services for your house", "in1.jpg", "");
            Add_eliment("128", "Health Insurance", "On Inspection", "Get Professional services for your house", "in2.jpg", "");
            Add_eliment("129", "General Insurance", "On Inspection", "Get Professional services for your house", "in3.png", "");

            Add_eliment("127", "General Plumbing Work", "On Inspection", "Get Professional services for your house", "pl1.jpg", "");
            Add_eliment("128", "Towel Rod/Hanger", "On Inspection", "Get Professional services for your house", "pl2.jpeg", "");
            Add_eliment("129", "Soap Holder", "On Inspection", "Get Professional services for your house", "pl3.jpg", "");
            Add_eliment("129", "Toilet Paper Holder", "On Inspection", "Get Professional services for your house", "pl4.jpg", "");
            Add_eliment("129", "Tap", "On Inspection", "Get Professional services for your house", "pl5.jpg", "");
            Add_eliment("129", "Shower", "On Inspection", "Get Professional services for your house", "pl6.jpg", "");
            Add_eliment("129", "WC Jet", "On Inspection", "Get Professional services for your house", "pl7.png", "");
            Add_eliment("129", "Face Mirror (small upto 50 cm)", "On Inspection", "Get Professional services for your house", "pl8.jpg", "");
            Add_eliment("129", "Face Mirror (50-100 cm)", "On Inspection", "Get Professional services for your house", "pl9.jpg", "");
            Add_eliment("129", "Face Mirror (100-200 cm)", "On Inspection", "Get Professional services for your house", "pl10.jpg", "");
            Add_eliment("129", "Wash basin drain (straight standard style)", "On Inspection", "Get Professional services for your house", "pl11.jpg", "");
            Add_eliment("129", "Commode western style (standard floor mounted)", "On Inspection", "Get Professional services for your house", "pl12.jpg", "");
            Add_eliment("129", "Commode cover", "On Inspection", "Get Professional services for your house", "pl13.jpg", "");
            Add_eliment("129", "Wash basin (standard style)", "On Inspection", "Get Professional services for your house", "pl14.jpg", "");
            Add_eliment("129", "Washing machine connection (standard fittings)", "On Inspection", "Get Professional services for your house", "pl15.jpg", "");
            Add_eliment("129", "Flush tank", "On Inspection", "Get Professional services for your house", "pl16.jpg", "");
            Add_eliment("129", "Loft water tank (500-1000 litre) - inside house", "On Inspection", "Get Professional services for your house", "pl17.jpg", "");
            Add_eliment("129", "Loft water tank (1000-2000 litre) - inside house", "On Inspection", "Get Professional services for your house", "pl17.jpg", "");
            // Last row of the table. After this, every array has the same length, and that length
            // is what CustomAdopter reports.
            Add_eliment("129", "Flush tank servicing", "On Inspection", "Get Professional services for your house", "pl18.png", "");

        }


        // The list is found and bound after seeding, so the adapter's first getCount already sees
        // every row.
        mListView = (ListView)findViewById(R.id.ListView);
        // Made visible explicitly so the list shows whatever visibility the layout gives it.
        mListView.setVisibility(View.VISIBLE);
        // CustomAdopter is an inner class and reads the activity's arrays directly, keeping no
        // data of its own.
        CustomAdopter c = new CustomAdopter();
        mListView.setAdapter(c);

        // No header view is added to the list, so the listener's position matches the index that
        // Add_eliment gave the row.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> AdapterView, View view, int position, long longid) {

                Intent intent = new Intent(Category.this, Discription.class);
                // Discription reads the keys iid, name, sdis, cost, img, ldis, sub and page.
                // Renaming a key here means changing it on the reading side too.
                intent.putExtra("iid", id[position]);
                // Each extra is read from the same position, which relies on the arrays staying
                // aligned.
                intent.putExtra("name", NAME[position]);
                intent.putExtra("sdis", DISCRIPTION[position]);
                // cost carries the ADDRESS text, such as On Inspection, which is the same text
                // shown in the row's cost view.
                intent.putExtra("cost", ADDRESS[position]);
                // img is the bare file name, without urlAddress, so the receiver has to add a
                // prefix itself to load it.
                intent.putExtra("img", images[position]);
                intent.putExtra("ldis", ldiscription[position]);
                // sub repeats NAME, so for rows from this screen name and sub hold the same value.
                intent.putExtra("sub", NAME[position]);
                intent.putExtra("page", "");

                // This activity is not finished here, unlike in Back and Up, so returning from
                // Discription shows the list again.
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // All three views live inside the action view of the action_search item. The menu layout
        // must give that item an action view that contains cart, count and pro, or these lookups
        // return null.
        final RelativeLayout req = (RelativeLayout) menu.findItem(R.id.action_search).getActionView().findViewById(R.id.cart);
        // count is the badge text; it is written only when the cart has rows.
        final TextView count=(TextView)menu.findItem(R.id.action_search).getActionView().findViewById(R.id.count);
        // pro wraps the badge and is hidden when there is nothing to count.
        final CardView pro= (CardView)menu.findItem(R.id.action_search).getActionView().findViewById(R.id.pro);

        // The badge shows the cart as it is when the menu is built; the click handler below
        // queries it again, as a service may have been added since.
        ros=myDb.getdata("cart","cart");
        // Example: a cursor with 3 rows shows pro and sets count to 3; a cursor with 0 rows hides
        // pro and leaves count as the layout has it.
        if(ros.getCount()==0){
           pro.setVisibility(View.GONE);
        }
        else {
            pro.setVisibility(View.VISIBLE);
            // The string concatenation turns the int into text, because setText with a bare int
            // would treat it as a string resource id.
            count.setText(""+ros.getCount());
        }
        // The listener sits on the whole cart layout, so a tap anywhere in it runs the check
        // below.
        req.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cursor from the menu build, or from an earlier tap, is closed before ros is
                // reassigned, so repeated taps do not pile up open cursors from this handler.
                ros.close();
                ros=myDb.getdata("cart","cart");
                // The count is checked again at tap time. Only a non-empty cart opens Cart; an
                // empty one shows a long toast and stays on this screen.
                if(ros.getCount()==0){
                    Toast.makeText(Category.this, "Cart is empty!", Toast.LENGTH_LONG).show();
                }
                else {
                    // Cart is started on top of this screen without finishing it.
                    Intent in = new Intent(Category.this, Cart.class);
                    startActivity(in);
                }
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Up navigation starts a new MainActivity and finishes this one.
        Intent o=new Intent(Category.this,MainActivity.class);
        // The new MainActivity is started before finish so there is a screen to show once this one
        // closes.
        startActivity(o);
        finish();
        // true tells the framework that Up was handled here, so it does no navigation of its own.
        return true;
    }

    @Override
    public void onBackPressed() {

        // Back does not call super; it launches MainActivity and finishes this activity.
        Intent o=new Intent(Category.this,MainActivity.class);
        // Same steps as Up navigation, so Back and Up end in the same place.
        startActivity(o);
        // finish removes this instance. Opening Category again creates a new one, whose
        // constructor and onCreate rebuild the arrays.
        finish();
    }

    /**
     * Adapter over the parallel arrays. Both the row count and each row's content are read from
     * the activity's fields at the time of each call.
     */
    class CustomAdopter extends BaseAdapter {

        @Override
        public int getCount() {

            // id.length stands for the length of all six arrays, which Add_eliment keeps equal. An
            // array shorter than id would make getView fail at its last positions.
            return id.length;
        }

        @Override
        public Object getItem(int position) {

            // Returns the row's id string.
            return id[position];
        }

        /**
         * The position itself serves as the item id, so these ids stay stable only while the row
         * order in onCreate stays the same.
         */
        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * Called for each row the list shows. Every call inflates a new row from doneinitiated and
         * fills it from the arrays at position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // The activity's inflater is used, so the row gets the activity's theme.
            LayoutInflater mInflater = getLayoutInflater();
            // With a null parent the row is not attached here; the ListView adds the returned view
            // itself.
            View myView = mInflater.inflate(R.layout.doneinitiated, null);

            // These ids must exist in doneinitiated, or findViewById returns null and the setText
            // calls below fail.
            TextView t1_name = (TextView) myView.findViewById(R.id.name);
            TextView t2_discription = (TextView) myView.findViewById(R.id.discription);
            TextView t3_cost = (TextView) myView.findViewById(R.id.cost);
            CircleImageView img = (CircleImageView)myView.findViewById(R.id.img);

            // Picasso fetches the image asynchronously into the circular view. The file name is
            // appended to urlAddress, so an images entry of s42.jpeg loads urlAddress followed by
            // s42.jpeg.
            Picasso.with(Category.this).load(urlAddress+ images[position]).into(img);

            // The name, description and cost views all read the same position, so the texts of one
            // row always come from one Add_eliment call.
            t1_name.setText(NAME[position]);
            t2_discription.setText(DISCRIPTION[position]);
            // The cost view shows the ADDRESS text, such as Click for more or On Inspection.
            t3_cost.setText(ADDRESS[position]);
            // The filled row is returned for the ListView to display at this position.
            return myView;
        }
    }
}
