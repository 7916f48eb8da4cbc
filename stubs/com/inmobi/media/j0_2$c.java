// Stand-in for an obfuscated InMobi SDK task (a nested class in the SDK): it logs its call.
package com.inmobi.media;

import android.util.Log;

public class j0_2$c {
    public static void a(j0_2 owner) {
        Log.d("InMobi", "j0_2$c.a");
    }
}
