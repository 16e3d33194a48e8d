package com.torralor.bulaloo.service;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a text through the shop's HTTP SMS gateway. The gateway URL is read from the system
 * property "bulaloo.sms.url", so a run can point it at another gateway.
 */
public class Sms {
    static final String DEFAULT_URL = "http://sms.service.example/send";

    /** Never throws: a text that cannot be sent is dropped. */
    public void sendSms(String number, String text) {
        try {
            // Number and text are URL-encoded so spaces, '&' and '+' in a message cannot break the
            // query string.
            URL url = new URL(System.getProperty("bulaloo.sms.url", DEFAULT_URL)
                    + "?number=" + URLEncoder.encode(number, "UTF-8")
                    + "&text=" + URLEncoder.encode(text, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connect and read each wait up to 10 s, so a dead gateway holds the caller for
            // roughly 20 s at most.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Asking for the response code is what sends the request. The code itself is ignored.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
        }
    }
}
