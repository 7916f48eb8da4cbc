/*
 * Three parts share state here: the handler, the broadcast receiver and the two ad fields. The
 * receiver is registered before the app-open load is requested, so a broadcast sent in answer to
 * that load finds it, and both the receiver and the handler are released in onDestroy. The splash
 * interstitial is polled every LOAD_POLL_MILLIS through a Ref.BooleanRef handed to its load
 * callback. continueAfterAd is the single way out to MainActivity.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ExitDialog;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import actions.DialogActionListener;
import app.ads2.SmartDisconnectAdLoadCallback;
import app.ads2.SplashAdLoadCallback;
import kotlin.jvm.internal.Ref;
import prefs.ConnectionState.FeatureFlagKey;

/**
 * Launcher screen. It preloads the smart-disconnect interstitial, asks for the app-open ad, then
 * waits for that load's "perform_action" broadcast: "open-app-loaded" shows the app-open ad,
 * "admob-init" loads and shows the splash interstitial. Either way it goes on to MainActivity. A forced update stops it
 * at the update dialog.
 */
public class SplashActivity extends Activity {
    /** How often the splash checks whether its interstitial load has finished. */
    static final long LOAD_POLL_MILLIS = 100L;

    /**
     * Read by the poll once the load is marked done; when it is null at that point, the splash
     * moves on without showing an ad.
     */
    public InterstitialAd splashInterstitialAd;
    /**
     * SmartDisconnectAdFullScreenCallback clears it together with AdHolder when that ad ends.
     */
    public InterstitialAd smartDisconnectAd;
    public final String logTag = "SplashActivity";

    /**
     * One main-looper handler carries every poll, so onDestroy can cancel all pending polls with a
     * single call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver actionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A forced update returns before any load and before the receiver is registered, which is
        // why onDestroy checks actionReceiver for null.
        if (FeatureFlagKey.FORCE_UPDATE.getBoolean()) {
            showInvalidUpdateDialog();
            return;
        }
        // This BooleanRef is never polled, so the smart-disconnect load never delays leaving the
        // splash.
        InterstitialAd.load(this, FeatureFlagKey.SMART_DISCONNECT_AD_UNIT.getString(), new AdRequest.Builder().build(),
                new SmartDisconnectAdLoadCallback(this, new Ref.BooleanRef()));
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unknown or missing actions are ignored; a null extra matches neither branch
                // because equals is called on the literals.
                String action = intent.getStringExtra("action");
                if ("open-app-loaded".equals(action)) {
                    // The listener is continueAfterAd, so the splash moves on whether the ad shows
                    // or there is none.
                    App.appContext.appOpenAdHolder.showAdIfAvailable(SplashActivity.this, SplashActivity.this::continueAfterAd);
                } else if ("admob-init".equals(action)) {
                    loadSplashInterstitial();
                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; the constant is
        // from API 33.
        registerReceiver(actionReceiver, new IntentFilter("perform_action"), Context.RECEIVER_NOT_EXPORTED);
        // Each start shows the app-open ad still held from an earlier one, or asks for one; the load
        // answers through the broadcast.
        App.AppOpenAdHolder holder = App.appContext.appOpenAdHolder;
        if (holder.isAdAvailable()) {
            holder.showAdIfAvailable(this, this::continueAfterAd);
        } else {
            holder.loadAd(App.appContext);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending polls are removed first, so none of them runs show or startActivity on a
        // destroyed splash.
        handler.removeCallbacksAndMessages(null);
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
        super.onDestroy();
    }

    private void loadSplashInterstitial() {
        // Each load gets its own flag, so a late callback from an earlier load cannot end this
        // poll.
        Ref.BooleanRef state = new Ref.BooleanRef();
        InterstitialAd.load(this, FeatureFlagKey.SPLASH_INTERSTITIAL_AD_UNIT.getString(), new AdRequest.Builder().build(),
                new SplashAdLoadCallback(this, state));
        // Polling starts in the same call; if the load has not finished yet, a retry is posted
        // LOAD_POLL_MILLIS later.
        showSplashAdWhenLoaded(state);
    }

    private void showSplashAdWhenLoaded(Ref.BooleanRef state) {
        // Example: a load that takes 350 ms is seen as done on the fifth check, at about 400 ms.
        // The number of retries has no limit.
        if (!state.element) {
            handler.postDelayed(() -> showSplashAdWhenLoaded(state), LOAD_POLL_MILLIS);
        } else if (splashInterstitialAd != null) {
            splashInterstitialAd.show(this);
        } else {
            // The load is done but no ad was stored, so the splash moves on without one.
            continueAfterAd();
        }
    }

    public void continueAfterAd() {
        // finish right after startActivity removes the splash from the back stack, so back from
        // MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void showInvalidUpdateDialog() {
        // The dialog is not cancelable, so the splash stays behind it; its exit button runs
        // DialogActionListener id 5 with this activity.
        ExitDialog.show(this, R.string.txt_update_required, R.string.btn_update,
                dialog -> new DialogActionListener(dialog, this, 5), false);
    }
}
