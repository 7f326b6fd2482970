/*
 * Lets the user pick a difficulty and then starts the level quiz for it. Each of the three buttons
 * logs a level event and stores the chosen question list and level name in the shared LiveObjects
 * fields. It then opens ParticularTestActivity, whose onCreate reads both fields for its pages and
 * toolbar title. The fields must therefore be set before startActivity.
 */
package com.lorvirel.worldgk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.utils.AppUtils;
import com.lorvirel.worldgk.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TestsActivity extends AppCompatActivity {

    private Button hardBtn;
    private Button mediumBtn;
    private Button easyBtn;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is sent once, when the screen is created.
        mAdView.loadAd(adRequest);

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        easyBtn = (Button) findViewById(R.id.easyBtn);
        mediumBtn = (Button) findViewById(R.id.mediumBtn);
        hardBtn = (Button) findViewById(R.id.hardBtn);

        easyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs an event in category level with the difficulty as its label, before the
                // list is switched.
                AppUtils.track_GA_EVENT(mTracker, "level", "easy");
                // currData is pointed at the shared easy list itself, so the test screen works on
                // Utils.easyData rather than on a copy.
                LiveObjects.currData = Utils.easyData;
                LiveObjects.level = "Easy";

                Intent i = new Intent(getApplicationContext(), ParticularTestActivity.class);
                startActivity(i);
                // Called right after startActivity so the enter and exit animations apply to this
                // transition.
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        mediumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.track_GA_EVENT(mTracker, "level", "medium");
                LiveObjects.level = "Medium";
                LiveObjects.currData = Utils.mediumData;
                Intent i = new Intent(getApplicationContext(), ParticularTestActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // Same steps as the other two buttons, using the hard list. The order of setting level and
        // data does not matter, since both are set before the test screen starts.
        hardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.track_GA_EVENT(mTracker, "level", "hard");
                LiveObjects.level = "Hard";
                LiveObjects.currData = Utils.hardData;
                Intent i = new Intent(getApplicationContext(), ParticularTestActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, Up included, closes this screen with the slide animation used when going
        // back.
        finish();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen view is sent on each resume, so coming back from a test counts again.
        mTracker.setScreenName("LearnFruits-TestActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
