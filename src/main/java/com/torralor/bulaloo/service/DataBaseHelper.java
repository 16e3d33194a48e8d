/*
 * Keeps the local SQLite table cart, whose type column separates 'cart' rows from 'order' rows.
 * Callers add rows with insertcart, read them by type or by product_id, and delete them by
 * product_id. Each call gets its database from SQLiteOpenHelper.
 */
package com.torralor.bulaloo.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "bulaoo";
    private static final String TABLE = "cart";
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    private static final int DATABASE_VERSION = 1;
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order fixes the indexes callers read: 0 ID, 1 product_id, 2 product_name, 3
        // product_cost, 4 sdisc, 5 ldisc, 6 img, 7 quan, 8 type, 9 status, 10 service.
        db.execSQL("CREATE TABLE " + TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,product_id TEXT,product_name TEXT,product_cost TEXT,sdisc TEXT,ldisc TEXT,img TEXT,quan INTEGER,type TEXT,status TEXT,service TEXT)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the cart table along with every stored row.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE);
    }

    public boolean insertcart(String product_id, String product_name, String product_cost,String sdisc,String ldisc,String img,int quan,String type,String status,String service) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", product_id);
        contentValues.put("product_name", product_name);
        contentValues.put("product_cost", product_cost);
        contentValues.put("sdisc", sdisc);
        contentValues.put("ldisc", ldisc);
        contentValues.put("img", img);
        contentValues.put("quan", quan);
        contentValues.put("type", type);
        contentValues.put("status",status);
        contentValues.put("service", service);
        // SQLiteDatabase.insert returns -1 on failure, which is reported as false.
        long result = db.insert(TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    public Cursor getdata(String Tablename,String status) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Tablename is joined into the SQL text, while status is bound as a parameter; rows come
        // newest first by ID.
        Cursor res = db.rawQuery("select * from " + Tablename+ " where type=?"+ " ORDER BY ID DESC", new String[]{status});
        return res;
    }
    public Cursor getproductbycart(String productId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches rows whose type is 'cart' and whose product_id is the bound argument, newest
        // first.
        Cursor res = db.rawQuery("select * from "+TABLE+" where "+"( type='cart'"+" and "+"product_id=?"+" )"+ " ORDER BY ID DESC", new String[]{productId});
        return res;
    }
    public Cursor getproductbyorder(String productId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches rows whose type is 'order' and whose product_id is the bound argument, newest
        // first.
        Cursor res = db.rawQuery("select * from "+TABLE+ " where "+"( type='order'"+" and "+"product_id=?"+" )"+ " ORDER BY ID DESC", new String[]{productId});
        return res;
    }
    public Integer deletecart(String product_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Removes every row with this product_id, whatever its type, and returns the number of
        // rows removed.
        return db.delete(TABLE,"product_id = ?",new String[]{product_id});
    }
}
