/*
 * A Handler runs it after a delay so the broadcast leaves late; run sends the stored intent from
 * the stored context and does not look at its id.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Runnable posted with a delay to send a broadcast. Ids 0 ("admob-init") and 1
 * ("open-app-loaded") both send the intent from the context.
 */
public final class DelayedBroadcast implements Runnable {
    public final Context context;
    public final Intent intent;
    public final int lambdaId;

    public DelayedBroadcast(Context context, Intent intent, int lambdaId) {
        this.context = context;
        this.intent = intent;
        this.lambdaId = lambdaId;
    }

    @Override
    public final void run() {
        this.context.sendBroadcast(this.intent);
    }
}
