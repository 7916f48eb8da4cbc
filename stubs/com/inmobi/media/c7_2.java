// Stand-in for an obfuscated InMobi SDK click handler: it logs the click.
package com.inmobi.media;

import android.util.Log;
import android.view.View;

public class c7_2 {
    public static void a(c7_2 owner, q6_2 target, View view) {
        Log.d("InMobi", "c7_2.a");
    }
}
