/*
 * The selected index choose links touch and drawing: onTouchEvent sets or clears it and calls
 * invalidate, and onDraw paints that letter bold in the accent colour. The bar only hides the
 * overlay; showing it is left to the caller.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of a city list: "热门" and A to Z, evenly spread over the bar's
 * height. Touching or sliding over it reports each letter the finger reaches, once per letter, and
 * marks it; lifting the finger hides the letter overlay given to setDialog.
 */
public class HotelSideBar extends View {

    private static final String[] LETTERS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is selected.
     */
    private int choose = -1;
    private View dialog;
    private OnTouchingLetterChangedListener listener;

    public HotelSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The overlay that shows the touched letter; it is hidden when the finger lifts.
     */
    public void setDialog(View dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] letters = LETTERS;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each letter gets an equal share of the padded height, e.g. 540 px / 27 entries = 20 px
        // per cell.
        float cell = height / (float) letters.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#D21478") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Since ascent is negative and descent positive, subtracting half their sum puts the
            // glyph's vertical centre in the middle of the cell.
            float baseline = getPaddingTop() + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(letters[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String[] letters = LETTERS;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Touch y maps to a cell, e.g. y = 100 with height 540 and no padding gives (int)(100 /
        // 540 * 27) = 5, which is "E". The cast truncates toward zero, so a point just above the
        // top still gives 0.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * letters.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection means the next touch reports its letter even if it is the
                // same letter as before.
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (dialog != null) {
                    dialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#1A000000"));
                // Comparing with choose reports each letter only once while the finger stays in
                // its cell, and indexes outside the list are ignored.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true keeps the whole gesture, including moves and the final up, coming to this
        // view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
