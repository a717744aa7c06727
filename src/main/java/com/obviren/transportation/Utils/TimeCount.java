/*
 * Runs a 60 second countdown on a verification-code button: each tick shows the remaining seconds
 * and blocks clicks, and the end restores the label and makes the button clickable again.
 */
package com.obviren.transportation.Utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时，倒计时中按钮不可点击
 */
public class TimeCount extends CountDownTimer {
    private final TextView button;

    public TimeCount(TextView button) {
        // 60000 ms in total with a 1000 ms interval; integer division truncates, so 59400 ms left
        // shows 59.
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(millisUntilFinished / 1000 + "秒后重新发送");
        button.setClickable(false);
    }

    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setClickable(true);
    }
}
