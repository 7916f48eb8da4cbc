// Stand-in for Unity Ads' load operation task: it logs its call.
package com.unity3d.services.ads.operation.load;

import android.util.Log;

public class LoadOperationState {
    public static void a(LoadOperationState state) {
        Log.d("UnityAds", "LoadOperationState.a");
    }
}
