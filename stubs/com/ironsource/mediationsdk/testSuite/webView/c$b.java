// Stand-in for IronSource's obfuscated test suite web view bridge (a nested class in the SDK): it logs
// that the UI is ready.
package com.ironsource.mediationsdk.testSuite.webView;

import android.util.Log;

public class c$b {
    public void onUIReady() {
        Log.d("IronSource", "test suite UI ready");
    }
}
