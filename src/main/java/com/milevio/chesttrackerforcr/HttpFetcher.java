/*
 * Performs a blocking HTTP GET and returns the body as a String, or null on failure. fetch opens
 * the connection and hands the buffered stream to readStream, which reads it line by line and
 * closes it. It must run off the main thread, as FetchTask does from doInBackground.
 */
package com.milevio.chesttrackerforcr;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpFetcher {
    private static final String TAG = HttpFetcher.class.getSimpleName();

    private String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets '\n' back; a body "a\r\nb" comes
                // out as "a\nb\n", ending in a newline even when the source had none.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is still returned, so a caller can receive
            // a truncated body rather than null.
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String fetch(String urlString) {
        String data = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // getInputStream throws IOException for HTTP error statuses, and the catch below turns
            // that into a null result.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            data = readStream(in);
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());

        } catch (Exception e) {
            // Catching Exception also turns unchecked errors into a logged null result.
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return data;
    }
}
