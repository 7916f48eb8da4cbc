/*
 * Routes a View click to one of six handlers chosen by lambdaId, and each handler casts firstArg
 * and secondArg to the fixed types that branch expects. Cases 0 and 1 pass the click on into
 * ad-library objects. Cases 2 and 3 dismiss a dialog, send a stop broadcast and finish the host
 * activity. Case 4 and the default case dismiss an update dialog and open a store page. Each id
 * must be paired with arguments of exactly those types, or the click fails with a
 * ClassCastException.
 */
package actions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import databinding.ActivityConnectingBinding;
import logging.ErrorLogger;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import prefs.ConnectionState;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener, so one instance always runs the same branch; any value
     * other than 0 to 4 falls to the default branch, which expects a Dialog and a SplashActivity.
     */
    public final int lambdaId;
    /**
     * Its type depends on lambdaId: a c7_2 for 0, an f_2 for 1, and a Dialog for 2, 3, 4 and the
     * default.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The id comes last here even though onClick switches on it first.
     */
    public DialogActionListener(Object firstArg, Object secondArg, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                // This is the only branch that passes the clicked view on; every other branch
                // ignores it.
                c7_2.a((c7_2) this.firstArg, (q6_2) this.secondArg, view);
                return;
            case 1:
                com.ironsource.sdk.nativeAd.f_2 nativeAdOwner = (com.ironsource.sdk.nativeAd.f_2) this.firstArg;
                com.ironsource.sdk.nativeAd.f_2.b_2 viewName = (com.ironsource.sdk.nativeAd.f_2.b_2) this.secondArg;
                // These checks throw before any work is done if either captured argument is null.
                Intrinsics.checkNotNullParameter(nativeAdOwner, "this$0");
                Intrinsics.checkNotNullParameter(viewName, "$viewName");
                com.ironsource.sdk.nativeAd.f_2.a_2 viewListener = nativeAdOwner.i;
                // A null listener on the owner turns the click into a no-op.
                if (viewListener != null) {
                    viewListener.a(viewName);
                    return;
                }
                return;
            case 2:
                Dialog dialog = (Dialog) this.firstArg;
                ConnectingActivity connectingActivity = (ConnectingActivity) this.secondArg;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to a destroyed activity.
                dialog.dismiss();
                ActivityConnectingBinding binding = connectingActivity.binding;
                // This throws if the activity's binding field is null at click time.
                Intrinsics.checkNotNull(binding);
                // INVISIBLE, unlike GONE, keeps the button's layout space, so the status text
                // below does not move.
                binding.btnContinue.setVisibility(View.INVISIBLE);
                ActivityConnectingBinding binding2 = connectingActivity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.tvStatus.setText("Canceled by user.");
                // The stop is an implicit broadcast on this action string, and whichever receiver
                // is registered for it does the work; the activity finishes without waiting for
                // it.
                connectingActivity.sendBroadcast(new Intent("nicvpnStopV2rayServiceAndDisconnectIntentFilter"));
                connectingActivity.finish();
                return;
            case 3:
                Dialog dialog2 = (Dialog) this.firstArg;
                DisConnectingActivity disConnectingActivity = (DisConnectingActivity) this.secondArg;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                dialog2.dismiss();
                // This sends the same stop broadcast as the cancel in case 2, but without updating
                // any status text.
                disConnectingActivity.sendBroadcast(new Intent("nicvpnStopV2rayServiceAndDisconnectIntentFilter"));
                disConnectingActivity.finish();
                return;
            case 4:
                Dialog dialog3 = (Dialog) this.firstArg;
                ServerActivity serverActivity = (ServerActivity) this.secondArg;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(serverActivity, "this$0");
                try {
                    dialog3.dismiss();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    String string = ConnectionState.FeatureFlagKey.GOOGLE_PLAY_LINK.getString();
                    // The GOOGLE_PLAY_LINK flag value is used when it is non-empty; a null or
                    // empty value falls back to the fixed store URL.
                    intent.setData(Uri.parse((string == null || string.length() == 0) ? "https://play.google.com/store/apps/details?id=com.example.vpnapp" : ConnectionState.FeatureFlagKey.GOOGLE_PLAY_LINK.getString()));
                    // startActivity throws ActivityNotFoundException if no app handles the VIEW
                    // intent; the catch then runs and finish is skipped, so the activity stays
                    // open.
                    serverActivity.startActivity(intent);
                    serverActivity.finish();
                    return;
                } catch (Exception e) {
                    // The exception is logged under the activity's logTag and then swallowed.
                    ErrorLogger.logError(serverActivity.logTag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
                    return;
                }
            // This is the same update flow as case 4, but hosted by SplashActivity, and it is
            // reached by every lambdaId outside 0 to 4, including negative ones.
            default:
                Dialog dialog4 = (Dialog) this.firstArg;
                SplashActivity splashActivity = (SplashActivity) this.secondArg;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                try {
                    dialog4.dismiss();
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    String string2 = ConnectionState.FeatureFlagKey.GOOGLE_PLAY_LINK.getString();
                    intent2.setData(Uri.parse((string2 == null || string2.length() == 0) ? "https://play.google.com/store/apps/details?id=com.example.vpnapp" : ConnectionState.FeatureFlagKey.GOOGLE_PLAY_LINK.getString()));
                    splashActivity.startActivity(intent2);
                    splashActivity.finish();
                    return;
                } catch (Exception splashError) {
                    ErrorLogger.logError(splashActivity.logTag, "showInvalidUpdateDialog", splashError, "btnUpdate.setOnClickListener");
                    return;
                }
        }
    }
}
