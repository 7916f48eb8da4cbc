// Stand-in for an obfuscated InMobi SDK task: it logs its call with the map it was given.
package com.inmobi.media;

import android.util.Log;

import java.util.Map;

public class za_2 {
    public static void a(Map map) {
        Log.d("InMobi", "za_2.a " + map);
    }
}
