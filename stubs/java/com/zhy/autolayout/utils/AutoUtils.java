// Stand-in for AndroidAutoLayout's com.zhy.autolayout.utils.AutoUtils; not the real library.
// AutoLayout rescales only fixed pixel sizes (width/height > 0) from a design size to the
// screen. The item layouts here use wrap_content/match_parent, which it leaves alone, so
// autoSize is a no-op.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
