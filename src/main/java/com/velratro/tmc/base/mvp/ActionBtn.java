/*
 * Pairs a button label with its click listener and applies both to a TextView on request;
 * IView.showDialog takes a list of these.
 */
package com.velratro.tmc.base.mvp;

import android.widget.TextView;

import com.velratro.tmc.utils.interfaces.OnMultiTypeListener;

public class ActionBtn {
    private String name;
    private OnMultiTypeListener listener;

    public ActionBtn(String name, OnMultiTypeListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * Copies the current name and listener onto the view; later setName or setListener calls only
     * change the fields, not a view already set up.
     */
    public void setBtnView(TextView btn) {
        btn.setText(name);
        btn.setOnClickListener(listener);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OnMultiTypeListener getListener() {
        return listener;
    }

    public void setListener(OnMultiTypeListener listener) {
        this.listener = listener;
    }
}
