package com.velratro.tmc.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field in layouts; it is an AppCompatEditText, so it takes the theme's tint and
 * edits text as any EditText does.
 */
public class MyEdittext extends AppCompatEditText {

    /**
     * Only the layout constructor is declared, so the field is built from XML attributes.
     */
    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
