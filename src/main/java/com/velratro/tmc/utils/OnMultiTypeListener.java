package com.velratro.tmc.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Counts rapid repeated clicks and reports how many fell inside the time window; only a single
 * click is routed to onOneClick by default.
 */
public abstract class OnMultiTypeListener implements View.OnClickListener {
    private long[] mHits = new long[MAXCOUNTS];
    /**
     * MAXCOUNTS and DURATION are static, so any constructor that sets them changes them for every
     * instance. The field initializer above runs with the value current at that time.
     */
    private static int MAXCOUNTS = 3;
    private static long DURATION = 500;

    protected OnMultiTypeListener() {
        mHits = new long[MAXCOUNTS];
    }

    public OnMultiTypeListener(int maxTypeCount) {
        MAXCOUNTS = maxTypeCount;
        mHits = new long[MAXCOUNTS];
    }

    public OnMultiTypeListener(int maxTypeCount, long duration) {
        MAXCOUNTS = maxTypeCount;
        DURATION = duration;
        mHits = new long[MAXCOUNTS];
    }

    /**
     * This constructor keeps the array built by the field initializer, sized with the current
     * MAXCOUNTS.
     */
    public OnMultiTypeListener(long duration){
        DURATION = duration;
    }

    @Override
    public void onClick(View v) {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // i becomes the index of the oldest click still inside the window; the click count is
        // mHits.length - i. For example, with 3 slots and only the last two clicks recent, i is 1 and
        // type is 2.
        int i = 0;
        for (i=0; i<mHits.length; i++){
            if (mHits[i] < SystemClock.uptimeMillis() - DURATION){
                continue;
            }else {
                break;
            }
        }
        // no click inside the time window
        if (i >= mHits.length) {
            return;
        }
        onMultiTypeClick(v, mHits.length - i);
        // Once the full count is reached, the history is cleared so the next click starts a new
        // series.
        if (i==0) {
            mHits = new long[mHits.length];
        }

    }


    /**
     * Override to handle counts above one; type ranges from 1 to MAXCOUNTS.
     */
    public void onMultiTypeClick(View v, int type) {
        if (type == 1) {
            onOneClick(v);
        }
    }

    public void onOneClick(View v){

    }
}
