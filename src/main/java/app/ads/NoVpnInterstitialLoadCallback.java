/*
 * Receives the outcome of loading a no-VPN interstitial, logs it to Firebase Analytics and hands
 * it back to the ConnectingActivity. Both outcomes end in onAdLoadFinished(). On success, the ad
 * is stored on the activity and given a NoVpnInterstitialCallback first. On failure,
 * interstitialAd is cleared and adFinished is set to true before the activity is notified.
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

public final class NoVpnInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", MessageFormatter.join("WithOutVPN - Error:", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdFailedToLoad4.0", bundle);
        this.activity.interstitialAd = null;
        // The flag is set before onAdLoadFinished(), so that call already sees the load as
        // finished with no ad.
        this.activity.adFinished = true;
        this.activity.onAdLoadFinished();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Built with putString rather than BundleBuilder, but it carries the same two keys as the
        // other events.
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "WithOutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdLoaded4.0", bundle);
        this.activity.interstitialAd = interstitialAd;
        // The show callback is attached before the activity is notified, so any show started from
        // onAdLoadFinished() already reports to it.
        interstitialAd.setFullScreenContentCallback(new NoVpnInterstitialCallback(this.activity));
        this.activity.onAdLoadFinished();
    }

    public NoVpnInterstitialLoadCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
