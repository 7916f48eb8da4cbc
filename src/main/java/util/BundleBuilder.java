/*
 * Example: of("label", "Interstitial", "detail") puts only label, because the loop stops before a
 * key that has no value; with no arguments it returns an empty Bundle.
 */
package util;

import android.os.Bundle;

/**
 * Builds the analytics Bundle from alternating keys and values, each put as a string.
 */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle of(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
