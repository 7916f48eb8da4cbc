// Stand-in for IronSource's LevelPlay native ad, with the obfuscated fields the load task reads and writes:
// a placement name, b placement, c load listener, d ad manager, g whether the manager was looked up.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.manager.h_2;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.model.Placement;

import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public NativeAdLoadListener c;
    public h_2 d;
    public final AtomicBoolean g = new AtomicBoolean(false);

    public LevelPlayNativeAd(String placementName, NativeAdLoadListener loadListener) {
        this.a = placementName;
        this.c = loadListener;
    }
}
