// Stand-in for an obfuscated InMobi SDK task: it logs its call.
package com.inmobi.media;

import android.util.Log;

public class p6_2 {
    public static void a(yb target) {
        Log.d("InMobi", "p6_2.a");
    }
}
