package com.talsaren.optomaprojectorremote.stubs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for an ad service's interstitial ad, which this machine does not have: it shows a
 * plain placeholder dialog with the word "Ad" and a button to close it, in the ad's place.
 */
public class InterstitialAd {
    Activity mActivity;

    public InterstitialAd(Activity activity) {
        mActivity = activity;
    }

    public void show() {
        new AlertDialog.Builder(mActivity).setMessage("Ad").setPositiveButton("Close", null).show();
    }
}
