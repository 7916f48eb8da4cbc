package app.ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import kotlin.jvm.internal.Ref;

/**
 * Receives the result of one splash interstitial load and sets state.element on both success and
 * failure.
 */
public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;
    public final Ref.BooleanRef state;

    public SplashAdLoadCallback(SplashActivity activity, Ref.BooleanRef state) {
        super();
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedSplashAd) {
        Bundle bundle0 = new Bundle();
        bundle0.putString("label", "Interstitial");
        bundle0.putString("detail", "ByVPN");
        // If App.appContext is null this throws before the ad is stored and before state.element is set.
        Context context = App.appContext;
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("4.0", bundle0);
            this.activity.splashInterstitialAd = loadedSplashAd;
            // The callback is attached before state.element is set, so the stored ad already reports
            // dismissal back to the activity.
            loadedSplashAd.setFullScreenContentCallback(new SplashAdFullScreenCallback(this.activity));
            // Marks the load attempt as finished
            this.state.element = true;
            return;
        }
        throw new IllegalStateException("appContext has not been initialized");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN - Error: " + ("domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage()));
        Context context = App.appContext;
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("4.0", bundle);
            // Clearing the field leaves no ad from an earlier load on the activity.
            this.activity.splashInterstitialAd = null;
            this.state.element = true;
            return;
        }
        throw new IllegalStateException("appContext has not been initialized");
    }
}
