/*
 * Stops the VPN first, then requests the rewarded disconnect ad with a
 * DisconnectRewardedAdLoadCallback holding this activity. onAdLoadComplete chooses between showing
 * the held ad and closing the screen.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.nicvpn.vpnable.R;

import actions.DialogActionListener;
import app.ads.DisconnectRewardedAdLoadCallback;
import prefs.ConnectionState.FeatureFlagKey;

/**
 * Disconnecting screen, used when ads do not load by VPN: it stops the service, then shows the
 * rewarded disconnect ad if one loads and closes after it.
 */
public class DisConnectingActivity extends Activity {
    public RewardedInterstitialAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnecting);
        // The disconnect does not wait for the ad, because it is sent before the load starts.
        sendBroadcast(new Intent("nicvpnStopV2rayServiceAndDisconnectIntentFilter"));
        RewardedInterstitialAd.load(this, FeatureFlagKey.REWARD_INTERSTITIAL_DISCONNECT_AD_UNIT.getString(),
                new AdRequest.Builder().build(), new DisconnectRewardedAdLoadCallback(this));
    }

    public void onAdLoadComplete() {
        if (rewardedAd != null) {
            // The reward listener is empty, and the screen is not finished on this path.
            rewardedAd.show(this, () -> { });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: it opens a cancelable dialog whose exit button runs
        // DialogActionListener id 3 with this activity.
        ExitDialog.show(this, R.string.txt_exit_dialog_disconnecting, R.string.btn_exit,
                dialog -> new DialogActionListener(dialog, this, 3), true);
    }
}
