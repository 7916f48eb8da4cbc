package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import util.BundleBuilder;
import util.MessageFormatter;

/**
 * Tracks lifecycle and analytics events for the rewarded interstitial ad loaded during disconnect,
 * and notifies the disconnecting screen once loading completes or fails.
 */
public final class DisconnectRewardedAdLoadCallback extends RewardedInterstitialAdLoadCallback {

    /**
     * Target of both load outcomes: the ad is written straight into its rewardedAd field before
     * the activity is notified.
     */
    public final DisConnectingActivity activity;

    public DisconnectRewardedAdLoadCallback(DisConnectingActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs an analytics event with the load error details, clears the stored ad
     * and signals that the ad load has completed.
     *
     * @param adError the error details provided by the AdMob SDK
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Bundle bundle = BundleBuilder.of(
                "label", "RewardedInterstitialDisconnect",
                "detail", MessageFormatter.join(
                        "WithoutVPN - Error: ",
                        "domain: " + adError.getDomain() +
                                ", code: " + adError.getCode() +
                                ", message: " + adError.getMessage(),
                        "detail"
                )
        );
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdFailedToLoad4.0", bundle);

        // Cleared so the activity sees no ad when notified, even if an earlier one was stored.
        activity.rewardedAd = null;
        // Called on both failure and success, so each load notifies the activity once whichever
        // way it ends.
        activity.onAdLoadComplete();
    }

    /**
     * Logs an analytics event, stores the loaded ad,
     * attaches the full-screen content callback,
     * and signals that the ad load has completed.
     *
     * @param rewardInterstitialAd the successfully loaded rewarded interstitial ad
     */
    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardInterstitialAd) {
        // Built by hand but with the same keys and values as the BundleBuilder calls, so this
        // event groups with the others.
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdLoaded4.0", bundle);

        // Stored and given its callback before onAdLoadComplete, so whatever the activity does on
        // completion finds the ad in place and tracked.
        activity.rewardedAd = rewardInterstitialAd;
        // Without this the dismiss and show-failure paths would never finish the disconnecting
        // screen.
        rewardInterstitialAd.setFullScreenContentCallback(new DisconnectInterstitialCallback(activity));
        activity.onAdLoadComplete();
    }
}
