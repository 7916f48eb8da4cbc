/*
 * Inflates activity_connecting without a parent and looks up its two views once; the activity then
 * passes getRoot to setContentView. The cast in inflate throws ClassCastException if the layout's
 * root is not a LinearLayout, and an id missing from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;

/**
 * View binding for layout activity_connecting, written by hand as the build has no binding
 * generator.
 */
public final class ActivityConnectingBinding {
    private final LinearLayout rootView;
    public final ButtonRegular btnContinue;
    public final TextViewExtraBold tvStatus;

    private ActivityConnectingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnContinue = rootView.findViewById(R.id.btnContinue);
        this.tvStatus = rootView.findViewById(R.id.tvStatus);
    }

    public static ActivityConnectingBinding inflate(LayoutInflater inflater) {
        return new ActivityConnectingBinding((LinearLayout) inflater.inflate(R.layout.activity_connecting, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
