/*
 * Handles the full-screen lifecycle of the interstitial ad held in
 * MainActivity.mInterstitialAdDisconnect. Each callback logs a Firebase event labelled
 * InterstitialDisconnect, with the detail ByVPN or, on a failed show, an error text. Dismissal and
 * a failed show both clear the activity's ad field and then call proceedAfterDisconnectAd, so the
 * flow continues whether or not the ad was seen. The other three callbacks only log. Each handler
 * throws if App.appContext was never set.
 */
package com.selrabex.jimbo2023.app.ui.home;

import util.BundleBuilder;
import util.MessageFormatter;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialDisconnectCallback
    extends FullScreenContentCallback {

  /**
   * This is the activity whose ad field is cleared and whose proceedAfterDisconnectAd is called;
   * the callback keeps a reference to it for as long as the callback lives.
   */
  public final MainActivity activity;

  @Override
  public void onAdDismissedFullScreenContent() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "InterstitialDisconnect",
            "detail",
            "ByVPN");
    App appContext = App.appContext;
    if (appContext == null) {
      // This call always throws, so the throw null below is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsDisconnected =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsDisconnected.logEvent("IntDisAdDismissedFullScreenContent4.0", bundle);
    // The field is nulled before proceedAfterDisconnectAd runs, so that method already sees no
    // pending interstitial.
    this.activity.mInterstitialAdDisconnect = null;
    this.activity.proceedAfterDisconnectAd();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // This throws if the SDK passes a null error, before anything is logged.
    Intrinsics.checkNotNullParameter(adError, "adError");
    // The detail is the prefix followed by the error text; MessageFormatter.join takes "detail"
    // only as the Bundle key the text goes under.
    // Code 3 with domain D and message M gives the text "domain: D, code: 3, message: M".
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "InterstitialDisconnect",
            "detail",
            MessageFormatter.join(
                "ByVPN - Error:",
                "domain: "
                    + adError.getDomain()
                    + ", code: "
                    + adError.getCode()
                    + ", "
                    + "message: "
                    + adError.getMessage(),
                "detail"));
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsDisconnected =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsDisconnected.logEvent("IntDisAdFailedToShowFullScreenContent4.0", bundle);
    // Cleanup follows the same order as a dismissal, so a show failure does not stop the
    // disconnect from going ahead.
    this.activity.mInterstitialAdDisconnect = null;
    this.activity.proceedAfterDisconnectAd();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "InterstitialDisconnect",
            "detail",
            "ByVPN");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    // This only logs; the activity's ad field stays set until the ad is dismissed or fails to
    // show.
    firebaseAnalyticsStart.logEvent("IntDisAdShowedFullScreenContent4.0", bundle);
  }

  @Override
  public void onAdClicked() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "InterstitialDisconnect",
            "detail",
            "ByVPN");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    // Click events carry the same fixed ByVPN detail as the other non-error events.
    firebaseAnalyticsStart.logEvent("IntDisAdClicked4.0", bundle);
  }

  @Override
  public void onAdImpression() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "InterstitialDisconnect",
            "detail",
            "ByVPN");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsStart.logEvent("IntDisAdImpression4.0", bundle);
  }

  /**
   * The activity passed here is the one both terminal callbacks act on.
   */
  public InterstitialDisconnectCallback(MainActivity activity) {
    this.activity = activity;
  }
}
