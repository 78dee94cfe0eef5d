// Stand-in for LoadSir (com.kingja.loadsir.core.LoadLayout), which Maven does not serve.
// The frame that takes the target view's place and stacks the current status page over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View target;
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setTarget(View target) {
        this.target = target;
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        callbacks.put(SuccessCallback.class, new SuccessCallback());
    }

    /**
     * Each layout gets its own copy of a registered page, so page views are never shared.
     */
    void addCallback(Callback callback) {
        Callback copy;
        try {
            // This stub copies a page by making a fresh no-argument instance, so any field values
            // set on the registered page are lost. A class without an accessible no-argument
            // constructor is not copied at all and its one instance is shared. LoadSir copies a
            // page by serializing it.
            copy = callback.getClass().newInstance();
        } catch (Exception e) {
            copy = callback;
        }
        copy.setCallback(getContext(), onReloadListener);
        callbacks.put(callback.getClass(), copy);
    }

    private Callback find(Class<? extends Callback> callback) {
        Callback found = callbacks.get(callback);
        if (found == null) {
            throw new IllegalArgumentException(callback.getSimpleName() + " was not added to LoadSir");
        }
        return found;
    }

    void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport == null) {
            return;
        }
        transport.order(getContext(), find(callback).getRootView());
    }

    void showCallback(Class<? extends Callback> callback) {
        Callback next = find(callback);
        Callback previous = callbacks.get(current);
        if (previous != null && current != callback) {
            previous.onDetach();
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != target) {
                removeViewAt(i);
            }
        }
        if (callback == SuccessCallback.class) {
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(next.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            View page = next.getRootView();
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            next.onAttach(getContext(), page);
        }
        current = callback;
    }

    Class<? extends Callback> getCurrentCallback() {
        return current;
    }
}
