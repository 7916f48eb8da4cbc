/*
 * Static slot that lets the splash's smart-disconnect ad outlive the splash screen until the main
 * screen shows it.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Ads loaded on one screen and shown on another. The splash screen preloads the smart-disconnect
 * interstitial; the main screen shows it on disconnect.
 */
public final class AdHolder {
    public static InterstitialAd smartDisconnectAd;

    private AdHolder() {
    }
}
