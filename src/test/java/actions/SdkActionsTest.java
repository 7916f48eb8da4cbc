/*
 * Checks under Robolectric that DispatchRunnable and DialogActionListener send each integer id to
 * the task its argument belongs to. Most cases are read back through ShadowLog, whose newest entry
 * names the task that ran. The other cases check a latch, a counter, a flag or a view tree that
 * the task changes. The native-ad tests share the static nativeAdManager slot on g0_2.o(), so each
 * test sets that slot before running, and the order of setting and running matters.
 */
package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.media.*;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.manager.h_2;
import com.ironsource.mediationsdk.g0_2;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.a_2;
import com.ironsource.mediationsdk.testSuite.webView.c$b;
import com.ironsource.mediationsdk.testSuite.webView.c_2;
import com.ironsource.sdk.nativeAd.f_2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SdkActionsTest {
    /**
     * Returns the newest log message; it throws IndexOutOfBoundsException when nothing has been
     * logged, so it is read only after a run.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void eachSdkIdReachesTheTaskItNames() {
        Object[] args = {new ec_2(), new g1_2(), new h6_2(), new i4_2(), new j0_2(), new p1_2(), new yb(), new qb_2(),
                new t2_2(), new wb_2(), "value", new e_2(), new x1_2(), new x7_2(), Map.of("k", "v"),
                new InMobiUserDataModel(), new InMobiUnifiedIdInterface() { }};
        String[] tasks = {"ec_2.a", "g1_2.a", "h6_2.a", "i4_2.a", "j0_2$c.a", "p1_2.a", "p6_2.a", "qb_2.a", "t2_2.a",
                "wb_2.a", "x0_2.c value", "x0_2.b", "x2_2.b", "x7_2.a", "za_2.a {k=v}", "InMobiUnifiedIdService.a",
                "InMobiUnifiedIdService.b"};
        // args and tasks are parallel arrays indexed by id and must keep 17 entries in the same
        // order. For example, id 0 runs ec_2 and expects "ec_2.a", and id 10 passes the plain
        // string "value" and expects it echoed as "x0_2.c value".
        for (int id = 0; id < args.length; id++) {
            new DispatchRunnable(args[id], id).run();
            assertEquals(tasks[id], lastLog());
        }
        // Ids 24 to 27 are checked one by one outside the loop; ids 17 to 22 are covered by the
        // tests below.
        new DispatchRunnable(new IUnityAdsTokenListener() { }, 24).run();
        assertEquals("UnityAdsImplementation.a", lastLog());
        new DispatchRunnable(new LoadOperationState(), 25).run();
        assertEquals("LoadOperationState.a", lastLog());
        new DispatchRunnable(new ShowOperationState(), 26).run();
        assertEquals("ShowOperationState.c", lastLog());
        // A one-element array lets the lambda record the call, since a lambda may capture only
        // effectively final locals.
        boolean[] initialized = {false};
        new DispatchRunnable((com.unity3d.ads.IUnityAdsInitializationListener) () -> initialized[0] = true, 27).run();
        assertTrue(initialized[0]);
    }

    @Test
    public void latchIsCountedDownAndUiReadyListenersAreCalled() {
        // Id 17 is expected to count the latch down once, from 1 to 0.
        CountDownLatch latch = new CountDownLatch(1);
        new DispatchRunnable(latch, 17).run();
        assertEquals(0, latch.getCount());

        // Ids 21 and 22 each call their listener's onUIReady once, so the shared counter goes from
        // 0 to 2.
        int[] ready = {0};
        new DispatchRunnable((sj.a_2) () -> ready[0]++, 21).run();
        new DispatchRunnable(new c$b() {
            @Override
            public void onUIReady() {
                ready[0]++;
            }
        }, 22).run();
        assertEquals(2, ready[0]);

        // Id 20 is expected to set the public flag f on the c_2 it receives; with null it throws
        // NullPointerException rather than skipping.
        c_2 webView = new c_2();
        new DispatchRunnable(webView, 20).run();
        assertTrue(webView.f);
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(null, 20).run());
    }

    @Test
    public void nativeAdIsRegisteredOnceAndItsManagerReused() {
        List<String> loads = new ArrayList<>();
        // The fake manager records each placement name passed to a, so the number of loads can be
        // counted afterwards.
        h_2 manager = new h_2() {
            @Override
            public void a(Placement placement) {
                loads.add(placement.getPlacementName());
            }
        };
        g0_2.o().nativeAdManager = manager;
        LevelPlayNativeAd nativeAd = new LevelPlayNativeAd("native", (ad, error) -> fail());

        // The second run finds the slot empty yet still loads through the manager kept from the
        // first run. manager.nativeAds holds the ad only once, so a repeat neither registers it
        // again nor reports an error, because the error listener fails the test.
        new DispatchRunnable(nativeAd, 18).run();
        g0_2.o().nativeAdManager = null;
        new DispatchRunnable(nativeAd, 18).run();
        assertEquals(List.of(nativeAd), manager.nativeAds);
        assertEquals(List.of("native", "native"), loads);
    }

    @Test
    public void nativeAdWithoutAManagerReportsInitFailed() {
        // Clearing the slot before the first run sends the ad down the failure path: d stays null,
        // and the listener receives one error whose message mentions the failed init() and Native
        // Ad.
        g0_2.o().nativeAdManager = null;
        List<String> errors = new ArrayList<>();
        LevelPlayNativeAd nativeAd = new LevelPlayNativeAd("native", (ad, error) -> errors.add(error.getErrorMessage()));

        new DispatchRunnable(nativeAd, 18).run();
        assertNull(nativeAd.d);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("init() has failed") && errors.get(0).contains("Native Ad"));
    }

    @Test
    public void testSuiteViewIsRemovedFromItsContainerAndDropped() {
        // setup() takes the activity through create, start and resume, so its container exists
        // before views are added.
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        a_2 host = new a_2(activity);
        host.c = new FrameLayout(activity);
        host.c.addView(new View(activity));
        activity.getContainer().addView(host.c);

        // Id 19 is expected to take host.c out of the container and set it to null; the second
        // run, with c already null, must return without throwing.
        new DispatchRunnable(host, 19).run();
        assertEquals(0, activity.getContainer().getChildCount());
        assertNull(host.c);
        new DispatchRunnable(host, 19).run();
    }

    @Test
    public void nativeAdViewClickGoesToItsListenerOrIsIgnored() {
        View view = new View(RuntimeEnvironment.getApplication());
        f_2 owner = new f_2();
        f_2.b_2 viewName = new f_2.b_2();
        // While owner.i is unset, id 1 must do nothing on click; once i is set, the same click
        // passes viewName to it exactly once.
        new DialogActionListener(owner, viewName, 1).onClick(view);

        List<f_2.b_2> clicked = new ArrayList<>();
        owner.i = clicked::add;
        new DialogActionListener(owner, viewName, 1).onClick(view);
        assertEquals(List.of(viewName), clicked);

        // Id 0 with c7_2 and q6_2 is read back through the log as "c7_2.a".
        new DialogActionListener(new c7_2(), new q6_2(), 0).onClick(view);
        assertEquals("c7_2.a", lastLog());
    }
}
