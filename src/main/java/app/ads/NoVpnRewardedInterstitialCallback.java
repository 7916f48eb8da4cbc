/*
 * Reacts to the full-screen lifecycle of a rewarded interstitial ad on the no-VPN path. Every
 * event is logged to Firebase Analytics with label "RewardedInterstitialAd" and detail
 * "WithoutVPN", spelled with a lowercase "o", unlike the plain interstitial callbacks. Click,
 * impression and show events only log. Dismissal and show failure make the same state changes:
 * clear rewardedInterstitialAd, set adFinished, broadcast the connect action, then finish the
 * activity. Only the logged event name and detail differ between those two paths.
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

public final class NoVpnRewardedInterstitialCallback extends FullScreenContentCallback {
    /**
     * The activity supplied by the load callback; its rewardedInterstitialAd and adFinished fields
     * are written here.
     */
    public final ConnectingActivity activity;

    @Override
    public final void onAdClicked() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdClicked4.0", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdDismissedFullScreenContent4.0", bundle);
        this.activity.rewardedInterstitialAd = null;
        // Unlike the plain interstitial dismiss path, dismissing a rewarded ad also marks
        // adFinished.
        this.activity.adFinished = true;
        // Sent before finish() so the action goes out while the activity is still alive.
        Intent intent = new Intent("nicvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The error prefix here is "WithoutVPN - Error : ", with a space before the colon.
        // Analytics filters matching on exact detail text must account for this variant.
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", MessageFormatter.join("WithoutVPN - Error : ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdFailedToShowFullScreenContent4.0", bundle);
        // The same cleanup as on dismissal, so either end leaves the activity with no stored
        // rewarded ad and adFinished true.
        this.activity.rewardedInterstitialAd = null;
        this.activity.adFinished = true;
        Intent intent = new Intent("nicvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdImpression4.0", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntConAdShowedFullScreenContent4.0", bundle);
    }

    public NoVpnRewardedInterstitialCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
