// Stand-in for IronSource's obfuscated test suite web view host: its flag f.
package com.ironsource.mediationsdk.testSuite.webView;

public class c_2 {
    public boolean f;
}
