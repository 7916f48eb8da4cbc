/*
 * Reacts to the full-screen lifecycle of an interstitial ad used on the no-VPN path. Every event
 * is logged to Firebase Analytics with label "Interstitial" and detail "WithOutVPN". Click,
 * impression and show events only log. Dismissal and show failure also clear the activity's
 * interstitialAd, broadcast the "nicvpnconnectV2rayBroadCastIntentFilter" action and finish the
 * activity. All state lives on the ConnectingActivity passed in, whose public fields are written
 * directly.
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

public final class NoVpnInterstitialCallback extends  FullScreenContentCallback {
    /**
     * The activity whose ad fields and lifecycle these callbacks drive; it is fixed at
     * construction and shared with the load callback that created this instance.
     */
    public final ConnectingActivity activity;

    @Override
    public final void onAdClicked() {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "WithOutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdClicked4.0", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "WithOutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdDismissedFullScreenContent4.0", bundle);
        // The shown ad's reference is dropped, but adFinished is left as it was, unlike in the
        // show-failure path below.
        this.activity.interstitialAd = null;
        // The broadcast is sent before finish() so it goes out while the activity is still
        // running.
        Intent intent = new Intent("nicvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The middle argument is built from the AdError; for example, domain "d", code 3 and
        // message "m" give "domain: d, code: 3, message: m".
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", MessageFormatter.join("WithOutVPN - Error:", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdFailedToShowFullScreenContent4.0", bundle);
        this.activity.interstitialAd = null;
        // This is the only end path in this class that sets adFinished.
        this.activity.adFinished = true;
        Intent intent = new Intent("nicvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "WithOutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdImpression4.0", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "WithOutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdShowedFullScreenContent4.0", bundle);
    }

    public NoVpnInterstitialCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
