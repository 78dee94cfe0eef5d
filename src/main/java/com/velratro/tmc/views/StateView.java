package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.velratro.tmc.R;

/**
 * One hotel facility (wifi, parking, ...): its text and icon come from the layout's android:text
 * and compound drawable, and setOn shows whether the hotel offers it, dark when on and greyed out
 * when off. It starts off.
 */
public class StateView extends AppCompatTextView {

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the off look from the start, whatever the layout sets.
        setOn(false);
    }

    public void setOn(boolean on) {
        // selected also drives any state-list colour or drawable the layout gives the view.
        setSelected(on);
        setTextColor(ContextCompat.getColor(getContext(), on ? R.color.color_333 : R.color.color_ccc));
        for (Drawable d : getCompoundDrawables()) {
            if (d != null) {
                // mutate() keeps the alpha from reaching other views that share the same drawable
                // from the resource.
                d.mutate().setAlpha(on ? 255 : 90);
            }
        }
    }

    public void setTextStr(String text) {
        setText(text);
    }
}
