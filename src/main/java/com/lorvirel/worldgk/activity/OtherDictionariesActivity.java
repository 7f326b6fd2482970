/*
 * Shows a list of other apps, fetched as JSON from a fixed URL, and opens the link of the tapped
 * entry. onCreate binds an empty adapter to the list, shows a cancelable progress dialog and
 * starts MyDictionariesTask. That task downloads the body off the main thread. Its onPostExecute
 * then dismisses the dialog, parses the body with Gson into the dictionaries field and hands that
 * list to the adapter. onItemClick reads the same dictionaries field by position, so a click
 * depends on the list shown being the list that was parsed.
 */
package com.lorvirel.worldgk.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.adapter.OtherDictionariesAdapter;
import com.lorvirel.worldgk.dto.Dictionary;
import com.lorvirel.worldgk.utils.AppUtils;
import com.lorvirel.worldgk.utils.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class OtherDictionariesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {



    /**
     * Starts empty in onCreate and gets rows only through setItemList after a successful parse.
     */
    private OtherDictionariesAdapter otherDictionariesAdapter;
    private ListView dictionaryLstView;
    private ProgressDialog progress;

    private Tracker mTracker;
    /**
     * Appended to a fixed prefix to form the screen name sent on each resume.
     */
    private String SCREEN_NAME = "OtherDictionaries";
    /**
     * Assigned only in onPostExecute, which runs on the main thread; item positions from the list
     * view index into it.
     */
    private ArrayList<Dictionary> dictionaries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_dictionaries);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_action_cancel);
        getSupportActionBar().setTitle("Other Dictionaries");

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();

        // An empty list lets the ListView draw at once while the download runs.
        otherDictionariesAdapter = new OtherDictionariesAdapter(new ArrayList<Dictionary>(), this);
        dictionaryLstView = (ListView) findViewById(R.id.carList);
        dictionaryLstView.setAdapter(otherDictionariesAdapter);

        dictionaryLstView.setOnItemClickListener(this);

        progress = new ProgressDialog(this);
        progress.setTitle("Fetching Apps");
        progress.setMessage("Please Wait...");
        progress.setCancelable(true);
        progress.show();
        // Cancelling the dialog, for example with Back, calls finish. The task keeps running and
        // its onPostExecute still dismisses the dialog.
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                finish();
            }
        });
        // Starts the download on a background thread; doInBackground reads only urls[0].
        new MyDictionariesTask().execute("https://apps.example/other_dict.txt");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up button closes this screen.

            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The screen-view hit is sent only when the application handed back a tracker.
        if (mTracker!= null)
        {
            // The fixed prefix plus SCREEN_NAME gives LearnFruits-OtherDictionaries.
            mTracker.setScreenName("LearnFruits-" + SCREEN_NAME);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list given to the adapter, which after a successful parse is this
        // same dictionaries list.
        openUrl(view,dictionaries.get(position).getAppUrl());


    }

    /**
     * Logs an analytics event labelled with the URL, then hands the URL to whatever app handles
     * ACTION_VIEW; the view argument is not used.
     */
    public void openUrl(View view, String url)
    {
        AppUtils.track_GA_EVENT(mTracker, "dictclick", url);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Fetches the raw body as one string, which onPostExecute then consumes on the main thread.
     */
    private class MyDictionariesTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            String response= "";
            boolean isExecuted = false;
            int times = 0;
            // Makes up to 10 attempts. Every exception type adds one to times and clears response,
            // so a partial body from a failed read is never returned. After 10 failures the result
            // is an empty string.
            while(!isExecuted && times <10) {
                    try {
                        URL url = new URL(urls[0]);
                        URLConnection urlConnection = url.openConnection();
                        // Closed on every path, a failed read too.
                        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                            String line = "";
                            while ((line = bufferedReader.readLine()) != null) {
                                // readLine drops line terminators, so the lines are joined
                                // directly; for example, "[{" and "}]" become "[{}]".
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
            // Dismissed first, so the dialog closes whether or not the body parses.
            progress.dismiss();

            // An empty result means all 10 attempts failed or the server sent no content.
            if (null != result && !result.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Dictionary objects rather than plain maps.
                Type listType = new TypeToken<ArrayList<Dictionary>>() {
                }.getType();

                try {
                    // The body must be a JSON array of Dictionary objects. If parsing throws,
                    // dictionaries becomes an empty list, the adapter keeps its previous rows and
                    // the same toast as for an empty body is shown.
                    dictionaries = new Gson().fromJson(result, listType);

                    otherDictionariesAdapter.setItemList(dictionaries);
                    // Makes the ListView redraw with the new rows.
                    otherDictionariesAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    dictionaries = new ArrayList<Dictionary>();
                    Utils.showShortToast(OtherDictionariesActivity.this, "No Apps found . Please try again later ");
                }
            } else {
                Utils.showShortToast(OtherDictionariesActivity.this, "No Apps found . Please try again later ");

            }
        }
    }
}
