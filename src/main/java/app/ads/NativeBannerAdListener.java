package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import util.BundleBuilder;
import util.MessageFormatter;

/**
 * Tracks AdMob lifecycle callbacks for the native disconnect banner ad and reports load,
 * impression, interaction, failure, and close events to Firebase Analytics.
 */
public final class NativeBannerAdListener extends AdListener {

    /**
     * Sends an analytics event indicating that the native banner ad has been clicked.
     */
    @Override
    public void onAdClicked() {
        // This listener keeps no state and only reports; "detail" stays empty for every event
        // except a failed load.
        Bundle bundle = BundleBuilder.of("label", "NativeBanner", "detail", "");
        // The "NatDisDialog" prefix and "4.0" suffix form the names reports filter on; keep both
        // when adding events.
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdClicked4.0", bundle);
    }

    /**
     * Sends an analytics event when the native banner ad is closed.
     */
    @Override
    public void onAdClosed() {
        Bundle bundle = BundleBuilder.of("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdClosed4.0", bundle);
    }

    /**
     * Sends an analytics event when the native banner ad fails to load.
     *
     * @param loadAdError provides error details returned by the AdMob SDK
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Unlike the rewarded callbacks, no "WithoutVPN" prefix is passed, so this detail carries
        // only domain, code and message.
        Bundle bundle = BundleBuilder.of("label", "NativeBanner", "detail", MessageFormatter.join("",
                "domain: " + loadAdError.getDomain() +
                        ", code: " + loadAdError.getCode() +
                        ", message: " + loadAdError.getMessage(),
                "detail"));
        // A failed load is only logged; this listener neither retries nor hides the banner.
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdFailedToLoad4.0", bundle);
    }

    /**
     * Sends an analytics event when an impression is recorded for the native banner ad.
     */
    @Override
    public void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdImpression4.0", bundle);
    }

    /**
     * Sends an analytics event when the native banner ad has loaded successfully.
     */
    @Override
    public void onAdLoaded() {
        Bundle bundle = BundleBuilder.of("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdLoaded4.0", bundle);
    }

    /**
     * Sends an analytics event when the native banner ad is opened.
     */
    @Override
    public void onAdOpened() {
        Bundle bundle = BundleBuilder.of("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdOpened4.0", bundle);
    }

    /**
     * Sends an analytics event when the user triggers a swipe gesture on the native banner ad.
     */
    @Override
    public void onAdSwipeGestureClicked() {
        // Swipe gestures get their own event, separate from the plain click event.
        Bundle bundle = BundleBuilder.of("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdSwipeGestureClicked4.0", bundle);
    }
}
