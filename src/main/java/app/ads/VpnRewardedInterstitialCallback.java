/*
 * Reacts to the full-screen lifecycle of a rewarded interstitial ad on the VPN path. Events are
 * logged to Firebase Analytics with label "RewardedInterstitialAd" and detail "ByVPN". Dismissal
 * and show failure clear rewardedInterstitialAd, send the UI-state-to-connected broadcast and
 * finish the activity. On failure, adFinished is also set, and the broadcast depends on
 * isActivityRunning(ConnectingActivity.class). Click, impression and show only log.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import util.BundleBuilder;
import util.MessageFormatter;

public final class VpnRewardedInterstitialCallback extends FullScreenContentCallback {
    /**
     * Set once by the constructor; every handler reads and writes this activity's fields.
     */
    public final ConnectingActivity activity;

    @Override
    public final void onAdClicked() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdClicked4.0", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdDismissedFullScreenContent4.0", bundle);
        // Unlike the no-VPN rewarded dismiss, this path does not set adFinished.
        this.activity.rewardedInterstitialAd = null;
        // Broadcast first and finish after, so the action leaves while the activity is still
        // running.
        Intent intent = new Intent("nicvpnchangeUiStateToConnectedBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The detail prefix is "ByVPN - Error: "; the middle argument is formatted as, for
        // example, "domain: d, code: 1, message: m".
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", MessageFormatter.join("ByVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdFailedToShowFullScreenContent4.0", bundle);
        this.activity.rewardedInterstitialAd = null;
        // Set before the check below, so the flag is true whether or not the broadcast is sent.
        this.activity.adFinished = true;
        // When this returns false the broadcast is skipped, but the activity is still finished.
        if (this.activity.isActivityRunning(ConnectingActivity.class)) {
            Intent intent = new Intent("nicvpnchangeUiStateToConnectedBroadCastIntentFilter");
            this.activity.sendBroadcast(intent);
        }
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdImpression4.0", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdShowedFullScreenContent4.0", bundle);
    }

    public VpnRewardedInterstitialCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
