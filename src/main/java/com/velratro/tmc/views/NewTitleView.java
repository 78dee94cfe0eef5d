/*
 * Title bar built from an inflated layout with a back button, main title, optional subtitle,
 * right-hand text and right-hand icon. Text and icon can come from XML attributes at construction
 * or from the setters later. The right icon doubles as a refresh button: setRightRefresh installs
 * it, and setRefreshing spins it with a looping rotation while tracking the flag. Back presses go
 * to a caller-supplied listener when one is set, and otherwise finish the hosting activity.
 */
package com.velratro.tmc.views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.SettingsActivity;
import com.velratro.tmc.utils.Utils;

public class NewTitleView extends RelativeLayout {

    private ImageView back, more;
    private TextView title, rightTitle;
    private TextView subTitle;
    /**
     * Back-button override set through setTitleClickListener. While it is null, the back button
     * finishes the hosting activity instead.
     */
    private OnClickListener listener;
    ObjectAnimator refreshAnim;
    boolean isRefreshing = false;

    private int color;

    public NewTitleView(final Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_title_new, this, true);
        back = findViewById(R.id.title_back);
        more = findViewById(R.id.title_more);
        title = findViewById(R.id.title_title);
        subTitle = findViewById(R.id.title_subTitle);
        rightTitle = findViewById(R.id.title_right);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == listener) {
                    // Without a listener, the view's context must be an Activity for this cast to
                    // succeed. When that activity was started with the isHome extra set to true,
                    // SettingsActivity is started before it finishes.
                    Activity act = (Activity) context;
                    if (act.getIntent()
                            .getBooleanExtra("isHome", false))
                        Utils.startAct(SettingsActivity.class);
                    act.finish();
                } else {
                    listener.onClick(v);
                }
            }
        });

    }

    public NewTitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // TitleView 属性下标：4 标题，3 副标题，2 右侧标题，1 右侧图标
        CharSequence titleC = ta.getText(4);
        CharSequence subTitleC = ta.getText(3);
        CharSequence rightTitleC = ta.getText(2);
        Drawable moreDrawable = ta.getDrawable(1);

        if (!TextUtils.isEmpty(titleC)) {
            title.setText(titleC);
        }
        if (!TextUtils.isEmpty(subTitleC)) {
            toBe2Titles(subTitleC);
        }
        if (!TextUtils.isEmpty(rightTitleC)) {
            rightTitle.setVisibility(VISIBLE);
            rightTitle.setText(rightTitleC);
        }
        if (null != moreDrawable) {
            more.setVisibility(VISIBLE);
            more.setImageDrawable(moreDrawable);
        }
        // Returns the attribute array to the framework once every needed value has been read
        // above.
        ta.recycle();

    }

    public void setTitle(String str) {
        title.setText(str);
    }


    public TextView getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String str) {
        rightTitle.setVisibility(VISIBLE);
        // Right text and right icon share the slot: showing the text hides the icon, and
        // setRightRefresh does the reverse.
        more.setVisibility(GONE);
        rightTitle.setText(str);
    }

    public void setSubTitle(Context context, String str) {
        toBe2Titles(str);
    }

    private void toBe2Titles(CharSequence str) {
        subTitle.setVisibility(VISIBLE);
        // Any subtitle, whether from XML or setSubTitle, also sets the main title to a fixed 17sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        subTitle.setText(str);
    }

    public void setRightRefresh(OnClickListener ls) {
        setMore(R.drawable.refresh_ic, ls);
        rightTitle.setVisibility(GONE);

    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;

        if (null != refreshAnim) {
            // Ending the previous animator first keeps two rotations from running at once on the
            // same icon. Because end() jumps to the final value, stopping leaves the icon at 360
            // degrees, which looks upright.
            refreshAnim.end();
        }

        if (isRefreshing) {

            // One full turn every 1.5 seconds, restarting from 0 indefinitely until the next
            // setRefreshing call.
            refreshAnim = ObjectAnimator.ofFloat(more, "rotation", 0, 360);
            refreshAnim.setDuration(1500);
            refreshAnim.setRepeatMode(ObjectAnimator.RESTART);
            refreshAnim.setRepeatCount(ObjectAnimator.INFINITE);
            refreshAnim.start();

        }

    }


    public void setMore(int res, OnClickListener ls) {
        // A resource id of 0 hides the icon but still assigns the listener.
        if (res != 0) {
            more.setImageResource(res);
            more.setVisibility(VISIBLE);
        } else {
            more.setVisibility(GONE);
        }
        more.setOnClickListener(ls);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightTitle.setOnClickListener(listener);
    }

    public void setTitleClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The background goes on the inner title_rl layout once it is inflated; before that, on this view.
     */
    @Override
    public void setBackground(Drawable background) {
        View rl = findViewById(R.id.title_rl);
        if (null != rl) {
            rl.setBackgroundDrawable(background);
        } else {
            super.setBackground(background);
        }
    }

    /**
     * The colour goes on the inner title_rl layout, which exists once a constructor has inflated
     * it.
     */
    public void setBackground(int color){
        findViewById(R.id.title_rl).setBackgroundColor(color);
    }

}
