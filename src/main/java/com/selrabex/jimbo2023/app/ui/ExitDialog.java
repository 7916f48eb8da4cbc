/*
 * Static builder shared by the main, disconnecting, splash and server screens. It inflates
 * DialogExitBinding into a new Dialog and returns the binding, so a caller can add views
 * afterwards, as MainActivity adds its banner.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.function.Function;

import app.ads.DismissClickListener;
import databinding.DialogExitBinding;

/**
 * Shows a dialog_exit dialog: the message, the exit button with its text and action, and a cancel
 * button that only dismisses; a dialog that is not cancelable has no cancel button.
 */
public final class ExitDialog {
    private ExitDialog() {
    }

    public static DialogExitBinding show(Activity activity, int messageId, int exitTextId,
                                         Function<Dialog, View.OnClickListener> exitAction, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        DialogExitBinding binding = DialogExitBinding.inflate(dialog.getLayoutInflater());
        binding.message.setText(messageId);
        binding.exitButton.setText(exitTextId);
        // exitAction receives the dialog itself, so the listener it builds can dismiss it.
        binding.exitButton.setOnClickListener(exitAction.apply(dialog));
        if (cancelable) {
            binding.cancelButton.setOnClickListener(new DismissClickListener(dialog, 0));
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }
        // The same flag also governs the back key, so a non-cancelable dialog, such as the
        // forced-update one, can be left only through its exit button.
        dialog.setCancelable(cancelable);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return binding;
    }
}
