// Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.AutoSizeUtils: converts the layout
// sub-unit mm to pixels. With the design width set as AutoSize's usual <meta-data
// android:name="design_width_in_dp"> of the application (in design pixels when sub-units are
// used), one mm is one design pixel scaled to the screen width; without it, mm is a real
// millimetre.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class AutoSizeUtils {

    private static final String DESIGN_WIDTH_KEY = "design_width_in_dp";

    private AutoSizeUtils() {
    }

    public static int mm2px(Context context, float value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int designWidth = designWidth(context);
        if (designWidth > 0) {
            return Math.round(value * metrics.widthPixels / designWidth);
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, metrics));
    }

    private static int designWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null ? metaData.getInt(DESIGN_WIDTH_KEY, 0) : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
