package com.torralor.bulaloo.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.SmsGateway;

/** The shop's server and SMS gateway (the stand-ins under stubs/) as the tests see them. */
final class Server {
    private Server() {
    }

    /** Empties the server's tables and the gateway; the app's background tasks then run at once. */
    static void reset() throws Exception {
        // Loading the driver class registers it with DriverManager before any getConnection call
        // below.
        Class.forName("standin.SqlServerDriver");
        // start runs only once per JVM and sets bulaloo.sms.url; clear drops the last test's
        // messages.
        SmsGateway.start();
        SmsGateway.clear();
        // AsyncTask work then runs on the calling thread; its main-thread posts still need settle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Dropping every trigger ends each refuse; database() keeps this to the current schema.
        for (String trigger : rows("select trigger_name from information_schema.triggers where trigger_schema = database()")) {
            sql("drop trigger " + trigger);
        }
        sql("delete from reg_complaint");
        sql("delete from reg_user");
    }

    /** Makes the server fail each "insert" or "update" on the table, until the next reset. */
    static void refuse(String event, String table) throws SQLException {
        // Refusing the same event and table twice before a reset fails, as the trigger name would
        // repeat.
        sql("create trigger refuse_" + event + "_" + table + " before " + event + " on " + table
                + " for each row signal sqlstate '45000' set message_text = 'refused'");
    }

    static void sql(String sql, String... values) throws SQLException {
        rows(sql, values);
    }

    /** The rows of a statement (none for an update), each as its columns joined by "|". */
    static List<String> rows(String sql, String... values) throws SQLException {
        List<String> rows = new ArrayList<>();
        // The URL is read on each call, so ServerDownTest's change takes effect at once.
        try (Connection connection = DriverManager.getConnection(System.getProperty("bulaloo.db.url"));
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters count from 1.
                statement.setString(i + 1, values[i]);
            }
            if (statement.execute()) {
                ResultSet result = statement.getResultSet();
                int columns = result.getMetaData().getColumnCount();
                while (result.next()) {
                    // String.valueOf turns SQL NULL into "null", as in ProfileTest's "[null]".
                    StringBuilder row = new StringBuilder(String.valueOf(result.getString(1)));
                    for (int column = 2; column <= columns; column++) {
                        row.append('|').append(result.getString(column));
                    }
                    rows.add(row.toString());
                }
            }
        }
        return rows;
    }

    /** Runs what the app posted to its main thread. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
