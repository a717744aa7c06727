/*
 * Shows a themed two-button dialog from dialog_custom_phone, with a title and a read-only content
 * text. Setters post Messages that mHandler applies on the constructing thread's looper, so they
 * can run before show(): onCreate assigns the view fields synchronously during show(), and the
 * queued updates follow. setmYesBtn is the exception, because it writes to the button directly and
 * therefore needs onCreate to have run already. Button presses go to the single listener set
 * through setCustomOnClickListener.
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

public class CustomPhoneDialog extends Dialog implements View.OnClickListener{

    /**
     * what codes handled by handleMessage. Each one maps to exactly one case there.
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
     * Theme supplied to Dialog when the caller gives only a Context.
     */
    private static int mTheme = R.style.CustomDialog;
    
    private TextView titleTv;
    private TextView contentTv;
    private Button mYesBtn;
    private Button mNoBtn;
    /**
     * Callback for the two buttons. It must be non-null before a press reaches onClick.
     */
    private OnCustomDialogListener mListener;
    
    public CustomPhoneDialog(Context context) {
        this(context, mTheme);
    }
    
    public CustomPhoneDialog(Context context, int theme) {
        super(context, theme);
    }
    
    public interface OnCustomDialogListener{
        void setYesOnclick();
        void setNoOnclick();
    }
    
    public void setCustomOnClickListener(OnCustomDialogListener mListener){
       this.mListener=mListener; 
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line runs, titleTv, contentTv and both buttons are null. Anything that reads
        // them, queued or direct, must run after it.
        this.setContentView(R.layout.dialog_custom_phone);
        titleTv=(TextView) findViewById(R.id.dialog_titleId);
        contentTv=(TextView) findViewById(R.id.dialog_contentId);
        mYesBtn=(Button) findViewById(R.id.dialog_positiveBtnId);
        mNoBtn=(Button) findViewById(R.id.dialog_negativeBtnId);
        mYesBtn.setOnClickListener(this);
        mNoBtn.setOnClickListener(this);
        
    }

    /**
     * Writes to the button immediately rather than through mHandler, so it works only after show()
     * has run onCreate. A setYes message still in the queue is applied later and overwrites this
     * text. For example, setYes("A"), show(), setmYesBtn("B") ends with the label "A".
     */
    public void setmYesBtn(String  str){
        mYesBtn.setText(str);
    }

    @Override
    public void onClick(View v) {
        // Routes each press by id to the matching listener method. Ids not handled here are
        // ignored.
        switch(v.getId()){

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
     * Uses the no-argument constructor, so it binds to the Looper of the thread that creates the
     * dialog, and all deferred view changes run there.
     */
    private Handler mHandler=new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch(msg.what){
            case MSG_SET_TITLE:
                titleTv.setText((String) msg.obj);
                break;
            case MSG_SET_TITLE_COLOR:
                // arg1 is used as an ARGB color value, so a resource id passed here is not
                // resolved into a color.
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
            // Applies one color value to both buttons in the same pass.
            case MSG_SET_YES_NO_COLOR:
                mYesBtn.setTextColor(msg.arg1);
                mNoBtn.setTextColor(msg.arg1);
                break;
            case MSG_SET_TITLE_CONTENT_COLOR:
                titleTv.setTextColor(msg.arg1);
                contentTv.setTextColor(msg.arg1);
                break;
            }
        };
    };
    
    public void setTitle(String title){
        // Packs the title into a pooled Message. handleMessage casts obj back to String, which
        // matches what is stored here.
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE;
        msg.obj=title;
        mHandler.sendMessage(msg);
    }

    public void setTitleColor(int resourcesColor){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE_COLOR;
        msg.arg1=resourcesColor;
        mHandler.sendMessage(msg);
    }
    
    public void setContent(String content){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_CONTENT;
        msg.obj=content;
        mHandler.sendMessage(msg);
    }
    
    public void setContentColor(int resources){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_CONTENT_COLOR;
        msg.arg1=resources;
        mHandler.sendMessage(msg);
    }

    /**
     * Colors the title and the content together through one queued message.
     */
    public void setTitleContentColor(int resources){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_TITLE_CONTENT_COLOR;
        msg.arg1=resources;
        mHandler.sendMessage(msg);
    }

    public void setYes(String yes){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_YES;
        msg.obj=yes;
        mHandler.sendMessage(msg);
    }
    
    public void setYesColor(int resources){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_YES_COLOR;
        msg.arg1=resources;
        mHandler.sendMessage(msg);
    }
    
    public void setNo(String no){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_NO;
        msg.obj=no;
        mHandler.sendMessage(msg);
    }

    /**
     * Sets the negative-button color only, and leaves the positive button unchanged.
     */
    public void setnOColor(int resources){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_NO_COLOR;
        msg.arg1=resources;
        mHandler.sendMessage(msg);
    }
    
    public void setYesNoColor(int resources){
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_YES_NO_COLOR;
        msg.arg1=resources;
        mHandler.sendMessage(msg);
    }
}
