// Stand-in for InMobi's unified-id service tasks: each logs its call.
package com.inmobi.unifiedId;

import android.util.Log;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel userData) {
        Log.d("InMobi", "InMobiUnifiedIdService.a");
    }

    public static void b(InMobiUnifiedIdInterface listener) {
        Log.d("InMobi", "InMobiUnifiedIdService.b");
    }
}
