/*
 * Shows a splash layout for 1.5 seconds, then opens MainScreenActivity and finishes itself.
 * Meanwhile it initialises the Mobile Ads SDK and copies the saved language code into
 * LiveObjects.lang. It also starts MyHouseAdsTask, which downloads a text body in the background
 * and passes it to Utils.initializeAdsObjects. The timer and the download run independently, so
 * the main screen can open before the body arrives, and onPostExecute still runs after this
 * activity has finished.
 */
package com.lorvirel.worldgk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.dto.AppConstants;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.utils.Utils;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class SplashScreenActivity extends Activity {
    private LinearLayout buttonLayout;
    /**
     * Delay in milliseconds before the main screen opens.
     */
    private int TIME_OUT = 1500;
    private EditText ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        SharedPreferences prefs = getSharedPreferences(AppConstants.LANG_PREF, MODE_PRIVATE);

        // Defaults to en when no language has been saved.
        String lang = prefs.getString(AppConstants.LANG, "en");
        LiveObjects.lang = lang;
        // Download failures are caught inside the task, so this catch only sees errors raised
        // while starting it.
        try {
            new MyHouseAdsTask().execute("https://apps.example/house_ads.txt");
        }catch (Exception e)
        {

        }

        // The Handler is created on the main thread and bound to its looper, so run executes on
        // the UI thread after TIME_OUT milliseconds.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer. This will be useful when you
             * want to show case your app logo / company
             */

            @Override
            public void run() {
                Intent i = new Intent(SplashScreenActivity.this, MainScreenActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, TIME_OUT);
    }



    private class MyHouseAdsTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            String response = "";
            boolean isExecuted = false;
            int times = 0;
            // Makes up to 10 attempts; each failure clears the partial body, and the result is an
            // empty string if all of them fail.
            while(!isExecuted && times <10) {
                try {
                    URL url = new URL(urls[0]);
                    URLConnection urlConnection = url.openConnection();
                    // Closed on every path, a failed read too.
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                        String line = "";
                        while ((line = bufferedReader.readLine()) != null) {
                            // Line terminators are dropped, so the lines are concatenated
                            // directly.
                            response += line;
                        }
                    }
                    isExecuted = true;
                } catch (MalformedURLException e) {
                    times++;
                    e.printStackTrace();
                    response = "";
                    isExecuted = false;
                } catch (IOException e) {
                    times++;
                    e.printStackTrace();
                    response = "";
                    isExecuted = false;
                } catch (Exception e) {
                    times++;
                    e.printStackTrace();
                    response = "";
                    isExecuted = false;
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            // An empty body leaves the ad objects untouched, and any exception from
            // initializeAdsObjects is swallowed the same way.
            if (null != result && !result.isEmpty()) {
                try {
                   Utils.initializeAdsObjects(result);
                } catch (Exception e) {

                }
            }
        }
    }
}
