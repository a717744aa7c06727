/*
 * Wraps a themed Android Dialog that holds a title, a content text and two buttons, and passes
 * button presses to one registered listener. Each public setter only packs its value into a
 * Message and posts it to mHandler. handleMessage later applies the value to the views that
 * onCreate looked up from the layout. Because posting returns at once, setters may be called
 * before show(): show() runs onCreate synchronously and assigns the view fields, and the queued
 * messages are handled afterwards on the looper of the thread that built the dialog. A listener
 * must be registered through setCustomOnClickListener before either button is pressed.
 */
package com.obviren.transportation.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obviren.transportation.R;

public class CustomBaseDialog extends Dialog implements View.OnClickListener {

    /**
     * Message codes for mHandler. Each what value selects one view update in handleMessage, so the
     * ten values must stay distinct from one another.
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
     * Style that the one-argument constructor passes to Dialog.
     */
    private static int mTheme = R.style.CustomDialog;

    private TextView titleTv;
    private TextView contentTv;
    private Button mYesBtn;
    private Button mNoBtn;
    /**
     * Receives the yes and no presses forwarded by onClick. It is null until
     * setCustomOnClickListener is called.
     */
    private OnCustomDialogListener mListener;

    public CustomBaseDialog(Context context) {
        this(context, mTheme);
    }

    public CustomBaseDialog(Context context, int theme) {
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
        // Inflates the layout before the lookups below. The view fields stay null until this runs,
        // so handleMessage must not process a queued message before onCreate.
        this.setContentView(R.layout.dialog_custom_base);
        titleTv = (TextView) findViewById(R.id.dialog_titleId);
        contentTv = (TextView) findViewById(R.id.dialog_contentId);
        mYesBtn = (Button) findViewById(R.id.dialog_positiveBtnId);
        mNoBtn = (Button) findViewById(R.id.dialog_negativeBtnId);
        mYesBtn.setOnClickListener(this);
        mNoBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the ids matched here must be the ones looked up in
        // onCreate. mListener is dereferenced without a check, so a listener must already be set.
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
     * Built during dialog construction, so the no-argument Handler constructor binds it to that
     * thread's Looper, and every view update runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_TITLE:
                    titleTv.setText((String) msg.obj);
                    break;
                case MSG_SET_TITLE_COLOR:
                    // arg1 goes straight to setTextColor, which takes a packed ARGB value, so
                    // callers must pass a resolved color rather than a color resource id.
                    titleTv.setTextColor(msg.arg1);
                    break;
                case MSG_SET_CONTENT:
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
                // One message colors both buttons. For example, setYesNoColor(0xFFFF0000) turns
                // both labels red in a single queue pass.
                case MSG_SET_YES_NO_COLOR:
                    mYesBtn.setTextColor(msg.arg1);
                    mNoBtn.setTextColor(msg.arg1);
                    break;
                // Applies the same color to the title and the content, mirroring the yes/no pair
                // above.
                case MSG_SET_TITLE_CONTENT_COLOR:
                    titleTv.setTextColor(msg.arg1);
                    contentTv.setTextColor(msg.arg1);
                    break;
            }
        }
    };

    public void setTitle(String title) {
        // obtainMessage takes a pooled Message that is already targeted at mHandler. The title
        // travels in obj and is cast back to String in handleMessage.
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE;
        msg.obj = title;
        mHandler.sendMessage(msg);
    }

    public void setTitleColor(int resourcesColor) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE_COLOR;
        // Colors travel in arg1 rather than obj, so no boxing is needed.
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
     * Queues a color for the negative button only. setYesNoColor changes both buttons.
     */
    public void setnOColor(int resources) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_NO_COLOR;
        msg.arg1 = resources;
        mHandler.sendMessage(msg);
    }

    public void setYesNoColor(int resources) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_YES_NO_COLOR;
        msg.arg1 = resources;
        mHandler.sendMessage(msg);
    }
}
