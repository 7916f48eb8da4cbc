/*
 * Every read goes back to SharedPreferences through App.appContext, so nothing is cached here, and
 * a call made before App.onCreate throws NullPointerException. The static helpers are named
 * shortcuts over FeatureFlagKey reads, used by the connecting and main screens.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrabex.jimbo2023.app.App;

/**
 * Feature flags and connection state, read from one SharedPreferences file of App.appContext.
 * Each flag is keyed by its constant's name; an unset string reads null and an unset boolean
 * false.
 */
public final class ConnectionState {
    /**
     * Changing this name points every read at a different file, where all unset flags read as
     * their defaults.
     */
    public static final String PREFS_NAME = "feature_flags";

    private ConnectionState() {
    }

    static SharedPreferences prefs() {
        return App.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public enum FeatureFlagKey {
        GOOGLE_PLAY_LINK,
        LOAD_ADS_BY_VPN,
        CONNECTION_STATUS,
        REW_INT_CON_ACTIVE,
        REWARD_INTERSTITIAL_CONNECT_AD_UNIT,
        INT_CON_ACTIVE,
        INTERSTITIAL_CONNECT_AD_UNIT,
        APP_OPEN_AD_UNIT,
        SPLASH_INTERSTITIAL_AD_UNIT,
        SMART_DISCONNECT_AD_UNIT,
        INTERSTITIAL_DISCONNECT_AD_UNIT,
        REWARD_INTERSTITIAL_DISCONNECT_AD_UNIT,
        NATIVE_DISCONNECT_AD_UNIT,
        FORCE_UPDATE;

        public String getString() {
            // Because the key is the constant's name, renaming a constant changes the key it
            // reads; APP_OPEN_AD_UNIT reads the key "APP_OPEN_AD_UNIT".
            return prefs().getString(name(), null);
        }

        public boolean getBoolean() {
            // If a value of another type is stored under the key, SharedPreferences.getBoolean
            // throws ClassCastException.
            return prefs().getBoolean(name(), false);
        }
    }

    public static boolean isLoadAdsByVpn() {
        return FeatureFlagKey.LOAD_ADS_BY_VPN.getBoolean();
    }

    public static boolean isConnected() {
        return FeatureFlagKey.CONNECTION_STATUS.getBoolean();
    }

    public static boolean isRewardedInterstitialConnectActive() {
        return FeatureFlagKey.REW_INT_CON_ACTIVE.getBoolean();
    }

    public static String getRewardedInterstitialConnectAdUnit() {
        return FeatureFlagKey.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.getString();
    }

    public static boolean isInterstitialConnectActive() {
        return FeatureFlagKey.INT_CON_ACTIVE.getBoolean();
    }

    public static String getInterstitialConnectAdUnit() {
        return FeatureFlagKey.INTERSTITIAL_CONNECT_AD_UNIT.getString();
    }
}
