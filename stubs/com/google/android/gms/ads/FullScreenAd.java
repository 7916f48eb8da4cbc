// Stand-in helper shared by the Google Mobile Ads stand-ins (no such class in the SDK): loads answer on
// the main looper after a network's round trip, a null or empty ad unit fails as an invalid request, and
// each ad shows once.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

public abstract class FullScreenAd {
    public static final String DOMAIN = "com.google.android.gms.ads";
    static final long LOAD_MILLIS = 200L;

    private FullScreenContentCallback callback;
    private boolean shown;

    public static <T> void load(String adUnitId, Supplier<T> newAd, Consumer<T> onLoaded, Consumer<LoadAdError> onFailed) {
        // Answers after a fixed delay with no request made, where the SDK's wait depends on the
        // network.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError(1, "Invalid request: no ad unit id", DOMAIN));
            } else {
                onLoaded.accept(newAd.get());
            }
        }, LOAD_MILLIS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Fires every event at once with nothing displayed.
     */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback target = callback != null ? callback : new FullScreenContentCallback() {
        };
        if (shown) {
            target.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
            return;
        }
        shown = true;
        target.onAdShowedFullScreenContent();
        target.onAdImpression();
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward();
        }
        target.onAdDismissedFullScreenContent();
    }
}
