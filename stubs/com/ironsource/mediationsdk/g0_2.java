// Stand-in for IronSource's obfuscated mediation core: one instance whose i() returns the native ad manager
// set on it (none until set), and whose o(name) gives the native ad placement of that name.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.manager.h_2;
import com.ironsource.mediationsdk.model.o_2;

public class g0_2 {
    private static final g0_2 INSTANCE = new g0_2();

    public h_2 nativeAdManager;

    public static g0_2 o() {
        return INSTANCE;
    }

    public h_2 i() {
        return nativeAdManager;
    }

    public o_2 o(String placementName) {
        return new o_2(placementName);
    }
}
