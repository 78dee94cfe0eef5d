/*
 * Click listener that counts rapid repeated taps by keeping the uptimes of the last few clicks in
 * an array and reporting how many fall within a time window.
 */
package com.velratro.tmc.utils.interfaces;

import android.os.SystemClock;
import android.view.View;

public abstract class OnMultiTypeListener implements View.OnClickListener {
	
	/**
	 * Both limits are static, so a constructor that sets them changes the window for every
	 * instance and the slot count for instances created afterwards.
	 */
	private static long DURATION = 1000;
	private static int MAXCOUNTS = 3;
	private long[] mHits = new long[MAXCOUNTS];
	
	protected OnMultiTypeListener(){}
	
	public OnMultiTypeListener(int counts){
		MAXCOUNTS = counts;
		mHits = new long[MAXCOUNTS];
	}

	public OnMultiTypeListener(int count, long dur){
		MAXCOUNTS = count;
		DURATION = dur;
		mHits = new long[MAXCOUNTS];
	}
	
	public OnMultiTypeListener(long dur){
		DURATION = dur;
	}
	
	@Override
	public void onClick(View v) {
		System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
		mHits[mHits.length - 1] = SystemClock.uptimeMillis();
		int i;
		for (i = 0; i < mHits.length; ++i) {
			if (mHits[i] >= (SystemClock.uptimeMillis() - DURATION))
				break;
		}
		if (i < mHits.length) {
			
			// Taps in window equal mHits.length - i: with 3 slots and only the last two recent, i is
			// 1 and counts is 2.
			onMultiTypeClick(v, mHits.length - i);
			// When every slot lies inside the window the maximum was reached, and clearing the
			// timestamps makes the next tap count from 1: with 3 slots and 1000 ms, three quick
			// taps report 3, then a fourth reports 1.
			if (i == 0)
				mHits = new long[mHits.length];
		}
	}
	
	public void onMultiTypeClick(View v, int counts){
		if (counts == 1)
			onOneClick(v);
	}
	
	public void onOneClick(View v){
		
	}
	
}
