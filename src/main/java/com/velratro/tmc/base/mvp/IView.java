/*
 * Minimal view contract for presenters: toasts by text or string resource, a context and a button
 * dialog.
 */
package com.velratro.tmc.base.mvp;

import android.content.Context;

import java.util.ArrayList;

public interface IView {


    void showToast(String msg);

    void showToast(int resId);

    Context getContext();

    void showDialog(String msg, String desc, ArrayList<ActionBtn> btnTexts);
}
