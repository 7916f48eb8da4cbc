// Stand-in for IronSource's obfuscated test suite host: the activity it shows in (b()) and the view it
// shows there (c).
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

public class a_2 {
    private final TestSuiteActivity activity;
    public ViewGroup c;

    public a_2(TestSuiteActivity activity) {
        this.activity = activity;
    }

    public TestSuiteActivity b() {
        return activity;
    }
}
