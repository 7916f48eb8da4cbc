// Stand-in for obfuscated InMobi SDK tasks: each logs its call.
package com.inmobi.media;

import android.util.Log;

public class x0_2 {
    public static void c(String value) {
        Log.d("InMobi", "x0_2.c " + value);
    }

    public static void b(e_2 target) {
        Log.d("InMobi", "x0_2.b");
    }
}
