/*
 * Application subclass that stores itself in a static field on create; ConnectionState, the ad
 * callbacks and the splash all read that field, so none of them may run before onCreate. Its
 * AppOpenAdHolder keeps one app-open ad with its load time. loadAd starts at most one load at a
 * time, isAdAvailable accepts the ad only within the maximum age, and showAdIfAvailable either
 * shows the ad or calls the listener at once.
 */
package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import prefs.ConnectionState.FeatureFlagKey;

/**
 * The application: keeps itself in appContext for the ad callbacks, and holds the app-open ad from
 * one start of the splash screen to the next.
 */
public class App extends Application {
    public static App appContext;

    public final AppOpenAdHolder appOpenAdHolder = new AppOpenAdHolder();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    /** Told when an app-open ad has been shown and closed, or when there was none to show. */
    public interface AppOpenCompletionListener {
        void onComplete();
    }

    /** Holds the app-open ad between its load and its show. */
    public static final class AppOpenAdHolder {
        /** An ad is shown only while it is younger than this. */
        static final long MAX_AD_AGE_MILLIS = 4 * 60 * 60 * 1000L;

        public AppOpenAd appOpenAd;
        public boolean isLoading;
        public long loadTime;
        public boolean isShowingAd;

        public void loadAd(Context context) {
            // No second request is made while one is in flight or while a fresh ad is held.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // The flag is set before the load call, so a repeat call made during loading returns
            // early.
            isLoading = true;
            AppOpenAd.load(context, FeatureFlagKey.APP_OPEN_AD_UNIT.getString(), new AdRequest.Builder().build(),
                    new AppOpenLoadCallback(this, context));
        }

        public boolean isAdAvailable() {
            // Example: an ad loaded 3 hours ago passes; one loaded 14,400,000 ms (4 hours) ago or
            // earlier fails and is shown no more.
            return appOpenAd != null && new Date().getTime() - loadTime < MAX_AD_AGE_MILLIS;
        }

        public void showAdIfAvailable(Activity activity, AppOpenCompletionListener listener) {
            // With no fresh ad the listener runs at once, so a caller waiting on it always moves
            // on.
            if (!isAdAvailable()) {
                listener.onComplete();
                return;
            }
            // The flag is set and the callback holding the listener is attached before show, so
            // completion is reported from the callback when the ad closes.
            isShowingAd = true;
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, listener));
            appOpenAd.show(activity);
        }
    }
}
