/*
 * Receives the outcome of loading a no-VPN rewarded interstitial, logs it to Firebase Analytics
 * and reports it to the ConnectingActivity. Success stores the ad and attaches a
 * NoVpnRewardedInterstitialCallback. Failure clears the stored ad and sets adFinished. Either way
 * the flow then continues through onAdLoadFinished().
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import util.BundleBuilder;
import util.MessageFormatter;

public final class NoVpnRewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", MessageFormatter.join("WithoutVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdFailedToLoad4.0", bundle);
        this.activity.rewardedInterstitialAd = null;
        // Set before onAdLoadFinished() so the activity sees that no ad will be shown when it is
        // notified.
        this.activity.adFinished = true;
        this.activity.onAdLoadFinished();
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardInterstitialAd) {
        // Filled by hand with the same label and detail keys that BundleBuilder produces
        // elsewhere.
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialAd");
        bundle.putString("detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdLoaded4.0", bundle);
        // The ad is stored before onAdLoadFinished() runs, so the activity can find it there.
        this.activity.rewardedInterstitialAd = rewardInterstitialAd;
        // Each loaded ad gets a new callback bound to the same activity, so show events reach the
        // activity that requested the load.
        rewardInterstitialAd.setFullScreenContentCallback(new NoVpnRewardedInterstitialCallback(this.activity));
        this.activity.onAdLoadFinished();
    }

    public NoVpnRewardedInterstitialLoadCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
