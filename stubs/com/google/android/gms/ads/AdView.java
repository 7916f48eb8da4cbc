// Stand-in for Google Mobile Ads' AdView: a plain view whose loadAd reports through its AdListener on the
// main looper (loaded and impression, or failed for a null or empty ad unit).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A null unit is reported as a load failure in this stub, while the real AdView throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        FullScreenAd.load(adUnitId, () -> this, loadedView -> {
            adListener.onAdLoaded();
            adListener.onAdImpression();
        }, adListener::onAdFailedToLoad);
    }
}
