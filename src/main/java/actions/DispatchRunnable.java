/*
 * Runs one deferred task chosen by lambdaId on whatever thread the Runnable is posted to, casting
 * the single captured arg to the type that branch expects. Most branches hand arg to a static
 * method on an ad-SDK class. The rest do the work inline: they release a CountDownLatch, start a
 * LevelPlay native ad load, tear down a test-suite view, set a web-view flag, signal UI readiness,
 * or finish the connecting screen. Both the id and the arg are fixed at construction, so a wrong
 * pairing only surfaces as a ClassCastException when run executes.
 */
package actions;

import android.content.Intent;
import android.view.ViewGroup;

import com.inmobi.media.ec_2;
import com.inmobi.media.g1_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.i4_2;
import com.inmobi.media.j0_2;
import com.inmobi.media.j0_2$c;
import com.inmobi.media.p1_2;
import com.inmobi.media.p6_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.t2_2;
import com.inmobi.media.wb_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.x1_2;
import com.inmobi.media.x2_2;
import com.inmobi.media.x7_2;
import com.inmobi.media.yb;
import com.inmobi.media.za_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.g0_2;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.webView.c$b;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import prefs.ConnectionState;

public final class DispatchRunnable implements Runnable {
    /**
     * Ids 0 to 26 each have their own case; any other value, including a negative one, reaches the
     * default branch, which expects an IUnityAdsInitializationListener.
     */
    public final int lambdaId;
    public final Object arg;

    /**
     * The id is the last constructor argument, after the arg it goes with.
     */
    public DispatchRunnable(Object arg, int lambdaId) {
        this.lambdaId = lambdaId;
        this.arg = arg;
    }

