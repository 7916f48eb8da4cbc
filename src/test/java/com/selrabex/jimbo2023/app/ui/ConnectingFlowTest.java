/*
 * Drives ConnectingActivity through the flag combinations that decide how it connects. Each test
 * writes its flags, opens the screen as the home connect button does, and settles the looper so ad
 * loads report. It then checks the logged events, the broadcast actions and whether the screen
 * finished. With LOAD_ADS_BY_VPN set, the tests expect the connect broadcast as soon as the screen
 * opens and the connected-UI broadcast after the ad. Without it, the connect broadcast waits for
 * the ad to end or fail. An ad unit left unset makes its load fail, and several tests use that as
 * the failure path.
 */
package com.selrabex.jimbo2023.app.ui;

import static com.selrabex.jimbo2023.app.AppRun.broadcasts;
import static com.selrabex.jimbo2023.app.AppRun.events;
import static com.selrabex.jimbo2023.app.AppRun.setFlag;
import static com.selrabex.jimbo2023.app.AppRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

import prefs.ConnectionState;
import prefs.ConnectionState.FeatureFlagKey;

@RunWith(RobolectricTestRunner.class)
public class ConnectingFlowTest {
    /**
     * Actions as AppRun.broadcasts returns them. Tests compare whole lists, so both the order and
     * the number of sends matter.
     */
    private static final String CONNECT = "nicvpnconnectV2rayBroadCastIntentFilter";
    private static final String CONNECTED_UI = "nicvpnchangeUiStateToConnectedBroadCastIntentFilter";
    private static final String STOP = "nicvpnStopV2rayServiceAndDisconnectIntentFilter";

    /** The connecting screen as the home screen's connect button opens it, its ad not answered yet. */
    private static ConnectingActivity openFromMain() {
        // MainActivity is built without settling, and the connecting screen is built from the
        // intent the click recorded. No ad callback has run yet when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnConnect).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ConnectingActivity.class, intent).setup().get();
    }

