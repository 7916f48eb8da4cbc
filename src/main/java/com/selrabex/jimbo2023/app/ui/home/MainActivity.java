/*
 * Preloads two disconnect ads on create and keeps each in its own field, which is null when its
 * load fails; the fullscreen callbacks set on them get this activity. The disconnect dialog comes
 * from ExitDialog, and its returned binding is used to add a banner AdView that loads each time
 * the dialog opens. disconnect then picks between DisConnectingActivity and the held ads, and
 * proceedAfterDisconnectAd sends the stop broadcast when nothing is shown.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.ExitDialog;

import ads.AdHolder;
import app.ads.NativeBannerAdListener;
import databinding.DialogExitBinding;
import prefs.ConnectionState;
import prefs.ConnectionState.FeatureFlagKey;

/**
 * Home screen: connect opens the connecting screen; disconnect asks first, in a dialog that holds
 * the native disconnect banner, then disconnects behind an ad when ads load by VPN.
 */
public class MainActivity extends Activity {
    /**
     * Stays null until the load below succeeds, and is set to null again if that load fails.
     */
    public InterstitialAd mInterstitialAdDisconnect;
    public RewardedInterstitialAd mRewardedInterstitialAdDisconnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each press starts a new ConnectingActivity.
        findViewById(R.id.btnConnect).setOnClickListener(view -> startActivity(new Intent(this, ConnectingActivity.class)));
        findViewById(R.id.btnDisconnect).setOnClickListener(view -> showDisconnectDialog());
        // The two loads run side by side in no fixed order; if both succeed, disconnect prefers
        // the rewarded one.
        InterstitialAd.load(this, FeatureFlagKey.INTERSTITIAL_DISCONNECT_AD_UNIT.getString(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAdDisconnect = interstitialAd;
                        // The callback is attached when the ad is stored, so it is in place before
                        // disconnect can show the ad.
                        interstitialAd.setFullScreenContentCallback(new InterstitialDisconnectCallback(MainActivity.this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A null field makes disconnect skip this ad and try the next choice.
                        mInterstitialAdDisconnect = null;
                    }
                });
        RewardedInterstitialAd.load(this, FeatureFlagKey.REWARD_INTERSTITIAL_DISCONNECT_AD_UNIT.getString(), new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                        mRewardedInterstitialAdDisconnected = rewardedInterstitialAd;
                        rewardedInterstitialAd.setFullScreenContentCallback(new RewardedInterstitialDisconnectCallback(MainActivity.this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedInterstitialAdDisconnected = null;
                    }
                });
    }

    private void showDisconnectDialog() {
        // The exit listener dismisses the dialog before calling disconnect, so the dialog is gone
        // before any ad covers the screen.
        DialogExitBinding binding = ExitDialog.show(this, R.string.txt_disconnect_dialog, R.string.btn_disconnect,
                dialog -> view -> {
                    dialog.dismiss();
                    disconnect();
                }, true);
        // A new AdView is made for every dialog; its unit id is read from the flags, and it loads
        // only after it is attached to the dialog.
        AdView adView = new AdView(this);
        adView.setAdUnitId(FeatureFlagKey.NATIVE_DISCONNECT_AD_UNIT.getString());
        adView.setAdListener(new NativeBannerAdListener());
        // llDialogFrame is the dialog's root LinearLayout, so the banner is appended after the
        // existing message and buttons.
        binding.llDialogFrame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Without ads by VPN the disconnecting screen takes over. With them, the first ad held is
     * shown (rewarded, interstitial, then the preloaded smart-disconnect ad) and its callback
     * stops the service; with none the service is stopped at once.
     */
    public void disconnect() {
        // The flag is read on each call, so a change in preferences applies to the next
        // disconnect.
        if (!ConnectionState.isLoadAdsByVpn()) {
            startActivity(new Intent(this, DisConnectingActivity.class));
        } else if (mRewardedInterstitialAdDisconnected != null) {
            // Only one ad is shown per call; the ones not chosen stay in their fields for a later
            // disconnect.
            mRewardedInterstitialAdDisconnected.show(this, () -> { });
        } else if (mInterstitialAdDisconnect != null) {
            mInterstitialAdDisconnect.show(this);
        } else if (AdHolder.smartDisconnectAd != null) {
            // This ad is shared through AdHolder, so this branch is reached only when the splash
            // preloaded it and it has not been cleared.
            AdHolder.smartDisconnectAd.show(this);
        } else {
            proceedAfterDisconnectAd();
        }
    }

    public void proceedAfterDisconnectAd() {
        // Same stop intent that DisConnectingActivity and SmartDisconnectAdFullScreenCallback
        // send.
        sendBroadcast(new Intent("nicvpnStopV2rayServiceAndDisconnectIntentFilter"));
    }
}
