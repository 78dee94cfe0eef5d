/*
 * Builds a SpannableStringBuilder in steps. Each append opens a new piece, but first attaches the
 * spans queued for the previous piece to that piece's range. Each set* call queues a span for the
 * piece opened last. create flushes the final piece and returns the builder itself, so later
 * appends keep extending the same text.
 */
package com.velratro.tmc.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each set* call styles the piece appended last, and create
 * returns the whole text.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Offset where the open piece begins; -1 means no piece is open, and queued spans are then
     * dropped.
     */
    private int start = -1;
    /**
     * Spans waiting to be attached to the open piece when the next append or create runs.
     */
    private final List<Object> spans = new ArrayList<>();

    public SpanUtils() {
    }

    private void applyLast() {
        if (start >= 0) {
            for (Object span : spans) {
                // The span runs from the piece's start to the current end. For example,
                // append("ab").setBold().append("cd") bolds offsets 0 to 2. EXCLUSIVE_EXCLUSIVE
                // keeps text inserted later at either edge unstyled.
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        spans.clear();
    }

    public SpanUtils append(CharSequence text) {
        applyLast();
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils appendLine() {
        applyLast();
        start = builder.length();
        builder.append("\n");
        return this;
    }

    public SpanUtils appendLine(CharSequence text) {
        applyLast();
        start = builder.length();
        // The newline belongs to the piece, so that piece's spans cover the "\n" as well.
        builder.append(text == null ? "" : text).append("\n");
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setBackgroundColor(int color) {
        spans.add(new BackgroundColorSpan(color));
        return this;
    }

    /**
     * Size in pixels.
     */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        // isSp true reads size as scaled pixels; false reads it as pixels.
        spans.add(new AbsoluteSizeSpan(size, isSp));
        return this;
    }

    /**
     * Size given in the screen-adaptation unit (mm), turned into pixels.
     */
    public SpanUtils setFontSizeMM(int size) {
        return setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), size), false);
    }

    public SpanUtils setBold() {
        spans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setTypeface(Typeface typeface) {
        // Only the style bits of the typeface, such as bold or italic, are applied; its font
        // family is not.
        spans.add(new StyleSpan(typeface.getStyle()));
        return this;
    }

    public SpanUtils setAlign(Layout.Alignment alignment) {
        spans.add(new AlignmentSpan.Standard(alignment));
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        // Resetting start drops any set* calls made before the next append.
        start = -1;
        return builder;
    }
}
