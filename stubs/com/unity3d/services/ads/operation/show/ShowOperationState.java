// Stand-in for Unity Ads' show operation task: it logs its call.
package com.unity3d.services.ads.operation.show;

import android.util.Log;

public class ShowOperationState {
    public static void c(ShowOperationState state) {
        Log.d("UnityAds", "ShowOperationState.c");
    }
}
