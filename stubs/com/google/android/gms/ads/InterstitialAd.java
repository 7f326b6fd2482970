// Stand-in for Google Play services' InterstitialAd, which no registry here serves: loadAd makes it
// loaded at once, and show logs that it was shown, uses it up and closes it at once (calls the
// listener's onAdClosed), as a user closing the ad would.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "show");
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
