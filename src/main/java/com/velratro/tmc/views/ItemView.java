package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title/content row the layouts and screens name as ItemView. It is ItemViewYC, which already
 * reads the R.styleable.ItemView attributes (title, content, hint, input mode, icons, divider) and
 * keeps the content in its TextView or EditText.
 */
public class ItemView extends ItemViewYC {

    /**
     * Only the layout constructor is declared, and all attribute reading happens in ItemViewYC.
     */
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
