/*
 * Receives the outcome of an app-open ad load and records it in an App.AppOpenAdHolder. On success
 * it stores the ad, clears isLoading and stamps loadTime; on failure it only clears isLoading.
 * Both paths schedule a "perform_action" broadcast 500 ms later through DelayedBroadcast and log a
 * Firebase event labelled AppOpen.
 */
package com.selrabex.jimbo2023.app;

import util.BundleBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import broadcast.DelayedBroadcast;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

  public final Context context;
  public final App.AppOpenAdHolder appOpenManager;

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
    // The failure broadcast carries action "admob-init" and passes 0 as DelayedBroadcast's third
    // argument, whereas success sends "open-app-loaded" with 1.
    Intent intentAdMobInit = new Intent("perform_action");
    intentAdMobInit.putExtra("action", "admob-init");
    (new Handler())
        .postDelayed(
            new DelayedBroadcast(this.context, intentAdMobInit, 0), 500L);
    // This clears isLoading but leaves appOpenAd untouched, so an ad loaded earlier stays in the
    // holder.
    this.appOpenManager.isLoading = false;
    Bundle bundle =
        BundleBuilder.of("label", "AppOpen", "detail", "");
    App appContext = App.appContext;
    if (appContext == null) {
      // This throws if App.appContext was never assigned, and the throw null after it is never
      // reached.
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsDisconnected =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsDisconnected.logEvent("AppOpenAdFailedToLoad4.0", bundle);
  }

  @Override
  public final void onAdLoaded(AppOpenAd ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    // The no-argument Handler binds to the calling thread's Looper and throws if that thread has
    // none, so this callback must arrive on a Looper thread.
    Intent intentAdMobInit = new Intent("perform_action");
    intentAdMobInit.putExtra("action", "open-app-loaded");
    (new Handler())
        .postDelayed(
            new DelayedBroadcast(this.context, intentAdMobInit, 1), 500L);
    this.appOpenManager.appOpenAd = ad;
    this.appOpenManager.isLoading = false;
    // loadTime holds the wall-clock time, in milliseconds since the epoch, at which this ad was
    // received.
    this.appOpenManager.loadTime = (new Date()).getTime();
    Bundle bundle =
        BundleBuilder.of("label", "AppOpen", "detail", "");
    App appContext = App.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    FirebaseAnalytics firebaseAnalyticsLaunch =
        FirebaseAnalytics.getInstance(appContext);
    firebaseAnalyticsLaunch.logEvent("AppOpenAdLoaded4.0", bundle);
  }

  public AppOpenLoadCallback(App.AppOpenAdHolder appOpenManager, Context context) {
    this.appOpenManager = appOpenManager;
    this.context = context;
  }
}
