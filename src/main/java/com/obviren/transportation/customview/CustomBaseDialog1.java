/*
 * Works the same way as CustomBaseDialog but inflates dialog_custom_base1, where the content view
 * is an editable EditText. Each setter posts a Message to mHandler, and handleMessage applies it
 * to the views that onCreate found. A setter can run before show(), because show() calls onCreate
 * synchronously and the queued updates are processed afterwards on the constructing thread's
 * looper. Yes and no presses are passed to the single listener stored by setCustomOnClickListener,
 * which must be set before a button is tapped.
 */
package com.obviren.transportation.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obviren.transportation.R;

public class CustomBaseDialog1 extends Dialog implements View.OnClickListener {

    /**
     * Codes dispatched in handleMessage. Each one names a single view change, and the values must
     * not collide.
     */
    private static final int MSG_SET_TITLE = 0x10;
    private static final int MSG_SET_TITLE_COLOR = 0x11;
    private static final int MSG_SET_CONTENT = 0x20;
    private static final int MSG_SET_CONTENT_COLOR = 0x21;
    private static final int MSG_SET_YES = 0x30;
    private static final int MSG_SET_YES_COLOR = 0x31;
    private static final int MSG_SET_NO = 0x40;
    private static final int MSG_SET_NO_COLOR = 0x41;
    private static final int MSG_SET_YES_NO_COLOR = 0x34;
    private static final int MSG_SET_TITLE_CONTENT_COLOR = 0x12;
    /**
     * Default style used when only a Context is supplied.
     */
    private static int mTheme = R.style.CustomDialog;

    private TextView titleTv;
    /**
     * Declared as EditText, so the user can type into it. A setContent message that is processed
     * later replaces whatever text the user has entered.
     */
    private EditText contentTv;
    private Button mYesBtn;
    private Button mNoBtn;
    private OnCustomDialogListener mListener;

    public CustomBaseDialog1(Context context) {
        this(context, mTheme);
    }

    public CustomBaseDialog1(Context context, int theme) {
        super(context, theme);
    }

    public interface OnCustomDialogListener {
        void setYesOnclick();

        void setNoOnclick();
    }

    public void setCustomOnClickListener(OnCustomDialogListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_custom_base1);
        titleTv = (TextView) findViewById(R.id.dialog_titleId);
        // The cast requires dialog_contentId in dialog_custom_base1 to be an EditText. Any other
        // view type fails here with ClassCastException.
        contentTv = (EditText) findViewById(R.id.dialog_contentId);
        mYesBtn = (Button) findViewById(R.id.dialog_positiveBtnId);
        mNoBtn = (Button) findViewById(R.id.dialog_negativeBtnId);
        mYesBtn.setOnClickListener(this);
        mNoBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The listener has no null check, so calling
        // setCustomOnClickListener is a precondition for any tap.
        switch (v.getId()) {

            case R.id.dialog_positiveBtnId:
                mListener.setYesOnclick();
                break;

            case R.id.dialog_negativeBtnId:
                mListener.setNoOnclick();
                break;

            default:
                break;
        }

    }

    /**
     * The handler defers view writes until after onCreate has filled the fields. It runs on the
     * Looper of the thread that constructed the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_TITLE:
                    titleTv.setText((String) msg.obj);
                    break;
                case MSG_SET_TITLE_COLOR:
                    titleTv.setTextColor(msg.arg1);
                    break;
                case MSG_SET_CONTENT:
                    // The casts to String require every MSG_SET_CONTENT sender to put a String in
                    // obj, as setContent does.
                    contentTv.setText((String) msg.obj);
                    break;
                case MSG_SET_CONTENT_COLOR:
                    contentTv.setTextColor(msg.arg1);
                    break;
                case MSG_SET_YES:
                    mYesBtn.setText((String) msg.obj);
                    break;
                case MSG_SET_YES_COLOR:
                    mYesBtn.setTextColor(msg.arg1);
                    break;
                case MSG_SET_NO:
                    mNoBtn.setText((String) msg.obj);
                    break;
                case MSG_SET_NO_COLOR:
                    mNoBtn.setTextColor(msg.arg1);
                    break;
                case MSG_SET_YES_NO_COLOR:
                    mYesBtn.setTextColor(msg.arg1);
                    mNoBtn.setTextColor(msg.arg1);
                    break;
                case MSG_SET_TITLE_CONTENT_COLOR:
                    titleTv.setTextColor(msg.arg1);
                    // Sets the EditText's text color only. Its hint color is left unchanged.
                    contentTv.setTextColor(msg.arg1);
                    break;
            }
        }
    };

    public void setTitle(String title) {
        // Posting instead of calling setText directly lets this run before show(). The message
        // waits in the queue until onCreate has assigned titleTv.
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE;
        msg.obj = title;
        mHandler.sendMessage(msg);
    }

    public void setTitleColor(int resourcesColor) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE_COLOR;
        msg.arg1 = resourcesColor;
        mHandler.sendMessage(msg);
    }

    public void setContent(String content) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_CONTENT;
        msg.obj = content;
        mHandler.sendMessage(msg);
    }

    public void setContentColor(int resources) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_CONTENT_COLOR;
        msg.arg1 = resources;
        mHandler.sendMessage(msg);
    }

    /**
     * Combines two color updates into one message, so the title and the content change in the same
     * handler pass.
     */
    public void setTitleContentColor(int resources) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE_CONTENT_COLOR;
        msg.arg1 = resources;
        mHandler.sendMessage(msg);
    }

    public void setYes(String yes) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_YES;
        msg.obj = yes;
        mHandler.sendMessage(msg);
    }

    public void setYesColor(int resources) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_YES_COLOR;
        msg.arg1 = resources;
        mHandler.sendMessage(msg);
    }

    public void setNo(String no) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_NO;
        msg.obj = no;
        mHandler.sendMessage(msg);
    }

    /**
     * Queues only the negative-button color. The odd capitalisation is part of the public name
     * that callers use.
     */
    public void setnOColor(int resources) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_NO_COLOR;
        msg.arg1 = resources;
        mHandler.sendMessage(msg);
    }

    /**
     * Sets one shared color on both buttons.
     */
    public void setYesNoColor(int resources) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_YES_NO_COLOR;
        msg.arg1 = resources;
        mHandler.sendMessage(msg);
    }
}
