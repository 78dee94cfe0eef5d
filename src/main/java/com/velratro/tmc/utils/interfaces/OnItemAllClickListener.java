/*
 * Callback contract for list rows: each action (item tap, delete, edit, set, use, cancel, submit)
 * has a factory that takes the row's data and returns a click listener to attach; five actions
 * also have a position-taking variant.
 */
package com.velratro.tmc.utils.interfaces;

import android.view.View;

public interface OnItemAllClickListener<T> {
	public View.OnClickListener onItemClick(T t);

	public View.OnClickListener onDelClick(T t);

	public View.OnClickListener onEditClick(T t);

	public View.OnClickListener onSetClick(T t);

	public View.OnClickListener onUseClick(T t);
	public View.OnClickListener onCancelClick(T t);
	public View.OnClickListener onSubmitClick(T t);

	public View.OnClickListener onItemClick(T t, int position);

	public View.OnClickListener onDelClick(T t, int position);

	public View.OnClickListener onEditClick(T t, int position);

	public View.OnClickListener onSetClick(T t, int position);

	public View.OnClickListener onUseClick(T t, int position);
}
