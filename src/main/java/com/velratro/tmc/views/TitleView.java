package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar the layouts and screens name as TitleView. It is NewTitleView, which already
 * reads the TitleView attributes, inflates the title layout and finishes the activity from the
 * back button.
 */
public class TitleView extends NewTitleView {

    /**
     * Both constructors only pass through; all behaviour comes from NewTitleView.
     */
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
