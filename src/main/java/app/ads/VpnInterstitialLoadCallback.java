/*
 * Receives the outcome of loading a VPN-path interstitial, logs it to Firebase Analytics and
 * reports it to the ConnectingActivity. Success stores the ad, attaches a VpnInterstitialCallback
 * and calls onAdLoadFinished(). Failure differs from the no-VPN loader: it clears interstitialAd
 * and delegates to handleAdLoadFailure(), without setting adFinished here.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import util.BundleBuilder;
import util.MessageFormatter;

public final class VpnInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", MessageFormatter.join("ByVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdFailedToLoad4.0", bundle);
        // Cleared before handleAdLoadFailure() so that call finds no stale ad from an earlier
        // load.
        this.activity.interstitialAd = null;
        this.activity.handleAdLoadFailure();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Hand-built bundle with the same label and detail keys as the BundleBuilder events.
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdLoaded4.0", bundle);
        this.activity.interstitialAd = interstitialAd;
        // Attached before onAdLoadFinished() so a show started from that call reports to this
        // callback.
        interstitialAd.setFullScreenContentCallback(new VpnInterstitialCallback(this.activity));
        this.activity.onAdLoadFinished();
    }

    public VpnInterstitialLoadCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
