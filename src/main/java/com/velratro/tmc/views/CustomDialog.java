package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;

import com.velratro.tmc.R;

/**
 * A plain dialog in the app's dialog style (R.style.myDialog); the version-update screen keeps one
 * for its download notice.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // The look comes from the myDialog style in resources.
        super(context, R.style.myDialog);
    }
}
