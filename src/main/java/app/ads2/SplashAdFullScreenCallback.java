/*
 * Logs analytics events for each stage of the splash interstitial's full-screen display and hands
 * control back to the activity when the ad ends. SplashAdLoadCallback attaches it when the ad
 * loads. Dismissal, and any show failure except code 1, clear the activity's splashInterstitialAd
 * and call continueAfterAd. Each logging method throws IllegalStateException if App.appContext is
 * null.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

public final class SplashAdFullScreenCallback extends FullScreenContentCallback {
    /**
     * The activity whose splashInterstitialAd this callback clears and whose continueAfterAd it
     * calls.
     */
    public final SplashActivity activity;

    public SplashAdFullScreenCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        Context context = App.appContext;
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("4.0", bundle);
            return;
        }
        // Thrown before anything is logged, so a null App.appContext records no click.
        throw new IllegalStateException("appContext has not been initialized");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        Context context = App.appContext;
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("4.0", bundle);
            // The reference is cleared before continueAfterAd runs, so that step already sees no
            // stored ad.
            this.activity.splashInterstitialAd = null;
            this.activity.continueAfterAd();
            return;
        }
        throw new IllegalStateException("appContext has not been initialized");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN - Error: " + ("domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage()));
        Context context = App.appContext;
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("4.0", bundle);
            // With error code 1 the ad stays stored and continueAfterAd is not called here. Every
            // other code is handled like a dismissal.
            if(adError.getCode() != 1) {
                this.activity.splashInterstitialAd = null;
                this.activity.continueAfterAd();
            }

        }
        else {
            throw new IllegalStateException("appContext has not been initialized");
        }
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        Context context = App.appContext;
        if(context != null) {
            // Impressions are the only events here logged under a different name from the other
            // callbacks.
            FirebaseAnalytics.getInstance(context).logEvent("Interstitial4.0", bundle);
            return;
        }
        throw new IllegalStateException("appContext has not been initialized");
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
