package app.ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import ads.AdHolder;
import kotlin.jvm.internal.Ref;

/**
 * Receives the result of one smart-disconnect interstitial load and sets state.element whether the load
 * succeeds or fails.
 */
public final class SmartDisconnectAdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;
    public final Ref.BooleanRef state;

    public SmartDisconnectAdLoadCallback(SplashActivity activity, Ref.BooleanRef state) {
        super();
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedSmartAd) {
        Bundle bundle0 = new Bundle();
        bundle0.putString("label", "Interstitial");
        bundle0.putString("detail", "ByVPN");
        // If App.appContext is null this throws before anything is stored, so state.element is left unchanged.
        Context context = App.appContext;
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("SmartDisconnectAd Loaded4.0", bundle0);
            this.activity.smartDisconnectAd = loadedSmartAd;
            // The callback is attached before the ad reaches AdHolder and before state.element is set,
            // so the ad is never published without it.
            loadedSmartAd.setFullScreenContentCallback(new SmartDisconnectAdFullScreenCallback(this.activity));
            AdHolder.smartDisconnectAd = loadedSmartAd;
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
            FirebaseAnalytics.getInstance(context).logEvent("SmartDisconnectAd Failed4.0", bundle);
            // Both references are cleared so neither keeps an ad from an earlier load.
            this.activity.smartDisconnectAd = null;
            AdHolder.smartDisconnectAd = null;
            this.state.element = true;
            return;
        }
        throw new IllegalStateException("appContext has not been initialized");
    }
}
