package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import util.BundleBuilder;
import util.MessageFormatter;

/**
 * Tracks lifecycle and analytics events for the rewarded interstitial ad shown on disconnect, and
 * closes the disconnecting screen once the ad is dismissed or fails to show.
 */
public final class DisconnectInterstitialCallback extends FullScreenContentCallback {

    /**
     * Shared with the load callback: both write this activity's rewardedAd, so either callback may
     * clear the ad the screen holds.
     */
    public final DisConnectingActivity activity;

    public DisconnectInterstitialCallback(DisConnectingActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs an analytics event when the user clicks the ad.
     */
    @Override
    public void onAdClicked() {
        // The same label and detail values go with every disconnect ad event so reports can group
        // them; keep them in step.
        Bundle bundle = BundleBuilder.of(
                "label", "RewardedInterstitialDisconnect",
                "detail", "WithoutVPN"
        );
        // Event names end in "4.0"; renaming one starts a new series in Firebase Analytics instead
        // of continuing the old one.
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdClicked4.0", bundle);
    }

    /**
     * Logs an analytics event and closes the activity
     * when the ad is dismissed by the user.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.of(
                "label", "RewardedInterstitialDisconnect",
                "detail", "WithoutVPN"
        );
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdDismissedFullScreenContent4.0", bundle);

        // Dropped before finishing because a full-screen ad can be shown only once, so a kept
        // reference would point at a spent ad.
        activity.rewardedAd = null;
        // Dismissal and show failure both end the screen, so the disconnect flow goes on whether
        // or not the ad was seen.
        activity.finish();
    }

    /**
     * Logs an analytics event with the ad error details
     * and closes the activity if the ad fails to show.
     *
     * @param adError the error details provided by the AdMob SDK
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Domain, code and message are joined into the one detail parameter rather than sent as
        // separate parameters.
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
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdFailedToShowFullScreenContent4.0", bundle);

        // Same teardown as dismissal, so a failed show never leaves the screen open.
        activity.rewardedAd = null;
        activity.finish();
    }

    /**
     * Logs an analytics event when the ad is recorded as an impression.
     */
    @Override
    public void onAdImpression() {
        Bundle bundle = BundleBuilder.of(
                "label", "RewardedInterstitialDisconnect",
                "detail", "WithoutVPN"
        );
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdImpression4.0", bundle);
    }

    /**
     * Logs an analytics event when the ad is shown in full screen.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of(
                "label", "RewardedInterstitialDisconnect",
                "detail", "WithoutVPN"
        );
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdShowedFullScreenContent4.0", bundle);
    }
}
