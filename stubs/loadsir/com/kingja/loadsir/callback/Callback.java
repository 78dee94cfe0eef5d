// Stand-in for LoadSir (com.kingja.loadsir.callback.Callback), which Maven does not serve.
// One status page (loading, empty, time-out...): a subclass names its layout in onCreateView();
// the page view is inflated once, and a tap on it asks onReloadEvent whether to reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

public abstract class Callback implements Serializable {

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public Callback() {
    }

    /**
     * Binds this page to the context it is shown in and to the listener its taps reload through.
     */
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * The page view, inflated from onCreateView() the first time it is asked for.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    /**
     * Whether the target view stays visible under this page.
     */
    public boolean getSuccessVisible() {
        return false;
    }

    protected abstract int onCreateView();

    /**
     * Returning true consumes a tap on the page, so no reload is asked for.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called when this page is put on top of the target.
     */
    public void onAttach(Context context, View view) {
    }

    /**
     * Called when another page (or the target) replaces this one.
     */
    public void onDetach() {
    }
}
