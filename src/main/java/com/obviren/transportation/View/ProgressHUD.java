/*
 * Builds and shows a loading dialog entirely in code: a vertical, centred layout on translucent
 * black that holds a spinner and an optional white message, using the CustomDialog style.
 */
package com.obviren.transportation.View;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obviren.transportation.R;

/**
 * 加载等待框
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Creates, configures and shows the dialog in one call and returns it so the caller can
     * dismiss it. cancelListener is attached whether or not cancelable is true.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate, boolean cancelable,
                                   OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The 0xCC alpha makes the black about 80 percent opaque.
        layout.setBackgroundColor(0xCC000000);
        // Padding is 40 raw pixels on each side, not dp, so it looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(indeterminate);
        layout.addView(progressBar);
        // A null or empty message adds no TextView, which leaves only the spinner.
        if (message != null && message.length() > 0) {
            TextView messageTv = new TextView(context);
            messageTv.setTextColor(Color.WHITE);
            messageTv.setText(message);
            layout.addView(messageTv);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // show is called last so the dialog appears with its content, cancel flag and listener
        // already set.
        dialog.show();
        return dialog;
    }
}
