/*
 * ExpandableListView that measures to its full content height, so an outer ScrollView can scroll
 * it as a whole.
 */
package com.obviren.transportation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可嵌套在 ScrollView 中的 ExpandableListView（高度按内容全部展开）
 */
public class NestedExpandaleListView extends ExpandableListView {

    public NestedExpandaleListView(Context context) {
        super(context);
    }

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec. With AT_MOST, the list measures every row instead of only the visible ones.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
