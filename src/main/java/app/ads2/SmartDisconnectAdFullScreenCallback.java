/*
 * Each ad event logs a Firebase Analytics event with an Interstitial label and a detail string.
 * Dismissal and failure to show also clear the ad from the splash and from the static holder
 * before the VPN stop broadcast goes out. MainActivity.disconnect reads that holder, so once it is
 * cleared, a later disconnect skips this ad and moves to its next choice.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import ads.AdHolder;

/**
 * Handles full-screen events of the smart-disconnect interstitial that the splash preloads and the
 * main screen shows. Dismissal and show failure drop the ad from both holders, then send the stop
 * broadcast, so the disconnect goes on whether or not the ad was seen.
 */
public final class SmartDisconnectAdFullScreenCallback extends FullScreenContentCallback {
    /**
     * The splash whose smartDisconnectAd field endAd clears alongside AdHolder.
     */
    public final SplashActivity activity;

    public SmartDisconnectAdFullScreenCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        log("SmartDisconnectAd Clicked4.0", "ByVPN");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        log("SmartDisconnectAd Dismissed4.0", "ByVPN");
        endAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The detail joins the SDK error's domain, code and message: domain d, code 3 and message
        // m give "ByVPN - Error: domain: d, code: 3, message: m".
        log("SmartDisconnectAd FailedToShow4.0", "ByVPN - Error: " + ("domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage()));
        endAd();
    }

    @Override
    public void onAdImpression() {
        log("SmartDisconnectAd Impression4.0", "ByVPN");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        log("SmartDisconnectAd Showed4.0", "ByVPN");
    }

    /**
     * Builds a two-entry bundle and logs it under the given event name; it throws
     * IllegalStateException when App.onCreate has not yet stored the context.
     */
    private void log(String event, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", detail);
        Context context = App.appContext;
        if (context == null) {
            throw new IllegalStateException("appContext has not been initialized");
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /**
     * Both references are cleared before the stop broadcast is sent, so the ad object is dropped
     * whether showing ended by dismissal or by failure.
     */
    private void endAd() {
        this.activity.smartDisconnectAd = null;
        AdHolder.smartDisconnectAd = null;
        App.appContext.sendBroadcast(new Intent("nicvpnStopV2rayServiceAndDisconnectIntentFilter"));
    }
}
