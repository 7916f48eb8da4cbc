// Stand-in for IronSource's obfuscated native ad manager: it registers native ads and loads them for a
// placement, logging each load.
package com.ironsource.mediationsdk.adunit.manager;

import android.util.Log;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<LevelPlayNativeAd> nativeAds = new ArrayList<>();

    public void a(LevelPlayNativeAd nativeAd) {
        nativeAds.add(nativeAd);
    }

    public void a(Placement placement) {
        Log.d("IronSource", "load native ads for " + placement.getPlacementName());
    }
}
