/*
 * Checks the forced-update flag each time it is created. When the flag is set, it covers the list
 * with a dialog that has no cancel button and ignores back; that dialog's exit button runs
 * DialogActionListener id 4 with this activity.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import android.app.Activity;
import android.os.Bundle;

import com.nicvpn.vpnable.R;
import com.selrabex.jimbo2023.app.ui.ExitDialog;

import actions.DialogActionListener;
import prefs.ConnectionState.FeatureFlagKey;

/**
 * Server list screen, opened from the connecting screen. A forced update stops it at the update
 * dialog.
 */
public class ServerActivity extends Activity {
    public final String logTag = "ServerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        if (FeatureFlagKey.FORCE_UPDATE.getBoolean()) {
            showInvalidUpdateDialog();
        }
    }

    public void showInvalidUpdateDialog() {
        ExitDialog.show(this, R.string.txt_update_required, R.string.btn_update,
                dialog -> new DialogActionListener(dialog, this, 4), false);
    }
}
