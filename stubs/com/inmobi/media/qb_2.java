// Stand-in for an obfuscated InMobi SDK task class: its task has nothing to act on here, so it logs its call.
package com.inmobi.media;

import android.util.Log;

public class qb_2 {
    public static void a(qb_2 task) {
        Log.d("InMobi", "qb_2.a");
    }
}
