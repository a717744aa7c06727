// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView; not the real SDK.
// A plain View: no map is drawn (the renderer is not rebuilt). It holds the BaiduMap whose
// state the screens set. The two constructors let layouts inflate it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // Lifecycle calls the screens forward from their own. Nothing is drawn, so nothing to do.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
