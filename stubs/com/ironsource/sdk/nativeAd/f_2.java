// Stand-in for IronSource's obfuscated native ad view owner: its view listener i, told which view was
// clicked.
package com.ironsource.sdk.nativeAd;

public class f_2 {
    public a_2 i;

    public interface a_2 {
        void a(b_2 viewName);
    }

    public static class b_2 {
    }
}
