// Stand-in for IronSource's Placement, made from a native ad placement model.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(o_2 nativeAdPlacement) {
        this.placementName = nativeAdPlacement.placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
