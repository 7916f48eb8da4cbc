/*
 * Reacts to the full-screen lifecycle of an interstitial ad on the VPN path. It logs the same
 * event names as the no-VPN callback, told apart only by the detail "ByVPN". Dismissal and show
 * failure clear interstitialAd and finish the activity. In place of the connect action, they
 * broadcast "nicvpnchangeUiStateToConnectedBroadCastIntentFilter". On show failure, that broadcast
 * is sent only if isActivityRunning(ConnectingActivity.class) returns true, and adFinished is set
 * only on that path.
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

public final class VpnInterstitialCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdClicked() {
        // The event name is shared with the no-VPN interstitial, so only this detail value
        // separates the two in analytics.
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdClicked4.0", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdDismissedFullScreenContent4.0", bundle);
        // Dismissal leaves adFinished unchanged; only the failure path below sets it.
        this.activity.interstitialAd = null;
        // Sent before finish() so the action goes out while this activity is still alive.
        Intent intent = new Intent("nicvpnchangeUiStateToConnectedBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The detail combines the prefix "ByVPN - Error: " with the AdError's domain, code and
        // message; for example, code 2 becomes "code: 2" inside that text.
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", MessageFormatter.join("ByVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdFailedToShowFullScreenContent4.0", bundle);
        this.activity.interstitialAd = null;
        this.activity.adFinished = true;
        // The broadcast depends on this check, but finish() below runs whatever it returns.
        if (this.activity.isActivityRunning(ConnectingActivity.class)) {
            Intent intent = new Intent("nicvpnchangeUiStateToConnectedBroadCastIntentFilter");
            this.activity.sendBroadcast(intent);
        }
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdImpression4.0", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "Interstitial", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConAdShowedFullScreenContent4.0", bundle);
    }

    public VpnInterstitialCallback(ConnectingActivity activity) {
        this.activity = activity;
    }
}
