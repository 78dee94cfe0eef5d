package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;

/**
 * The "nothing here" page shown in place of an empty or failed list: a picture above one line of
 * text, centred. Screens change the text with setTvDesc and the picture with setImageOfDiffStatue
 * (e.g. the network-error picture).
 */
public class EmptyView extends LinearLayout {

    private ImageView ivStatue;
    private TextView tvDesc;

    /**
     * Only the layout-inflation constructor is declared, so the view is meant to be built from
     * XML.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        ivStatue = new ImageView(context);
        // The default picture and text stay until a screen calls setImageOfDiffStatue or
        // setTvDesc.
        ivStatue.setImageResource(R.drawable.search_no_data_page);
        addView(ivStatue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDesc.setTextColor(Color.parseColor("#999999"));
        tvDesc.setGravity(Gravity.CENTER);
        tvDesc.setText("暂无数据");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 12 dp gap between picture and text is converted to pixels for the current screen.
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        addView(tvDesc, lp);
    }

    public void setTvDesc(String desc) {
        tvDesc.setText(desc);
    }

    public void setImageOfDiffStatue(int resId) {
        ivStatue.setImageResource(resId);
    }
}
