/*
 * A form row inflated from a fixed layout with a title, read-only text, an editable field with a
 * delete icon, a divider and optional title and right icons. The attribute constructor reads
 * R.styleable.ItemView by fixed index and configures every view; the (Context, boolean)
 * constructor only inflates and sets isInput, attaching no listeners. isInput chooses which view
 * getContent reads and setHint writes, while setInput changes only that flag and not visibility.
 * setEditTextListener ties a CheckBox's checked and enabled state to whether the field is empty,
 * and toggleRight swaps the hint and right icon as isCN flips.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;

public class ItemViewYC extends LinearLayout {
    private ImageView rightIcon;
    private ImageView titleRightIcon;
    private TextView title;
    private TextView tv;
    private EditText et;
    private View divider;
    private View item_et;
    private ImageView del;
    /**
     * These defaults survive only in the boolean constructor; the attribute constructor overwrites
     * them with getString results, which are null when an attribute is absent.
     */
    private String contentStr = "";
    private String hintStr = "";
    private String titleStr = "";
    private boolean isInput;
    private boolean isPassword;
    private String color = "#666666";
    private boolean isCN = true;
    /**
     * Index 1 is used while isCN is true and index 0 while it is false.
     */
    private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {
        {
            add(R.drawable.certificate_english_normal);
            add(R.drawable.certificate_china_normal);
        }
    };

    /**
     * No delete click handler or text watcher is attached here, so the delete icon keeps its
     * layout state and does nothing.
     */
    public ItemViewYC(Context context, boolean inputable) {
        super(context);
        isInput = inputable;
        init(context);
    }

    public ItemViewYC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Each number passed to arr is a position within R.styleable.ItemView; absent attributes
        // fall back to the given default: null for strings and drawables, false for booleans
        // except the divider's true, and -1 for sizes.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        contentStr = arr.getString(1);
        hintStr = arr.getString(6);
        titleStr = arr.getString(9);
        color = arr.getString(10);
        isInput = arr.getBoolean(7, false);
        isPassword = arr.getBoolean(8, false);
        Drawable titleIcon = arr.getDrawable(12);
        Drawable rightIcon = arr.getDrawable(0);
        // -1 marks an unset dimension, and the checks below skip those cases so the layout values
        // remain.
        float titlePaddingLeft = arr.getDimension(11, -1);
        boolean dividerVisivility = arr.getBoolean(5, true);
        int titleTextSize = arr.getDimensionPixelSize(13, -1);
        int contentTextSize = arr.getDimensionPixelSize(3, -1);
        if (!dividerVisivility) {
            this.divider.setVisibility(GONE);
        }
        // A null or empty color leaves the title's inflated color in place.
        if (!TextUtils.isEmpty(color)) {
            title.setTextColor(Color.parseColor(color));
        }
        title.setText(titleStr);
        if (titlePaddingLeft != -1) {
            title.setPadding((int) titlePaddingLeft, 0, 0, 0);
        }
        if (titleIcon != null) {
            titleRightIcon.setVisibility(VISIBLE);
            titleRightIcon.setImageDrawable(titleIcon);
        }
        // The password transformation applies only in input mode; isPassword is ignored for
        // read-only text.
        if (isInput) {
            if (isPassword) {
                et.setSingleLine(true);
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            item_et.setVisibility(VISIBLE);
            this.et.setHint(hintStr);
            this.tv.setVisibility(GONE);
            // The content is set before the watcher is added below, so it does not toggle the
            // delete icon; the check after the click handler covers the initial state.
            this.et.setText(contentStr);
        } else {
            this.tv.setText(contentStr);
            this.tv.setHint(hintStr);
            item_et.setVisibility(GONE);
            this.tv.setVisibility(VISIBLE);
        }
        if (rightIcon != null) {
            this.rightIcon.setVisibility(VISIBLE);
            this.rightIcon.setImageDrawable(rightIcon);
        }
        del.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });
        // INVISIBLE rather than GONE keeps the icon's space so the row does not shift as text
        // comes and goes.
        if (TextUtils.isEmpty(contentStr)) {
            del.setVisibility(View.INVISIBLE);
        }
        if (titleTextSize != -1) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (contentTextSize != -1) {
            // contentTextSize affects only the read-only text, not the edit field.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    del.setVisibility(View.INVISIBLE);
                } else {
                    del.setVisibility(View.VISIBLE);
                }
            }

        });
        arr.recycle();
    }

    private void init(Context context) {
        View.inflate(context, R.layout.layout_item_yc, this);
        title = (TextView) findViewById(R.id.item_view_title);
        titleRightIcon = (ImageView) findViewById(R.id.item_view_title_right_icon);
        tv = (TextView) findViewById(R.id.item_view_tv);
        et = (EditText) findViewById(R.id.item_view_et);
        item_et = findViewById(R.id.item_view_edititem);
        del = (ImageView) findViewById(R.id.item_view_del);
        divider = findViewById(R.id.item_view_divider);
        rightIcon = (ImageView) findViewById(R.id.item_view_right_icon);
    }

    public void setTitle(String content) {
        title.setText(content);
    }

    /**
     * Surrounding whitespace is trimmed from the returned title.
     */
    public String getTitle() {
        return title.getText().toString().trim();
    }

    public TextView getTitleView() {
        return title;
    }

    public String getContent() {
        String s;
        if (isInput) {
            s = et.getText().toString();
        } else {
            s = tv.getText().toString();
        }
        return s;
    }

    /**
     * In input mode both views receive the text; otherwise only tv, so tv always mirrors the last
     * call.
     */
    public void setContent(String content) {
        if (isInput) {
            et.setText(content);
        }
        tv.setText(content);
    }

    // 是否显示右边的中英文切换图标
    public void setSupportEnglishAble(boolean show) {
        this.rightIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public ImageView getTitleRightIcon() {
        return titleRightIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setNumOfEditText() {
        this.et.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setNoFouces() {
        this.et.setFocusable(false);
        this.et.setEnabled(false);
        this.et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * Shows id as read-only text with the hint stored at construction and hides the edit area;
     * isInput is left unchanged, so getContent still reads the edit field if input mode was set.
     */
    public void setNoFoucesTrip(String id) {
        this.tv.setText(id);
        this.tv.setHint(hintStr);
        item_et.setVisibility(GONE);
        this.tv.setVisibility(VISIBLE);
    }

    public void setKaiqiFouces() {
        this.et.setFocusable(true);
        this.et.setEnabled(true);
    }

    /**
     * Changes only which view getContent and setHint use; call it before those, since no view is
     * shown or hidden.
     */
    public void setInput(boolean input) {
        this.isInput = input;
    }

    public void setHint(String hint) {
        if (isInput) {
            this.et.setHint(hint);
        } else {
            this.tv.setHint(hint);
        }
    }

    public void setContentColor() {
        this.tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
    }

    public void setChuNoColor() {
        this.tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    // 不可编辑
    public void setNoEdit() {
        this.et.setFocusable(false);
        this.et.setEnabled(false);
        this.et.setFocusableInTouchMode(false);
        this.title.setTextColor(Color.parseColor("#383F4F"));
        this.et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        this.tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));

        this.del.setVisibility(View.GONE);
        this.rightIcon.setVisibility(View.GONE);
    }

    // 可编辑
    public void setEdit() {
        this.et.setFocusable(true);
        this.et.setEnabled(true);
        this.et.setFocusableInTouchMode(true);
        this.title.setTextColor(Color.parseColor("#383F4F"));
        this.et.setTextColor(Color.parseColor("#383F4F"));
        this.tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        this.rightIcon.setVisibility(View.VISIBLE);
    }

    public EditText getEt() {
        return et;
    }

    /**
     * Each call adds another watcher, so repeated calls stack. The CheckBox updates only on a text
     * change, not on attaching: non-empty text checks, enables and darkens it, and empty text
     * unchecks, disables and greys it.
     */
    public void setEditTextListener(final Context context, String tvstrContent, String tvstrTitle, final CheckBox cbSend) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    cbSend.setChecked(true);
                    cbSend.setEnabled(true);
                    cbSend.setClickable(true);
                    cbSend.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else {
                    cbSend.setChecked(false);
                    cbSend.setEnabled(false);
                    cbSend.setClickable(false);
                    cbSend.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                }
            }
        });
    }

    public boolean isCN() {
        return isCN;
    }

    /**
     * Example: isCN true becomes false, the edit hint switches to the second string and the icon
     * to rightSrcs.get(0); a second call restores both. Returns the new value.
     */
    public boolean toggleRight() {
        isCN = !isCN;
        et.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
        rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
        return isCN;
    }
}
