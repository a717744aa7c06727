/*
 * A bottom-tab widget. The constructor reads custom XML attributes, falling back to defaults, and
 * then inflates tab_layout into itself. After that, setChecked swaps the icon and text colour
 * between the normal and focus values. The remaining methods control an underline view and a
 * notification badge that shows an unread count. Every setter relies on the views found in
 * initViews, so it works only after construction.
 */
package com.obviren.transportation.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obviren.transportation.R;

/**
 * 底部的tab标签栏
 */

public class TabButton extends FrameLayout {

    /**
     * Size in sp; sp2px converts it when the txt_size attribute is absent.
     */
    private final int TXT_SIZE = 15;
    /**
     * Field initializers run after super() returns and before the constructor body, so
     * getResources is usable here.
     */
    private final int DEFAULT_TXT_COLOR = getResources().getColor(R.color.tab_txt_no_focus);
    private final int DEFAULT_TXT_FOCUS_COLOR = Color.BLACK;
    private final int DEFAULT_IMAGE_NORMAL_ID = R.mipmap.ic_launcher;
    private final int DEFAULT_IMAGE_FOCUS_ID = R.mipmap.ic_launcher;

    private TextView tabTxtName;//text名字
    private TextView tabTxtNotify;// text提示
    private ImageView tabImgIcon;
    private View tabView;//tabview
    private Context mContext;//上下文

    private int normalImgId;// 正常的图片
    private int focusImgId;// 聚焦的时候的图片
    private int normalTxtColor;// 正常的字体颜色
    private int focusTxtColor;// 颜色
    private String txtContent;//内容
    private boolean imgIsVisiable=true;
    private int txtSize;

    /**
     * With null attrs every attribute takes its default, and the tab name stays empty.
     */
    public TabButton(Context context) {
        this(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike setChecked, this colour is not stored, so the next setChecked overwrites it.
     */
    public void setColor(int color){
        tabTxtName.setTextColor(color);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // The TypedArray must be recycled once all values are read, which happens below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabButton);
        normalTxtColor = a
                .getColor(R.styleable.TabButton_txt_normal_tab_color,
                        DEFAULT_TXT_COLOR);

        focusTxtColor = a.getColor(R.styleable.TabButton_txt_focus_tab_color,
                DEFAULT_TXT_FOCUS_COLOR);

        normalImgId = a.getResourceId(R.styleable.TabButton_normal_drawable,
                DEFAULT_IMAGE_NORMAL_ID);

        focusImgId = a.getResourceId(R.styleable.TabButton_focus_drawable,
                DEFAULT_IMAGE_FOCUS_ID);

        txtContent = a.getString(R.styleable.TabButton_txt_tab_name);

        imgIsVisiable=a.getBoolean(R.styleable.TabButton_img_is_visiable,true);

        // The result is in pixels; for example, the 15 sp default at a scaled density of 3.0 gives
        // 45 px.
        txtSize = a.getDimensionPixelSize(R.styleable.TabButton_txt_size, sp2px(TXT_SIZE));
        Log.i("TES","字体的大小："+txtSize);
        a.recycle();

        // Runs after the attributes are read because it applies txtContent, txtSize and
        // imgIsVisiable.
        initViews(context);
    }

    private void initViews(Context context) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the layout's views as children of this FrameLayout, so the
        // findViewById calls below find them.
        layoutInflater.inflate(R.layout.tab_layout, this, true);
        tabImgIcon = (ImageView) findViewById(R.id.tab_img_icon);
        tabTxtNotify = (TextView) findViewById(R.id.tab_txt_notify);
        tabTxtName = (TextView) findViewById(R.id.tab_txt_name);
        tabView = findViewById(R.id.view_tab);

        tabTxtName.setText(txtContent);

        tabTxtNotify.setVisibility(View.GONE);
        // Uses the pixel unit because txtSize is already in pixels, whereas setTextSize(int) below
        // passes the value as sp.
        tabTxtName.setTextSize(TypedValue.COMPLEX_UNIT_PX,txtSize);

        if(!imgIsVisiable){
            tabImgIcon.setVisibility(View.GONE);
        }else{
            tabImgIcon.setVisibility(View.VISIBLE);
        }
    }

    //改变view颜色
    public void setTabColor(int color) {
        // Takes a colour resource id, not a colour value.
        tabView.setBackgroundColor(getResources().getColor(color));
    }

    //是否显示view
    public void showTab(boolean show) {
        // INVISIBLE keeps the underline's space, while setGone removes it from the layout.
        tabView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTextSize(int size){
        tabTxtName.setTextSize(size);
    }

    //隐藏view
    public void setGone(){
        tabView.setVisibility(View.GONE);
    }


    // 是否显示通知栏
    public void showNotify(boolean show) {
        if (show)
            tabTxtNotify.setVisibility(View.VISIBLE);
        else
            tabTxtNotify.setVisibility(View.GONE);
    }

    // 是否显示通知栏
    public void showNotify(boolean show, Drawable action) {
        // The drawable is applied only when showing; hiding leaves the old background in place.
        if (show) {
            tabTxtNotify.setVisibility(View.VISIBLE);
            tabTxtNotify.setBackground(action);
        }else {
            tabTxtNotify.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否选中条目
     *
     * @param checked
     */
    public void setChecked(boolean checked) {
        if (checked) {
            tabImgIcon.setImageResource(focusImgId);
            tabTxtName.setTextColor(focusTxtColor);
        } else {
            tabImgIcon.setImageResource(normalImgId);
            tabTxtName.setTextColor(normalTxtColor);
        }
    }


    //设置未读数量
    public void setUnReadCount(int count) {
        // The cast requires the badge's parent in tab_layout to be a RelativeLayout. Counts from 1
        // to 99 show the number in an 18x18 dp badge; any other count uses 25x20 dp with "99+". A
        // count of 0 hides the badge but keeps its space, and counts of 100 or more or below 0
        // show it. For example, 5 shows "5" and 150 shows "99+".
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabTxtNotify.getLayoutParams();
        if (count > 0 && count < 100) {
            params.width = dp2px(18);
            params.height = dp2px(18);
            tabTxtNotify.setLayoutParams(params);
            tabTxtNotify.setVisibility(View.VISIBLE);
            tabTxtNotify.setText(count + "");
        } else {
            params.width = dp2px(25);
            params.height = dp2px(20);
            tabTxtNotify.setLayoutParams(params);
            if (count == 0) {
                tabTxtNotify.setVisibility(View.INVISIBLE);
            } else {
                tabTxtNotify.setVisibility(View.VISIBLE);
            }
            tabTxtNotify.setText("99+");
        }
    }

    private int sp2px(int sp){
        // The converted value is truncated to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dp2px(int dpValue) {
        // Adding 0.5 rounds to the nearest pixel; for example, 25 dp at density 1.5 gives 37.5 +
        // 0.5 = 38.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }




}
