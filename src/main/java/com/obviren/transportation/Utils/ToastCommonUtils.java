/*
 * Shows a toast with the custom toast_common layout, building a new view and Toast on each call,
 * with the default duration.
 */
package com.obviren.transportation.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obviren.transportation.R;

public class ToastCommonUtils {
    public static void showCommonToast(Context context, String toastText) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.toast_common, null);
        TextView toastTv = (TextView) toastView.findViewById(R.id.toastTvId);
        toastTv.setText(toastText);
        Toast toast = new Toast(context);
        toast.setView(toastView);
        toast.show();
    }
}
