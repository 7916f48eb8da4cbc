package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nicvpn.vpnable.R;

/**
 * View binding for layout activity_connecting, written by hand as the build has no binding
 * generator: d is the continue button (a ButtonRegular), h the status text (a TextViewExtraBold).
 */
public final class b_2 {
    private final LinearLayout rootView;
    public final View d;
    public final View h;

    private b_2(LinearLayout rootView) {
        this.rootView = rootView;
        this.d = rootView.findViewById(R.id.btnContinue);
        this.h = rootView.findViewById(R.id.tvStatus);
    }

    public static b_2 inflate(LayoutInflater inflater) {
        return new b_2((LinearLayout) inflater.inflate(R.layout.activity_connecting, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
