/*
 * Builds a centred dialog without a title from a caller's layout, at 80% of the screen width. The
 * layout's ok view closes the dialog and then notifies the optional listener.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velratro.tmc.R;

/**
 * A notice dialog whose whole content is the layout it is given. The layout's R.id.ok view is its
 * button: a tap closes the dialog and hands the view to the listener.
 */
public class TSDialog extends Dialog {

    private final int layoutId;
    private final OnButtonClickListener listener;

    public TSDialog(Context context, int layoutId, OnButtonClickListener listener) {
        super(context);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the content is set, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        View ok = findViewById(R.id.ok);
        if (ok != null) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, then the listener gets the tapped view; with
                    // a null listener a tap only closes it.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows and not the default dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // For example, a screen 1080 px wide gives a dialog 864 px wide.
            lp.width = (int) (dm.widthPixels * 0.8);
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }
    }

    public interface OnButtonClickListener {
        void onClick(View v);
    }
}
