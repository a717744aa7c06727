/*
 * Loading dialog built in code on the CustomDialog style: a centred spinner with an optional
 * message line.
 */
package com.obviren.transportation.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obviren.transportation.R;

/**
 * 数据加载进度框
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String message) {
        super(context, R.style.CustomDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        // A null or empty message leaves only the spinner.
        if (message != null && message.length() > 0) {
            TextView messageTv = new TextView(context);
            messageTv.setText(message);
            layout.addView(messageTv);
        }
        setContentView(layout);
        // Touches outside the dialog don't close it; the back key still can, since the dialog
        // stays cancelable.
        setCanceledOnTouchOutside(false);
    }
}
