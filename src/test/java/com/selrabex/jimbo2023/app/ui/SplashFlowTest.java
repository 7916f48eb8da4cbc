/*
 * Follows the app's start from SplashActivity through the app-open ad, the splash interstitial and
 * the forced-update dialog to the screen it ends on. Most tests use AppRun.launch, which settles
 * after each activity so every ad load and delayed step has run first. Ad units come from flags,
 * and unset units make loads fail, which lets the first test fall through to MainActivity. Other
 * tests set fields of App.appContext.appOpenAdHolder or SplashActivity directly, or call
 * SplashAdFullScreenCallback by hand, to reach cases a load alone does not produce.
 */
package com.selrabex.jimbo2023.app.ui;

import static com.selrabex.jimbo2023.app.AppRun.events;
import static com.selrabex.jimbo2023.app.AppRun.launch;
import static com.selrabex.jimbo2023.app.AppRun.setFlag;
import static com.selrabex.jimbo2023.app.AppRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.AppRun;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import ads.AdHolder;
import app.ads2.SplashAdFullScreenCallback;
import prefs.ConnectionState.FeatureFlagKey;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    @Before
    public void clearHeldAd() {
        // The splash preloads this static ad, so it is cleared to keep each test's preload check
        // independent.
        AdHolder.smartDisconnectAd = null;
    }

    @Test
    public void withNoFlagsTheStartFallsThroughBothAdsToMain() {
        assertTrue(launch(false) instanceof MainActivity);
        // With no units set, both the app-open and the splash interstitial loads fail, and the
        // launch still reaches MainActivity.
        assertTrue(events().contains("AppOpenAdFailedToLoad4.0 detail= label=AppOpen"));
        assertTrue(events().stream().anyMatch(e -> e.startsWith("4.0 detail=ByVPN - Error: domain: ")));
    }

    @Test
    public void appOpenAdIsShownThenTheSplashGoesOn() {
        setFlag(FeatureFlagKey.APP_OPEN_AD_UNIT, "app-open");

        assertTrue(launch(false) instanceof MainActivity);
        assertTrue(events().contains("AppOpenAdShowedFullScreenContent4.0 detail= label=AppOpen"));
        assertTrue(events().contains("AppOpenAdDismissedFullScreenContent4.0 detail= label=AppOpen"));
        // Once its ad is dismissed, the holder has dropped the ad and no longer counts as showing.
        assertNull(App.appContext.appOpenAdHolder.appOpenAd);
        assertFalse(App.appContext.appOpenAdHolder.isShowingAd);
    }

    @Test
    public void aSecondStartInTheSameProcessShowsAnotherAppOpenAdAndGoesOn() {
        setFlag(FeatureFlagKey.APP_OPEN_AD_UNIT, "app-open");
        // The first launch uses the app-open ad, and the second launch in the same process shows
        // another, making two shows.
        launch(false);

        assertTrue(launch(false) instanceof MainActivity);
        assertEquals(2, Collections.frequency(events(), "AppOpenAdShowedFullScreenContent4.0 detail= label=AppOpen"));

        // An ad loaded just now is inside the age limit that appOpenAdOlderThanFourHoursIsNotShown
        // tests, so the third launch shows it.
        App.appContext.appOpenAdHolder.appOpenAd = new AppOpenAd();
        App.appContext.appOpenAdHolder.loadTime = System.currentTimeMillis();
        assertTrue(launch(false) instanceof MainActivity);
        assertEquals(3, Collections.frequency(events(), "AppOpenAdShowedFullScreenContent4.0 detail= label=AppOpen"));
    }

    @Test
    public void splashInterstitialIsShownThenTheSplashGoesOn() {
        setFlag(FeatureFlagKey.SPLASH_INTERSTITIAL_AD_UNIT, "splash");

        assertTrue(launch(false) instanceof MainActivity);
        assertTrue(events().contains("Interstitial4.0 detail=ByVPN label=Interstitial"));
    }

    @Test
    public void aSplashLeftWhileItsInterstitialLoadsOpensNothing() {
        setFlag(FeatureFlagKey.SPLASH_INTERSTITIAL_AD_UNIT, "splash");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().sendBroadcast(new Intent("perform_action").putExtra("action", "admob-init"));
        // idle runs only what is due now. The broadcast is handled, but later steps of the
        // interstitial load are still queued when the splash is destroyed.
        shadowOf(Looper.getMainLooper()).idle();

        controller.pause().stop().destroy();
        // settle runs those leftover steps after destroy. The test expects them to start no
        // activity.
        settle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void splashPreloadsTheSmartDisconnectAdForTheMainScreen() {
        setFlag(FeatureFlagKey.SMART_DISCONNECT_AD_UNIT, "smart");

        launch(false);
        // The launch alone loads the smart disconnect ad into AdHolder, ready for
        // MainActivity.disconnect.
        assertNotNull(AdHolder.smartDisconnectAd);
        assertTrue(events().contains("SmartDisconnectAd Loaded4.0 detail=ByVPN label=Interstitial"));
    }

    @Test
    public void forcedUpdateOnSplashOpensTheFixedStorePage() {
        setFlag(FeatureFlagKey.FORCE_UPDATE, true);

        // Forced update keeps the splash open with its dialog, so launch starts nothing after it
        // and returns the splash.
        Activity splash = launch(false);
        assertTrue(splash instanceof SplashActivity);
        Intent view = clickUpdate(splash);
        // GOOGLE_PLAY_LINK is unset here, and the splash uses the fixed address asserted here.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.vpnapp", view.getDataString());
    }

    @Test
    public void forcedUpdateOnServerListOpensTheConfiguredStorePage() {
        setFlag(FeatureFlagKey.FORCE_UPDATE, true);
        setFlag(FeatureFlagKey.GOOGLE_PLAY_LINK, "market://details?id=vpn");

        Activity servers = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // ServerActivity uses the GOOGLE_PLAY_LINK value instead of a fixed address.
        assertEquals("market://details?id=vpn", clickUpdate(servers).getDataString());
    }

    /**
     * Confirms the latest dialog with its exit button. The test expects the dialog to close, the
     * activity to finish and an ACTION_VIEW intent to be started, and returns that intent for its
     * address check.
     */
    private static Intent clickUpdate(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exitButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    @Test
    public void splashShowFailureWithCodeOneKeepsTheAdAndWaits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        InterstitialAd ad = new InterstitialAd();
        splash.splashInterstitialAd = ad;
        SplashAdFullScreenCallback callback = new SplashAdFullScreenCallback(splash);

        // With error code 1, the callback keeps the ad and navigates nowhere.
        callback.onAdFailedToShowFullScreenContent(new AdError(1, "already shown", "test"));
        assertSame(ad, splash.splashInterstitialAd);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With any other code, 3 here, the ad is dropped and the splash goes on to MainActivity.
        callback.onAdFailedToShowFullScreenContent(new AdError(3, "no fill", "test"));
        assertNull(splash.splashInterstitialAd);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdOlderThanFourHoursIsNotShown() {
        App.AppOpenAdHolder holder = App.appContext.appOpenAdHolder;
        holder.appOpenAd = new AppOpenAd();
        // 5 × 60 × 60 × 1000 = 18,000,000 ms, older than four hours (14,400,000 ms), so the holder
        // runs the completion at once and shows nothing.
        holder.loadTime = System.currentTimeMillis() - 5 * 60 * 60 * 1000L;
        boolean[] completed = {false};

        // The activity is only built, not set up, because an ad that is not shown never needs a
        // running activity.
        holder.showAdIfAvailable(Robolectric.buildActivity(Activity.class).get(), () -> completed[0] = true);
        assertTrue(completed[0]);
        assertFalse(holder.isShowingAd);
        assertFalse(AppRun.events().contains("AppOpenAdShowedFullScreenContent4.0 detail= label=AppOpen"));
    }
}
