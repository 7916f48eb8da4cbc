/*
 * ExitDialog attaches one to each cancelable dialog's cancel button with id 0; a click dismisses
 * only the dialog it was built with and leaves the activity as it is.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for a dialog's cancel button: every lambdaId dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int lambdaId;

    public DismissClickListener(Dialog dialog, int lambdaId) {
        this.dialog = dialog;
        this.lambdaId = lambdaId;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
