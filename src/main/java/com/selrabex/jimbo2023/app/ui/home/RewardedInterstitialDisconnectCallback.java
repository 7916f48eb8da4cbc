/*
 * Handles the full-screen lifecycle of the rewarded interstitial ad held in
 * MainActivity.mRewardedInterstitialAdDisconnected. Each callback logs a Firebase event labelled
 * RewardedInterstitialDisconnect; the detail is ByVPN, or an error text built from the AdError
 * when a show fails. Dismissal and a failed show both null the activity's ad field and then call
 * proceedAfterDisconnectAd, so the flow continues either way. Showing, clicks and impressions only
 * log. Each handler throws if App.appContext was never set.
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

public final class RewardedInterstitialDisconnectCallback
    extends FullScreenContentCallback {

  /**
   * This is the activity whose ad field this callback clears and whose proceedAfterDisconnectAd it
   * calls.
   */
  public final MainActivity activity;

  @Override
  public void onAdDismissedFullScreenContent() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "RewardedInterstitialDisconnect",
            "detail",
            "ByVPN");
    App appContext = App.appContext;
    if (appContext == null) {
      // This call always throws, so the throw null after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsDisconnected =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsDisconnected.logEvent("RewIntDisAdDismissedFullScreenContent4.0", bundle);
    // The ad field is cleared before the activity is told to proceed, so proceedAfterDisconnectAd
    // never sees a closed ad still stored.
    this.activity.mRewardedInterstitialAdDisconnected = null;
    this.activity.proceedAfterDisconnectAd();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // This throws if the SDK passes a null error, before the detail text is built.
    Intrinsics.checkNotNullParameter(adError, "adError");
    // The prefix below differs from the plain interstitial's "ByVPN - Error:". Queries on the logged
    // detail must allow for both.
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "RewardedInterstitialDisconnect",
            "detail",
            MessageFormatter.join(
                "ByVPN - Error : ",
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
    // The event name carries the RewInt prefix, which keeps these events apart from the plain
    // interstitial's IntDis events even though both run the same flow.
    firebaseAnalyticsDisconnected.logEvent("RewIntDisAdFailedToShowFullScreenContent4.0", bundle);
    this.activity.mRewardedInterstitialAdDisconnected = null;
    // This is the same order as on dismissal, so a failed show still lets the disconnect continue.
    this.activity.proceedAfterDisconnectAd();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "RewardedInterstitialDisconnect",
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
    firebaseAnalyticsStart.logEvent("RewIntDisAdShowedFullScreenContent4.0", bundle);
  }

  @Override
  public void onAdClicked() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "RewardedInterstitialDisconnect",
            "detail",
            "ByVPN");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    // Clicks log with the fixed ByVPN detail and change no state.
    firebaseAnalyticsStart.logEvent("RewIntDisAdClicked4.0", bundle);
  }

  @Override
  public void onAdImpression() {
    Bundle bundle =
        BundleBuilder.of(
            "label",
            "RewardedInterstitialDisconnect",
            "detail",
            "ByVPN");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsStart.logEvent("RewIntDisAdImpression4.0", bundle);
  }

  /**
   * The same activity instance receives both the field reset and the proceed call.
   */
  public RewardedInterstitialDisconnectCallback(MainActivity activity) {
    this.activity = activity;
  }
}
