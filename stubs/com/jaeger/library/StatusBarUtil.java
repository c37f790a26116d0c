package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.view.WindowManager;

/** Stand-in for StatusBarUtil (com.jaeger.library, not served): acts on the window's status bar. */
public class StatusBarUtil {

    /** statusBarAlpha (0 to 255) darkens the colour. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Only recolours; the library also changes window flags and the root view.
        activity.getWindow().setStatusBarColor(ColorUtils.blendARGB(color, Color.BLACK, statusBarAlpha / 255f));
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
