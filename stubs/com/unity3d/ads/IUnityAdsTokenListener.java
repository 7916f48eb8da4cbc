// Stand-in for Unity Ads' token listener, only handed to UnityAdsImplementation here.
package com.unity3d.ads;

/**
 * Lacks Unity's onUnityAdsTokenReady method.
 */
public interface IUnityAdsTokenListener {
}
