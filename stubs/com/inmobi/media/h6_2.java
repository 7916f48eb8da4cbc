// Stand-in for an obfuscated InMobi SDK task class: its task has nothing to act on here, so it logs its call.
package com.inmobi.media;

import android.util.Log;

public class h6_2 {
    public static void a(h6_2 task) {
        Log.d("InMobi", "h6_2.a");
    }
}