    /**
     * Gives the active network Wi-Fi capabilities, so a click path that looks for a network finds
     * one.
     */
    private static void onWifi(ConnectingActivity activity) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void withoutVpnTheRewardedAdShowsOnClickThenConnects() {
        // The rewarded path needs both the active flag and a unit. With a unit set, the load
        // reports success once the looper is settled.
        setFlag(FeatureFlagKey.REW_INT_CON_ACTIVE, true);
        setFlag(FeatureFlagKey.REWARD_INTERSTITIAL_CONNECT_AD_UNIT, "rewarded");
        ConnectingActivity connecting = openFromMain();
        // Before settling, the ad has not reported, so the continue button is still hidden.
        assertEquals(View.INVISIBLE, connecting.binding.btnContinue.getVisibility());

        // Without VPN nothing is broadcast yet, because the connect waits for the ad.
        settle();
        assertEquals(View.VISIBLE, connecting.binding.btnContinue.getVisibility());
        assertTrue(broadcasts().isEmpty());
        // The checks below follow the click with no settle, so the show, the dismiss, the cleared
        // ad field and the connect broadcast must all happen inside the click.
        connecting.binding.btnContinue.performClick();
        assertTrue(events().contains("RewIntConAdDismissedFullScreenContent4.0 detail=WithoutVPN label=RewardedInterstitialAd"));
        assertNull(connecting.rewardedInterstitialAd);
        assertEquals(List.of(CONNECT), broadcasts());
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void withoutVpnAFailedLoadLogsItsErrorAndConnectsAfterADelay() {
        // The active flag is set but no unit, so the interstitial load fails with the no-unit
        // error quoted below.
        setFlag(FeatureFlagKey.INT_CON_ACTIVE, true);
        ConnectingActivity connecting = openFromMain();

        // settle runs the delayed connect that follows the failure; a plain idle would leave it
        // queued.
        settle();
        assertTrue(events().contains("IntConAdFailedToLoad4.0 detail=WithOutVPN - Error:domain: com.google.android.gms.ads, "
                + "code: 1, message: Invalid request: no ad unit id label=Interstitial"));
        assertTrue(connecting.adFinished);
        assertTrue(connecting.connectRequested);
        assertEquals(List.of(CONNECT), broadcasts());
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void byVpnTheConnectGoesFirstAndTheConnectedUiFollowsTheAd() {
        // LOAD_ADS_BY_VPN switches the order: the connect is sent first and the ad is shown
        // afterwards.
        setFlag(FeatureFlagKey.LOAD_ADS_BY_VPN, true);
        setFlag(FeatureFlagKey.INT_CON_ACTIVE, true);
        setFlag(FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial");
        ConnectingActivity connecting = openFromMain();
        // The connect is sent while the screen opens, before any settle and before the ad loads.
        assertEquals(List.of(CONNECT), broadcasts());

        settle();
        // The click only acts with a network present and no connection yet (see
        // byVpnAClickWithoutANetworkOrWhenConnectedDoesNothing).
        onWifi(connecting);
        connecting.binding.btnContinue.performClick();
        assertTrue(events().contains("IntConAdShowedFullScreenContent4.0 detail=ByVPN label=Interstitial"));
        // The connected-UI broadcast comes after the ad was shown, and after the connect already
        // sent at open.
        assertEquals(List.of(CONNECT, CONNECTED_UI), broadcasts());
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void byVpnAFailedLoadGoesOnToTheConnectedUi() {
        // The rewarded flag is set with no unit, so the load fails. The flow still ends with the
        // connected-UI broadcast and no click.
        setFlag(FeatureFlagKey.LOAD_ADS_BY_VPN, true);
        setFlag(FeatureFlagKey.REW_INT_CON_ACTIVE, true);
        ConnectingActivity connecting = openFromMain();

        settle();
        assertTrue(connecting.adFinished);
        assertEquals(List.of(CONNECT, CONNECTED_UI), broadcasts());
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void byVpnAClickWithoutANetworkOrWhenConnectedDoesNothing() {
        setFlag(FeatureFlagKey.LOAD_ADS_BY_VPN, true);
        setFlag(FeatureFlagKey.INT_CON_ACTIVE, true);
        setFlag(FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial");
        ConnectingActivity connecting = openFromMain();
        settle();
        ConnectivityManager manager = connecting.getSystemService(ConnectivityManager.class);
        // Null capabilities leave the active network with no transport, so the first click below
        // finds no network.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), null);

        connecting.binding.btnContinue.performClick();
        onWifi(connecting);
        // Now a network exists but CONNECTION_STATUS reads as connected, which also blocks the
        // click.
        setFlag(FeatureFlagKey.CONNECTION_STATUS, true);
        connecting.binding.btnContinue.performClick();
        // buttonClicked shows the clicks were received even though no broadcast followed.
        assertTrue(connecting.buttonClicked);
        assertEquals(List.of(CONNECT), broadcasts());
        assertFalse(connecting.isFinishing());
    }

    @Test
    public void theButtonOpensTheServerListWhenAskedTo() {
        setFlag(FeatureFlagKey.INT_CON_ACTIVE, true);
        setFlag(FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial");
        // The screen is built straight from this intent rather than from MainActivity, so no
        // connect is sent at open.
        Intent intent = new Intent().putExtra("openServerList", true);
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class, intent).setup().get();
        settle();

        // With openServerList set, the button opens ServerActivity instead of connecting, hence
        // the empty broadcast list.
        connecting.binding.btnContinue.performClick();
        assertEquals(ServerActivity.class.getName(), shadowOf(connecting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(connecting.isFinishing());
        assertTrue(broadcasts().isEmpty());
    }

    @Test
    public void backBeforeReadyAsksThenCancelsTheConnection() {
        setFlag(FeatureFlagKey.INT_CON_ACTIVE, true);
        setFlag(FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial");
        ConnectingActivity connecting = openFromMain();

        // Back is pressed before settling, while the ad is still pending, so the screen asks for
        // confirmation instead of leaving.
        connecting.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(connecting.getString(R.string.txt_exit_dialog_connecting), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(connecting.isFinishing());

        // On the second back, exit cancels the attempt: STOP is sent and CONNECT never is.
        connecting.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertEquals("Canceled by user.", connecting.binding.tvStatus.getText().toString());
        assertEquals(List.of(STOP), broadcasts());
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void backOnceReadyGoesOnToConnect() {
        setFlag(FeatureFlagKey.INT_CON_ACTIVE, true);
        setFlag(FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial");
        ConnectingActivity connecting = openFromMain();
        settle();

        // After settling, the ad has finished, so back takes the connect path without a dialog.
        connecting.onBackPressed();
        assertEquals("Connected", connecting.binding.tvStatus.getText().toString());
        assertEquals(List.of(CONNECT), broadcasts());
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void aDelayedConnectIsDroppedWhileTheScreenIsStoppedAndRunsOnReturn() {
        ActivityController<ConnectingActivity> controller = Robolectric.buildActivity(ConnectingActivity.class).setup();
        // The screen is stopped before settle, so the delayed connect runs while the screen is
        // stopped and is dropped.
        controller.pause().stop();
        settle();
        assertFalse(controller.get().connectRequested);
        assertTrue(broadcasts().isEmpty());

        // Returning to the foreground queues the connect again, and settle now runs it once.
        controller.restart().resume();
        settle();
        assertTrue(controller.get().connectRequested);
        assertEquals(List.of(CONNECT), broadcasts());
    }

    @Test
    public void flagsReadUnsetAsNullOrFalseAndWrittenValuesBack() {
        // Fresh preferences: an unset boolean flag reads false and an unset unit reads null.
        assertFalse(ConnectionState.isLoadAdsByVpn());
        assertNull(ConnectionState.getInterstitialConnectAdUnit());

        setFlag(FeatureFlagKey.LOAD_ADS_BY_VPN, true);
        setFlag(FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT, "unit");
        assertTrue(ConnectionState.isLoadAdsByVpn());
        assertEquals("unit", ConnectionState.getInterstitialConnectAdUnit());
    }
}
