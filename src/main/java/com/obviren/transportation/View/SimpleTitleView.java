/*
 * A title bar built in code: a centred title, an image button on the left and a text button on the
 * right, with both buttons hidden until configured. Callers set the text with setTitle and reveal
 * the buttons through setLeftButton and setRightButton, which route clicks to the two small
 * listener interfaces at the end. Heights go through the dp helper, so the 48-unit bar scales with
 * screen density.
 */
package com.obviren.transportation.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obviren.transportation.R;

/**
 * 通用标题栏：左按钮、标题、右按钮
 */
public class SimpleTitleView extends RelativeLayout {
    private TextView titleTv;
    private ImageButton leftBtn;
    private Button rightBtn;

    public SimpleTitleView(Context context) {
        this(context, null);
    }

    /**
     * Children are positioned with RelativeLayout rules. The background comes from colorPrimary,
     * and the bar is at least 48 dp tall even when its children are smaller.
     */
    public SimpleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        setMinimumHeight(dp(48));

        titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setGravity(Gravity.CENTER);
        // The title is 48 dp tall and centred in the parent. No rule ties it to the buttons, so
        // its position does not depend on them.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTv, titleParams);

        leftBtn = new ImageButton(context);
        leftBtn.setBackgroundColor(Color.TRANSPARENT);
        // Both buttons start GONE, so they take no space until setLeftButton or setRightButton
        // makes them visible.
        leftBtn.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftBtn, leftParams);

        rightBtn = new Button(context);
        rightBtn.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightBtn, rightParams);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * 左按钮
     *
     * @param text       文字（为 null 时只显示图标）
     * @param icon       图标资源 id
     * @param listener   点击事件
     * @param background 背景（为 null 时透明）
     */
    public void setLeftButton(String text, int icon, final OnLeftButtonClickListener listener, Drawable background) {
        leftBtn.setVisibility(VISIBLE);
        // An ImageButton shows no text, so the text becomes only its content description. A null
        // text falls back to "返回".
        leftBtn.setContentDescription(text == null ? "返回" : text);
        // An icon of 0 keeps the image set before. In the same way, a null background keeps the
        // transparent one set in the constructor.
        if (icon != 0) {
            leftBtn.setImageResource(icon);
        }
        if (background != null) {
            leftBtn.setBackground(background);
        }
        // Clicks do nothing while listener is null, but the button stays visible and clickable.
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftBtnClick(v);
                }
            }
        });
    }

    /**
     * 右按钮
     *
     * @param width  宽（px）
     * @param height 高（px）
     */
    public void setRightButton(String text, int icon, final OnRightButtonClickListener listener, int background,
                               float textSize, int width, int height) {
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setText(text);
        rightBtn.setTextColor(Color.WHITE);
        // textSize is read as sp, while width and height are raw pixels.
        rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (icon != 0) {
            // The icon is placed to the left of the text at its intrinsic size.
            rightBtn.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        if (background != 0) {
            rightBtn.setBackgroundResource(background);
        }
        // The cast works because the constructor added rightBtn with RelativeLayout params.
        // Changing those same params keeps the right-align and centre-vertical rules.
        LayoutParams params = (LayoutParams) rightBtn.getLayoutParams();
        params.width = width;
        params.height = height;
        rightBtn.setLayoutParams(params);
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightBtnClick(v);
                }
            }
        });
    }

    private int dp(int value) {
        // Converts dp to pixels by multiplying by density and truncating. For example, 48 dp at
        // density 1.5 gives 72 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Each listener receives the clicked button as its view.
     */
    public interface OnLeftButtonClickListener {
        void onLeftBtnClick(View v);
    }

    public interface OnRightButtonClickListener {
        void onRightBtnClick(View v);
    }
}
