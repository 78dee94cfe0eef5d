package com.velratro.tmc.views.recyclerBanner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The RecyclerView a banner scale helper drives: one card or row at a time sits in the middle,
 * and the helper announces each page that comes to the middle through dispatchOnPageSelected to the
 * page listeners.
 */
public class BannerRecyclerView extends RecyclerView {

    private final List<OnPageChangedListener> pageChangedListeners = new ArrayList<>();

    public BannerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListeners.add(listener);
    }

    public void dispatchOnPageSelected(int position) {
        // Iterates over a copy, so a listener may add listeners during the callback without
        // breaking the loop. A listener added twice is called twice.
        for (OnPageChangedListener listener : new ArrayList<>(pageChangedListeners)) {
            listener.onPageSelected(position);
        }
    }

    public interface OnPageChangedListener {
        void onPageSelected(int position);
    }
}
