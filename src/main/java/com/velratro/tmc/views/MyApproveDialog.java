package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velratro.tmc.views.dialog.adapter.DialogStringListAdapter;

import java.util.ArrayList;

/**
 * Drop-down chooser under the title: the given strings in a screen-wide list at the top of the
 * screen, the row at the start position marked. A tapped row is marked and handed to the item
 * listener, which decides when to close the dialog. The list is never taller than half the screen.
 */
public class MyApproveDialog extends Dialog {

    public MyApproveDialog(Context context, int screenW, final int screenH,
                           final AdapterView.OnItemClickListener onItemClickListener,
                           ArrayList<String> datas, int initSelectPosition) {
        super(context);
        // This must come before setContentView below, or Android rejects the window feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        final DialogStringListAdapter adapter = new DialogStringListAdapter(context, datas, initSelectPosition);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is marked before the caller's listener runs, so the new choice is
                // already shown even if the listener dismisses the dialog.
                adapter.setCheckedPosition(position);
                // onItemClickListener is called without a null check, so it must be given.
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setContentView(listView);

        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = screenW;
            // The height starts as wrap-content, and the posted check below may then cap it.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // The list's height is only known once it has been laid out, so the check is posted
            // rather than done here. A list within half the screen keeps wrap-content.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    // This uses integer division. For example, screenH 1921 caps the list at 960
                    // px.
                    if (listView.getHeight() > screenH / 2) {
                        WindowManager.LayoutParams capped = window.getAttributes();
                        capped.height = screenH / 2;
                        window.setAttributes(capped);
                    }
                }
            });
        }
    }
}
