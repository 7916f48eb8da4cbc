/*
 * TextView subclass with no added behaviour; its three constructors match TextView's, so the
 * inflater can build it from layout XML with attributes and a default style.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView, used by the layouts and bindings under this name.
 */
public class TextViewExtraBold extends TextView {
    public TextViewExtraBold(Context context) {
        super(context);
    }

    public TextViewExtraBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewExtraBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
