// Stand-in for IronSource's obfuscated native ad placement model: its placement name.
package com.ironsource.mediationsdk.model;

public class o_2 {
    public final String placementName;

    public o_2(String placementName) {
        this.placementName = placementName;
    }
}
