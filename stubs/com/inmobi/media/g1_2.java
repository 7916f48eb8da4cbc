// Stand-in for an obfuscated InMobi SDK task class: its task has nothing to act on here, so it logs its call.
package com.inmobi.media;

import android.util.Log;

public class g1_2 {
    public static void a(g1_2 task) {
        Log.d("InMobi", "g1_2.a");
    }
}
