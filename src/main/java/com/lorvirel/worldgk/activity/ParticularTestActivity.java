/*
 * Runs one quiz level with one question per page, in a pager moved by the next and prev buttons
 * rather than by swiping. The questions come from the shared LiveObjects.currData, which the level
 * picker sets before starting this screen. The shared score and played counters are reset to zero
 * on entry. Each page selection calls pageLoaded, which may play the question's sound and
 * refreshes the fragment's sound icon, while next and prev count screen moves toward showing the
 * shared interstitial.
 */
package com.lorvirel.worldgk.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.adapter.ParticularTestAdapter;
import com.lorvirel.worldgk.dto.AppConstants;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.dto.TabData;
import com.lorvirel.worldgk.fragment.ScreenSlidePageFragment;
import com.lorvirel.worldgk.utils.NonSwipeableViewPager;
import com.lorvirel.worldgk.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class ParticularTestActivity extends AppCompatActivity {
    /**
     * The pager widget, which shows the questions one page at a time.
     */
    private NonSwipeableViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particular_test);
        Toolbar myChildToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is the level name stored by the caller, such as Easy.
        myChildToolbar.setTitle(LiveObjects.level);
        setSupportActionBar(myChildToolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        // Takes the list object held in LiveObjects, so this screen shows whichever set was chosen
        // last.
        quesLst = LiveObjects.currData;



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

        // A limit equal to the question count keeps every page's fragment alive instead of
        // destroying and recreating it when the user returns.
        mPager.setOffscreenPageLimit(quesLst.size());




        mPagerAdapter  = new ParticularTestAdapter(getSupportFragmentManager(), quesLst);

        mPager.setAdapter(mPagerAdapter);
        // onPageSelected does not fire for the page shown when the adapter is set, so the first
        // question is loaded here by hand.
        pageLoaded(0);
        // Each start of a level begins with zero score and zero questions played.
        LiveObjects.score = 0;
        LiveObjects.questionPlayed = 0;




    }

    private void pageLoaded(int i)
    {
        if (LiveObjects.soundOn)
        {
            // Plays the sound file of question i, the page just selected, but only when sound is
            // switched on.
            Utils.playSound(this,  quesLst.get(i).getSoundFile());
        }

        // The fragment is taken from the adapter at the pager's current item and asked to refresh
        // its sound icon.
        ScreenSlidePageFragment spfrag = ((ScreenSlidePageFragment)   ((ParticularTestAdapter) mPagerAdapter).getItem(mPager.getCurrentItem()));
        spfrag.updateSoundImage();

    }
    ArrayList<TabData> quesLst = new ArrayList<TabData>();

    public void next(View view)
    {
        // ViewPager clamps the index, so on the last page the pager stays put while the screen
        // counter below still rises.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
        // The count is reset only when a loaded ad is actually shown. With a threshold of 3,
        // presses one to four raise the count from 0 to 4. The fifth press sees 4 > 3, shows the
        // ad and sets the count to 0, and the increment below then makes it 1.
        if (LiveObjects.noScreensSeen > AppConstants.min_screen_seen_before_ad_show) {  //Interstitial to be shown
            if (MainScreenActivity.mInterstitialAd != null && MainScreenActivity.mInterstitialAd.isLoaded())
            {
                MainScreenActivity.mInterstitialAd.show();
                LiveObjects.noScreensSeen =0;
            }
        }
        LiveObjects.noScreensSeen++;

    }
    /**
     * Same as next but one page back; on the first page the index stays at zero.
     */
    public void prev(View view)
    {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);


        if (LiveObjects.noScreensSeen > AppConstants.min_screen_seen_before_ad_show) {  //Interstitial to be shown
            if (MainScreenActivity.mInterstitialAd != null && MainScreenActivity.mInterstitialAd.isLoaded())
            {
                MainScreenActivity.mInterstitialAd.show();
                LiveObjects.noScreensSeen =0;
            }
        }
        LiveObjects.noScreensSeen++;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, Up included, closes the screen with a slide animation.
        finish();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen view is sent on every resume, including the first one after onCreate.
        mTracker.setScreenName("LearnFruits-ParticularTestActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    public void reportError(View view)
    {
      
    }
}
