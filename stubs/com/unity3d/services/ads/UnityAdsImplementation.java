// Stand-in for Unity Ads' implementation task: it logs its call.
package com.unity3d.services.ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsTokenListener listener) {
        Log.d("UnityAds", "UnityAdsImplementation.a");
    }
}
