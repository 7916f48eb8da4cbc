/*
 * Receives the outcome of loading a VPN-path rewarded interstitial, logs it to Firebase Analytics
 * and reports it to the ConnectingActivity. Success stores the ad, binds a
 * VpnRewardedInterstitialCallback and calls onAdLoadFinished(). Failure clears
 * rewardedInterstitialAd and hands control to handleAdLoadFailure(), leaving adFinished for that
 * method to manage.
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

public final class VpnRewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The prefix is "ByVPN - Error : ", with a space before the colon, which differs from the
        // other VPN-path error details.
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", MessageFormatter.join("ByVPN - Error : ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdFailedToLoad4.0", bundle);
        // Cleared first so handleAdLoadFailure() sees no rewarded ad on the activity.
        this.activity.rewardedInterstitialAd = null;
        this.activity.handleAdLoadFailure();
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardInterstitialAd) {
        // Same two keys as the BundleBuilder events, filled directly with putString.
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialAd");
        bundle.putString("detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdLoaded4.0", bundle);
        this.activity.rewardedInterstitialAd = rewardInterstitialAd;
        // Bound before the activity is notified, so a show triggered from onAdLoadFinished()
        // reports through this callback.
        rewardInterstitialAd.setFullScreenContentCallback(new VpnRewardedInterstitialCallback(this.activity));
        this.activity.onAdLoadFinished();
    }

    public VpnRewardedInterstitialLoadCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
