/*
 * Picks the connect ad from flags: the rewarded interstitial wins over the plain one, and with
 * neither flag set the connect goes ahead with no ad. The load callbacks are built with this
 * activity. onAdLoadFinished shows the Continue button unless adFinished is set, in which case it
 * posts the delayed connect instead. onStop and onRestart toggle stopRequested and re-arm that
 * delayed connect.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import actions.DispatchRunnable;
import app.ads.ConnectingClickListener;
import app.ads.NoVpnInterstitialLoadCallback;
import app.ads.NoVpnRewardedInterstitialLoadCallback;
import app.ads.VpnInterstitialLoadCallback;
import app.ads.VpnRewardedInterstitialLoadCallback;
import databinding.ActivityConnectingBinding;
import prefs.ConnectionState;

/**
 * Connecting screen. With ads by VPN the connect broadcast goes first and the ad loads over the
 * VPN; otherwise the ad loads first and the connect follows it. When the ad is ready the button
 * shows; with no ad the connect goes on by itself after a short delay (DispatchRunnable id 23).
 * That delayed connect is dropped while the screen is stopped and posted again when it returns.
 */
public class ConnectingActivity extends Activity {
    /** The delay before the connect goes on by itself when there is no ad to show. */
    static final long CONNECT_DELAY_MILLIS = 1000L;

    public ActivityConnectingBinding binding;
    public final String tag = "ConnectingActivity";
    public boolean buttonClicked;
    public boolean openServerList;
    public boolean connectionDone;
    /**
     * Set in onStop and cleared in onRestart.
     */
    public boolean stopRequested;
    public boolean connectRequested;
    /**
     * True when there is no ad to wait for; it makes onAdLoadFinished choose the delayed connect
     * over the button.
     */
    public boolean adFinished;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to false when the caller passed no such extra.
        openServerList = getIntent().getBooleanExtra("openServerList", false);
        // Hidden until an ad is ready, so no click can arrive before there is something to show.
        binding.btnContinue.setVisibility(View.INVISIBLE);
        binding.btnContinue.setOnClickListener(new ConnectingClickListener(this, 0));
        boolean byVpn = ConnectionState.isLoadAdsByVpn();
        if (byVpn) {
            sendBroadcast(new Intent("nicvpnconnectV2rayBroadCastIntentFilter"));
        }
        AdRequest request = new AdRequest.Builder().build();
        // The rewarded flag is read first, so with both flags on only the rewarded ad loads; byVpn
        // only swaps which callback class receives the result.
        if (ConnectionState.isRewardedInterstitialConnectActive()) {
            RewardedInterstitialAd.load(this, ConnectionState.getRewardedInterstitialConnectAdUnit(), request,
                    byVpn ? new VpnRewardedInterstitialLoadCallback(this) : new NoVpnRewardedInterstitialLoadCallback(this));
        } else if (ConnectionState.isInterstitialConnectActive()) {
            InterstitialAd.load(this, ConnectionState.getInterstitialConnectAdUnit(), request,
                    byVpn ? new VpnInterstitialLoadCallback(this) : new NoVpnInterstitialLoadCallback(this));
        } else {
            // adFinished must be set before the call, or onAdLoadFinished would show an empty
            // button instead of posting the connect.
            adFinished = true;
            onAdLoadFinished();
        }
    }

    public void onAdLoadFinished() {
        // Set on every call, including the repeat that onRestart makes.
        connectionDone = true;
        if (adFinished) {
            // Each call posts its own id 23 runnable one second later on the main looper, which is
            // how onRestart re-arms the connect after a stop.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 23), CONNECT_DELAY_MILLIS);
        } else {
            binding.btnContinue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed load takes the same path as having no ad configured.
     */
    public void handleAdLoadFailure() {
        adFinished = true;
        onAdLoadFinished();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same listener class as the button, with id 1.
        new ConnectingClickListener(this, 1).onClick(binding.getRoot());
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRequested = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        stopRequested = false;
        // Only the no-ad path needs re-arming; a visible button stays visible across the stop, so
        // nothing is redone when adFinished is false.
        if (adFinished) {
            onAdLoadFinished();
        }
    }

    public void showInterstitialAd() {
        // Does nothing while no ad has been set.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    public void showRewardedInterstitialAd() {
        if (rewardedInterstitialAd != null) {
            // The reward listener is empty, so earning the reward changes nothing here.
            rewardedInterstitialAd.show(this, () -> { });
        }
    }

    public boolean isActivityRunning(Class<?> activityClass) {
        // True only when this activity is an instance of the given class and is neither finishing
        // nor destroyed; any other class gives false.
        return activityClass.isInstance(this) && !isFinishing() && !isDestroyed();
    }
}