    @Override
    public final void run() {
        NativeAdLoadListener loadListener;
        // This stays null unless case 18 finds an ad manager, and null is then read as a failed
        // init.
        Unit loadResult = null;
        switch (this.lambdaId) {
            case 0:
                ec_2.a((ec_2) this.arg);
                return;
            case 1:
                g1_2.a((g1_2) this.arg);
                return;
            case 2:
                h6_2.a((h6_2) this.arg);
                return;
            case 3:
                i4_2.a((i4_2) this.arg);
                return;
            case 4:
                j0_2$c.a((j0_2) this.arg);
                return;
            case 5:
                p1_2.a((p1_2) this.arg);
                return;
            case 6:
                // The cast is to yb even though the static method lives on p6_2, so arg must be a
                // yb instance.
                p6_2.a((yb) this.arg);
                return;
            case 7:
                qb_2.a((qb_2) this.arg);
                return;
            case 8:
                t2_2.a((t2_2) this.arg);
                return;
            case 9:
                wb_2.a((wb_2) this.arg);
                return;
            case 10:
                // This is the only branch whose arg is a plain String.
                x0_2.c((String) this.arg);
                return;
            case 11:
                x0_2.b((com.inmobi.media.e_2) this.arg);
                return;
            case 12:
                x2_2.b((x1_2) this.arg);
                return;
            case 13:
                x7_2.a((x7_2) this.arg);
                return;
            case 14:
                za_2.a((Map) this.arg);
                return;
            case 15:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.arg);
                return;
            case 16:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.arg);
                return;
            case 17:
                CountDownLatch latch = (CountDownLatch) this.arg;
                IronSourceThreadManager ironSourceThreadManager = IronSourceThreadManager.INSTANCE;
                Intrinsics.checkNotNullParameter(latch, "$latch");
                // Each run lowers the count by one, and threads blocked in await on this latch
                // wake once the count reaches zero.
                latch.countDown();
                return;
            case 18:
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.arg;
                Intrinsics.checkNotNullParameter(nativeAd, "this$0");
                // compareAndSet lets the manager lookup and placement setup happen at most once
                // per ad, even if this task runs several times; later runs go straight to the load
                // below.
                if (nativeAd.g.compareAndSet(false, true)) {
                    com.ironsource.mediationsdk.adunit.manager.h_2 nativeAdManager = g0_2.o().i();
                    // d is assigned even when the lookup returns null; because the flag is already
                    // set, no later run repeats the lookup, and each of them takes the failure
                    // path below.
                    nativeAd.d = nativeAdManager;
                    if (nativeAdManager != null) {
                        nativeAdManager.a(nativeAd);
                        // The placement is fetched using nativeAd.a and wrapped in a new
                        // Placement; b is left unset when no manager was found.
                        com.ironsource.mediationsdk.model.o_2 nativeAdPlacement = g0_2.o().o(nativeAd.a);
                        Intrinsics.checkNotNullExpressionValue(nativeAdPlacement, "getInstance().getNativeAdPlacement(mPlacementName)");
                        nativeAd.b = new Placement(nativeAdPlacement);
                    }
                }
                com.ironsource.mediationsdk.adunit.manager.h_2 adManager = nativeAd.d;
                if (adManager != null) {
                    // The load goes through d whether it was set by this run or an earlier one;
                    // setting loadResult records that a manager existed.
                    adManager.a(nativeAd.b);
                    loadResult = Unit.INSTANCE;
                }
                // With no manager, the ad's listener c gets an init-failed error if one is set;
                // with neither a manager nor a listener, the task does nothing.
                if (loadResult == null && (loadListener = nativeAd.c) != null) {
                    loadListener.onAdLoadFailed(nativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                    return;
                }
                return;
            case 19:
                com.ironsource.mediationsdk.testSuite.a_2 testSuiteHost = (com.ironsource.mediationsdk.testSuite.a_2) this.arg;
                Intrinsics.checkNotNullParameter(testSuiteHost, "this$0");
                // Child views are cleared from c before c itself is detached from the activity's
                // container, and c is nulled only after both steps have used it.
                ViewGroup viewGroup = testSuiteHost.c;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                TestSuiteActivity activity = testSuiteHost.b();
                if (activity != null) {
                    ViewGroup container = activity.getContainer();
                    if (container != null) {
                        container.removeView(testSuiteHost.c);
                    }
                }
                testSuiteHost.c = null;
                return;
            case 20:
                com.ironsource.mediationsdk.testSuite.webView.c_2 webViewHost = (com.ironsource.mediationsdk.testSuite.webView.c_2) this.arg;
                Intrinsics.checkNotNullParameter(webViewHost, "this$0");
                // This only sets f on the host to true.
                webViewHost.f = true;
                return;
            case 21:
                sj.a_2 uiLifeCycleListener = (sj.a_2) this.arg;
                Intrinsics.checkNotNullParameter(uiLifeCycleListener, "$uiLifeCycleListener");
                // onUIReady runs directly on the thread executing this task.
                uiLifeCycleListener.onUIReady();
                return;
            case 22:
                c$b webViewBridge = (c$b) this.arg;
                Intrinsics.checkNotNullParameter(webViewBridge, "this$0");
                webViewBridge.onUIReady();
                return;
            case 23:
                ConnectingActivity connectingActivity = (ConnectingActivity) this.arg;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // The connect step runs only while this activity is still running and no stop was
                // requested, so a task that arrives after a cancel does nothing.
                if (connectingActivity.isActivityRunning(ConnectingActivity.class) && !connectingActivity.stopRequested) {
                    connectingActivity.connectRequested = true;
                    // The flag picks one of two broadcast actions: the connect action when it is
                    // false, and the change-UI-state-to-connected action when it is true.
                    if (!ConnectionState.FeatureFlagKey.LOAD_ADS_BY_VPN.getBoolean()) {
                        connectingActivity.sendBroadcast(new Intent("nicvpnconnectV2rayBroadCastIntentFilter"));
                    } else {
                        connectingActivity.sendBroadcast(new Intent("nicvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                    }
                    // The activity finishes in both flag cases, right after the broadcast is sent.
                    connectingActivity.finish();
                    return;
                }
                return;
            case 24:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.arg);
                return;
            case 25:
                LoadOperationState.a((LoadOperationState) this.arg);
                return;
            case 26:
                ShowOperationState.c((ShowOperationState) this.arg);
                return;
            default:
                ((IUnityAdsInitializationListener) this.arg).onInitializationComplete();
                return;
        }
    }
}
