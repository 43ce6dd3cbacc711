package com.syriza.clientfaruk.Helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.syriza.clientfaruk.R;

/**
 * A dialog with a spinner and a message; a second show() while it is up only changes the message.
 */
public class LoadingDialog {

    private final Activity activity;
    private AlertDialog dialog;
    private TextView loadingText;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String message) {
        if (dialog == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading_layout, null);
            loadingText = view.findViewById(R.id.loading_text);
            dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        }
        loadingText.setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
