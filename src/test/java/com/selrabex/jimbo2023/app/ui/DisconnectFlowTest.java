/*
 * Checks the three ways a disconnect ends: the home screen's disconnect dialog,
 * MainActivity.disconnect called directly, and DisConnectingActivity. Each test counts STOP
 * broadcasts and checks the analytics events of whichever ad was shown. AdHolder.smartDisconnectAd
 * is static and is set when the splash preloads it, so it is cleared before every test. That keeps
 * an ad held by one test from being shown in the next.
 */
package com.selrabex.jimbo2023.app.ui;

import static com.selrabex.jimbo2023.app.AppRun.broadcasts;
import static com.selrabex.jimbo2023.app.AppRun.events;
import static com.selrabex.jimbo2023.app.AppRun.launch;
import static com.selrabex.jimbo2023.app.AppRun.setFlag;
import static com.selrabex.jimbo2023.app.AppRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ads.AdHolder;
import prefs.ConnectionState.FeatureFlagKey;

@RunWith(RobolectricTestRunner.class)
public class DisconnectFlowTest {
    private static final String STOP = "nicvpnStopV2rayServiceAndDisconnectIntentFilter";

    @Before
    public void clearHeldAd() {
        AdHolder.smartDisconnectAd = null;
    }

    /**
     * The dialog is read back as the latest one Robolectric recorded, which is the one this click
     * just opened.
     */
    private static Dialog openDisconnectDialog(MainActivity main) {
        main.findViewById(R.id.btnDisconnect).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void byVpnConfirmShowsTheRewardedAdThenStops() {
        setFlag(FeatureFlagKey.LOAD_ADS_BY_VPN, true);
        setFlag(FeatureFlagKey.REWARD_INTERSTITIAL_DISCONNECT_AD_UNIT, "rewarded");
        MainActivity main = (MainActivity) launch(false);
        Dialog dialog = openDisconnectDialog(main);
        // settle lets the dialog's native banner try to load. With no unit set it fails, and that
        // failure is logged.
        settle();
        assertTrue(events().contains("NatDisDialogAdFailedToLoad4.0 detail=domain: com.google.android.gms.ads, code: 1, "
                + "message: Invalid request: no ad unit id label=NativeBanner"));
        // Cancel closes the dialog without stopping anything.
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(broadcasts().isEmpty());

        // The dialog is opened again. Confirming with VPN ads shows the rewarded ad in place,
        // clears its field and sends exactly one STOP.
        openDisconnectDialog(main).findViewById(R.id.exitButton).performClick();
        assertTrue(events().contains("RewIntDisAdDismissedFullScreenContent4.0 detail=ByVPN label=RewardedInterstitialDisconnect"));
        assertNull(main.mRewardedInterstitialAdDisconnected);
        assertEquals(List.of(STOP), broadcasts());
    }

    @Test
    public void byVpnEachDisconnectShowsTheNextAdHeldAndWithNoneStopsAtOnce() {
        setFlag(FeatureFlagKey.LOAD_ADS_BY_VPN, true);
        setFlag(FeatureFlagKey.INTERSTITIAL_DISCONNECT_AD_UNIT, "interstitial");
        setFlag(FeatureFlagKey.SMART_DISCONNECT_AD_UNIT, "smart");
        MainActivity main = (MainActivity) launch(false);

        // The first disconnect uses the interstitial ad, the second the held smart ad, and the
        // third has none left and only sends STOP. The STOP count grows 1, 2, 3.
        main.disconnect();
        assertTrue(events().contains("IntDisAdDismissedFullScreenContent4.0 detail=ByVPN label=InterstitialDisconnect"));
        assertNull(main.mInterstitialAdDisconnect);
        main.disconnect();
        assertTrue(events().contains("SmartDisconnectAd Dismissed4.0 detail=ByVPN label=Interstitial"));
        assertNull(AdHolder.smartDisconnectAd);
        assertEquals(List.of(STOP, STOP), broadcasts());
        main.disconnect();
        assertEquals(List.of(STOP, STOP, STOP), broadcasts());
    }

    @Test
    public void withoutVpnTheDisconnectingScreenStopsThenShowsItsAdAndCloses() {
        setFlag(FeatureFlagKey.REWARD_INTERSTITIAL_DISCONNECT_AD_UNIT, "rewarded");
        MainActivity main = (MainActivity) launch(false);
        // Without LOAD_ADS_BY_VPN, confirming opens DisConnectingActivity rather than stopping
        // from the home screen.
        openDisconnectDialog(main).findViewById(R.id.exitButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DisConnectingActivity.class.getName(), intent.getComponent().getClassName());

        DisConnectingActivity disconnecting = Robolectric.buildActivity(DisConnectingActivity.class, intent).setup().get();
        // STOP is sent while the screen is created, before its ad has loaded.
        assertEquals(List.of(STOP), broadcasts());
        // settle lets the rewarded ad load. It is shown and dismissed, its field is cleared and
        // the screen finishes.
        settle();
        assertTrue(events().contains("RewIntDisAdDismissedFullScreenContent4.0 detail=WithoutVPN label=RewardedInterstitialDisconnect"));
        assertNull(disconnecting.rewardedAd);
        assertTrue(disconnecting.isFinishing());
    }

    @Test
    public void theDisconnectingScreenClosesWhenNoAdLoads() {
        // With no unit, the ad load fails. The screen is still open until settle delivers that
        // failure, and then it closes.
        DisConnectingActivity disconnecting = Robolectric.buildActivity(DisConnectingActivity.class).setup().get();
        assertFalse(disconnecting.isFinishing());
        settle();
        assertTrue(disconnecting.isFinishing());
    }

    @Test
    public void backOnTheDisconnectingScreenAsksThenStopsAndCloses() {
        DisConnectingActivity disconnecting = Robolectric.buildActivity(DisConnectingActivity.class).setup().get();
        // Cancel on the first back keeps the screen. Exit on the second back sends a STOP and
        // closes the screen.
        disconnecting.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(disconnecting.isFinishing());

        disconnecting.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        // Two STOPs: one sent when the screen was created and one sent by the exit button.
        assertEquals(List.of(STOP, STOP), broadcasts());
        assertTrue(disconnecting.isFinishing());
    }
}
