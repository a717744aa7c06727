/*
 * Keeps one static Context set by init and, through show, opens a CustomBaseDialog that asks the
 * user to log in again when given the code "0002". Any other code shows nothing. init must run
 * first with an Activity, because the yes handler casts the stored context to Activity.
 */
package com.obviren.transportation.customview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obviren.transportation.activity.BaseActivity;
import com.obviren.transportation.activity.LoginActivity;

public class CustomTokenDialog {
    private static Context mContext;
    private SharedPreferences sharedPreferences;

    /**
     * 初始化上下文
     *
     * @param context 上下文
     */

    public static void init(Context context) {

        mContext = context;
    }

    public static void show(String string) {
        final CustomBaseDialog dialog = new CustomBaseDialog(mContext);
        // equals is called on the argument, so the argument must not be null.
        if (string.equals("0002")) {
            dialog.setTitle("提示");
            dialog.setContent("登录失效，请确定是否重新登录");
            dialog.setCustomOnClickListener(new CustomBaseDialog.OnCustomDialogListener() {

                @Override
                public void setYesOnclick() {
                    BaseActivity.commonUtil.gotoActivity((Activity) mContext, LoginActivity.class, true);
                    // Mode 0 is Context.MODE_PRIVATE. user_id is overwritten with an empty string
                    // rather than removed, and commit writes synchronously before the dialog
                    // closes.
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("user", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // 清空数据
                    editor.putString("user_id", "");
                    editor.commit();
                    dialog.dismiss();
                }

                @Override
                public void setNoOnclick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
