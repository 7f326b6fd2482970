// Stand-in for Google Play services' AdListener, which no registry here serves: only the close of an
// ad, which InterstitialAd's stand-in reports as soon as it is shown.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
