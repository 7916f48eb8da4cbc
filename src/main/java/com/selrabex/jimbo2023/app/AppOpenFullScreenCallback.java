/*
 * Reacts to the full-screen lifecycle of an app-open ad by logging a Firebase Analytics event
 * labelled AppOpen for each callback. The dismissed and failed-to-show callbacks also clear the
 * App.AppOpenAdHolder and then call dismissListener.onComplete, so the listener sees a holder with
 * no ad that is not showing. Each handler needs App.appContext to be set and throws otherwise.
 */
package com.selrabex.jimbo2023.app;

import util.BundleBuilder;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenFullScreenCallback
    extends FullScreenContentCallback {

  /**
   * This is the same holder type that AppOpenLoadCallback fills; this class only clears it.
   */
  public final App.AppOpenAdHolder holder;
  public final App.AppOpenCompletionListener dismissListener;

  @Override
  public void onAdDismissedFullScreenContent() {
    // AdMob full-screen ads can be shown only once, so the reference is dropped as soon as the ad
    // closes.
    this.holder.appOpenAd = null;
    this.holder.isShowingAd = false;
    Bundle bundle =
        BundleBuilder.of("label", "AppOpen", "detail", "");
    App appContext = App.appContext;
    if (appContext == null) {
      // This call always throws, so the throw null after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsDisconnected =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsDisconnected.logEvent("AppOpenAdDismissedFullScreenContent4.0", bundle);
    // onComplete runs last, after the event is logged, on both the dismissal and the failure path.
    this.dismissListener.onComplete();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    Intrinsics.checkNotNullParameter(adError, "adError");
    // A failed show leaves the holder in the same state as a dismissal, so the listener gets the
    // same signal for both.
    this.holder.appOpenAd = null;
    this.holder.isShowingAd = false;
    Bundle bundle =
        BundleBuilder.of("label", "AppOpen", "detail", "");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsDisconnected =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsDisconnected.logEvent("AppOpenAdFailedToShowFullScreenContent4.0", bundle);
    this.dismissListener.onComplete();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    // Showing, clicking and impressions only log an event; the holder keeps the ad until it is
    // dismissed or fails to show.
    Bundle bundle =
        BundleBuilder.of("label", "AppOpen", "detail", "");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsStart.logEvent("AppOpenAdShowedFullScreenContent4.0", bundle);
  }

  @Override
  public void onAdClicked() {
    Bundle bundle =
        BundleBuilder.of("label", "AppOpen", "detail", "");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsStart.logEvent("AppOpenAdClicked4.0", bundle);
  }

  @Override
  public void onAdImpression() {
    Bundle bundle =
        BundleBuilder.of("label", "AppOpen", "detail", "");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsStart =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsStart.logEvent("AppOpenAdImpression4.0", bundle);
  }

  public AppOpenFullScreenCallback(App.AppOpenAdHolder holder, App.AppOpenCompletionListener dismissListener) {
    this.holder = holder;
    this.dismissListener = dismissListener;
  }
}
