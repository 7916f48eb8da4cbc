/*
 * Inflates dialog_exit without a parent and finds the message and the two buttons under the root
 * LinearLayout. llDialogFrame is that root itself, so views added to it, such as MainActivity's
 * banner, go after the existing content. A field whose id is absent from the layout stays null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

/**
 * View binding for layout dialog_exit, written by hand as the build has no binding generator.
 */
public final class DialogExitBinding {
    private final LinearLayout rootView;
    public final LinearLayout llDialogFrame;
    public final TextViewRegular message;
    public final ButtonRegular cancelButton;
    public final ButtonRegular exitButton;

    private DialogExitBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llDialogFrame = rootView;
        this.message = rootView.findViewById(R.id.message);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.exitButton = rootView.findViewById(R.id.exitButton);
    }

    public static DialogExitBinding inflate(LayoutInflater inflater) {
        return new DialogExitBinding((LinearLayout) inflater.inflate(R.layout.dialog_exit, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
