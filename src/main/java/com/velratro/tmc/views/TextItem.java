/*
 * Shows a titled text row whose value sits either beside the title with the right line, or below
 * it with the bottom line, an arrangement chosen once from XML attributes. The constructor
 * inflates the layout, reads titleText and gravityWay, sets visibility for the chosen arrangement
 * and then sets the title; the three setters change individual texts afterwards.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;

public class TextItem extends LinearLayout {

    private static final int LFET_RIGHT = 0;
    private static final int TOP_BOTTOM = 1;
    private TextView tvLeft, tvRight, tvBottom;
    private View rightLine, bottomLine;
    private String titleText;
    private int gravityWay;

    public TextItem(Context context) {
        this(context, null);
    }

    public TextItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        // Only attributes actually set in XML appear in the index loop below, so an unset
        // gravityWay stays at its field default 0 (LFET_RIGHT) and an unset titleText stays null,
        // which leaves the title empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextItem, defStyleAttr, 0);

        int cnt = typedArray.getIndexCount();

        for (int i = 0; i < cnt; i++) {
            int attr = typedArray.getIndex(i);

            // styleable index 0: gravityWay, index 1: titleText
            switch (attr) {
                case 1:
                    titleText = typedArray.getString(attr);
                    break;
                case 0:
                    gravityWay = typedArray.getInt(attr, 0);
                    break;
            }
        }

        // A gravityWay other than 0 or 1 matches no case, so each child keeps the visibility given
        // by the inflated layout.
        switch (gravityWay) {
            case LFET_RIGHT:
                rightLine.setVisibility(VISIBLE);
                tvRight.setVisibility(VISIBLE);
                bottomLine.setVisibility(GONE);
                tvBottom.setVisibility(GONE);

                break;
            case TOP_BOTTOM:
                tvBottom.setVisibility(VISIBLE);
                bottomLine.setVisibility(VISIBLE);
                rightLine.setVisibility(GONE);
                tvRight.setVisibility(GONE);
                break;
        }

        tvLeft.setText(titleText);
        // Recycled only after every value has been read, since the TypedArray must not be used
        // once recycled.
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout to this LinearLayout, so the lookups
        // below find its children.
        inflate(context, R.layout.item_text_style_layout, this);
        tvLeft = findViewById(R.id.text_left_or_top);
        tvRight = findViewById(R.id.text_right);
        tvBottom = findViewById(R.id.text_bottom);
        rightLine = findViewById(R.id.lefe_right_line);
        bottomLine = findViewById(R.id.top_bottom_line);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setBottomText(String text) {
        tvBottom.setText(text);
    }
}
