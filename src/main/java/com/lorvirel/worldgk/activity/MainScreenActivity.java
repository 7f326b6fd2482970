package com.lorvirel.worldgk.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvirel.worldgk.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The main menu. Its layout holds MainFragment, which wires the menu's buttons. The interstitial
 * loaded here is the one the level and test screens show; when it is closed, the next one is loaded.
 */
public class MainScreenActivity extends AppCompatActivity {

    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
