/*
 * Runs the mixed skill test, with each question from LiveObjects.allTestData on its own page of a
 * pager moved only by the next and prev buttons. On entry it shows the shared interstitial if one
 * is loaded, loads a banner, and resets the shared score and played counters. Each page selection
 * calls pageLoaded, which asks that page's fragment to refresh its score display.
 */
package com.lorvirel.worldgk.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.adapter.SkillTestAdapter;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.dto.QuesObjLearningApp;
import com.lorvirel.worldgk.fragment.SkillSlidePageFragment;
import com.lorvirel.worldgk.utils.NonSwipeableViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class SkillTestActivity extends AppCompatActivity {
    /**
     * The pager widget, which shows the test questions one page at a time.
     */
    private NonSwipeableViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private SkillTestAdapter mPagerAdapter;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_test);
        Toolbar myChildToolbar = (Toolbar) findViewById(R.id.toolbar);
        myChildToolbar.setTitle("Test");
        setSupportActionBar(myChildToolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        // The interstitial belongs to MainScreenActivity. It is shown here only when it exists and
        // has finished loading; otherwise the test starts without it.
        if (MainScreenActivity.mInterstitialAd != null  && MainScreenActivity.mInterstitialAd.isLoaded()) {
            MainScreenActivity.mInterstitialAd.show();
        }
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();

        // The field now refers to the list held in LiveObjects rather than to a copy.
        quesLst = LiveObjects.allTestData;

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (NonSwipeableViewPager) findViewById(R.id.pager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageLoaded(i);


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Keeps every question's fragment alive, so a visited page is not destroyed and recreated.
        mPager.setOffscreenPageLimit(quesLst.size());




        mPagerAdapter  = new SkillTestAdapter(getSupportFragmentManager(), quesLst);

        mPager.setAdapter(mPagerAdapter);
        // The first page gets no onPageSelected call, so its score display is refreshed here.
        pageLoaded(0);
        // Each run of the test starts with zero score and zero questions played.
        LiveObjects.score = 0;
        LiveObjects.questionPlayed = 0;




    }

    private void pageLoaded(int i)
    {
        if (LiveObjects.soundOn)
        {
        }

        // Looks up the fragment at the pager's current item and calls updateScore so the page
        // shows the running totals.
        SkillSlidePageFragment spfrag = (SkillSlidePageFragment) mPagerAdapter.getItem(mPager.getCurrentItem());
        spfrag.updateScore();

    }
    ArrayList<QuesObjLearningApp> quesLst = new ArrayList<QuesObjLearningApp>();

    public void next(View view)
    {
        // Skips the move when the pager is not yet assigned. setCurrentItem clamps the index, so
        // next on the last page stays there.
        if (null != mPager )
            mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);

    }
    public void prev(View view)
    {
        if (null != mPager )
            mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, Up included, closes the test with a slide animation.
        finish();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTracker != null) {
            // Uses the same screen name as the level test, so both report under one name in
            // analytics.
            mTracker.setScreenName("LearnFruits-ParticularTestActivity");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }

    public void reportError(View view)
    {

    }
}
