package com.torralor.bulaloo.service;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Opens a JDBC connection to the shop's SQL Server through jTDS. The URL is read from the system
 * property "bulaloo.db.url", so a run can point it at another server.
 */
public class ConnectionHelper {
    static final String DEFAULT_URL = "jdbc:jtds:sqlserver://db.service.example:1433/bulaloo;user=bulaloo;password=bulaloo";

    /** Returns null when no connection can be made; callers take that as no network. */
    public Connection connections() {
        try {
            // Loading the jTDS driver class lets DriverManager find a driver for the jdbc:jtds:
            // URL.
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            // When set, the property replaces the whole default URL, including the user and
            // password in it.
            return DriverManager.getConnection(System.getProperty("bulaloo.db.url", DEFAULT_URL));
        } catch (Exception e) {
            return null;
        }
    }
}
