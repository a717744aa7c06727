/*
 * Dialog for the waybill anomaly reason, built from dialog_custom_base1 with its title and hint
 * set in code. The caller attaches click listeners to both buttons and reads the trimmed text
 * through getEditText.
 */
package com.obviren.transportation.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obviren.transportation.R;

/**
 * 运单异常对话框：填写异常原因，确定/取消按钮的点击交给调用者（关闭也由调用者负责）。
 */
public class CustomBalanceDialog extends Dialog {

    private EditText editText;
    private Button positiveBtn;
    private Button negativeBtn;

    public CustomBalanceDialog(Context context) {
        super(context, R.style.CustomDialog);
        // setContentView must come before the findViewById calls below, which look up views in
        // this layout.
        setContentView(R.layout.dialog_custom_base1);
        ((TextView) findViewById(R.id.dialog_titleId)).setText("运单异常原因");
        editText = (EditText) findViewById(R.id.dialog_contentId);
        editText.setHint("请输入异常原因");
        positiveBtn = (Button) findViewById(R.id.dialog_positiveBtnId);
        negativeBtn = (Button) findViewById(R.id.dialog_negativeBtnId);
    }

    /**
     * Until a listener is set, the button does nothing.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveBtn.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeBtn.setOnClickListener(listener);
    }

    /** 输入的异常原因 */
    public String getEditText() {
        // Input made only of whitespace comes back as an empty string.
        return editText.getText().toString().trim();
    }
}
