/*
 * Builds a form row like the certificate row, except that it has an image instead of a title label
 * and applies the color attribute to the title. Here, too, the attribute constructor inflates the
 * children through init, reads styled attributes, fixes the visible mode once, and installs a
 * watcher tying the clear button's visibility to whether the field is empty. Afterwards isInput
 * routes getContent and setHint to one child, and toggleRight flips isCN to pick the sample hint
 * and the right icon together. setNoEdit and setEdit switch the row between greyed, locked and
 * darker, editable states.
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

public class ItemViewYCEdit extends LinearLayout {

    private TextView title;
    private TextView tv;
    private EditText et;
    private ImageView del;
    private View item_et;
    private View divider;
    private String contentStr = "";
    private String hintStr = "";
    private String titleStr = "";
    /**
     * The attribute constructor overwrites this default with getString, which can return null, and
     * only a non-empty value reaches the title color.
     */
    private String color = "#666666";
    private boolean isInput;
    private ImageView rightIcon;
    /**
     * Starts true to match the default right icon, index 1 of rightSrcs, so the first toggleRight
     * moves to index 0.
     */
    private boolean isCN = true;
    /**
     * Read by position: index 1 while isCN is true and index 0 otherwise. Swapping the entries
     * breaks the pairing with the hints in toggleRight.
     */
    private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {{
        add(R.drawable.certificate_english_normal);
        add(R.drawable.certificate_china_normal);
    }};
    private boolean isPassword;
    private ImageView titleRightIcon;


    public ItemViewYCEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must precede the attribute reads, since every later step writes into the child views
        // found by init.
        init(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        // The numeric indices address the ItemView styleable array by position and must stay
        // aligned with that declaration.
        contentStr = attributes.getString(1);
        hintStr = attributes.getString(6);
        titleStr = attributes.getString(9);
        color = attributes.getString(10);
        isInput = attributes.getBoolean(7, false);
        isPassword = attributes.getBoolean(8, false);
        Drawable titleIcon = attributes.getDrawable(12);
        Drawable rightIconDrawable = attributes.getDrawable(0);
        // -1 is the "not set" marker for this and both size reads below.
        float maginLeft = attributes.getDimension(11, -1);
        boolean showDivider = attributes.getBoolean(5, true);
        int titleSize = attributes.getDimensionPixelSize(13, -1);
        int contentSize = attributes.getDimensionPixelSize(3, -1);

        if (!showDivider)
            divider.setVisibility(GONE);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
        // name it does not know. Only null or empty values are skipped.
        if(!TextUtils.isEmpty(color))
        title.setTextColor(Color.parseColor(color));
        title.setText(titleStr);
        if (maginLeft != -1) {
            // Replaces all four paddings: 24.6 becomes a left padding of 24, and the other three
            // sides drop to 0.
            title.setPadding((int) maginLeft, 0, 0, 0);
        }
        if (titleIcon != null) {
            titleRightIcon.setVisibility(VISIBLE);
            // The icon is shown only when the attribute supplies one. Otherwise the image keeps
            // the visibility set in the layout.
            titleRightIcon.setImageDrawable(titleIcon);
        }
        if (isInput) {
            if (isPassword) {
                et.setSingleLine(true);
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            item_et.setVisibility(VISIBLE);
            // The hint goes only to the visible child, so a later setInput without setHint leaves
            // the other child with no hint.
            et.setHint(hintStr);
            tv.setVisibility(GONE);
            et.setText(contentStr);
        } else {
            tv.setText(contentStr);
            tv.setHint(hintStr);
            item_et.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
        }

        if (rightIconDrawable != null) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(rightIconDrawable);
        } else {
            // With no drawable attribute, the icon gets the isCN-true image while its visibility
            // stays as in the layout.
            rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(1)));
        }

        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                et.setText("");
            }
        });

        // Sets the clear button's starting state. INVISIBLE keeps its space, so text does not jump
        // when it appears.
        if (TextUtils.isEmpty(contentStr)) {
            del.setVisibility(INVISIBLE);
        }

        if (titleSize != -1) {
            // The sizes are already in pixels from getDimensionPixelSize, so PX units avoid a
            // second scaling. The content size reaches only tv.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        if (contentSize != -1) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        }

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including programmatic setText, so the clear button and
                // setContent("") also hide the button.
                if (TextUtils.isEmpty(s.toString())) {
                    del.setVisibility(INVISIBLE);
                } else {
                    del.setVisibility(VISIBLE);
                }
            }
        });

        // No attribute may be read after this line.
        attributes.recycle();
    }

    /**
     * Stores the mode and inflates only. It sets no hint, visibilities, clear handler or watcher,
     * so the layout's defaults remain.
     */
    public ItemViewYCEdit(Context context, boolean isInput) {
        super(context);
        this.isInput = isInput;
        init(context);
    }


    private void init(Context context) {
        View.inflate(context, R.layout.layout_item_view_yc_edit, this);
        title = (TextView) findViewById(R.id.item_view_title);
        titleRightIcon = (ImageView) findViewById(R.id.item_view_title_right_icon);
        tv = (TextView) findViewById(R.id.item_view_tv);
        et = (EditText) findViewById(R.id.item_view_et);
        item_et = findViewById(R.id.item_view_edititem);
        del = (ImageView) findViewById(R.id.item_view_del);
        divider = findViewById(R.id.item_view_divider);
        rightIcon = (ImageView) findViewById(R.id.item_view_right_icon);
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public String getTitle() {
        // Trims whitespace, so the result can differ from the string passed to setTitle.
        return title.getText().toString().trim();
    }

    public TextView getTitleView() {
        return title;
    }

    public String getContent() {
        // Reads the child chosen by isInput, which setInput can change without changing which
        // child is visible.
        if (isInput) {
            return et.getText().toString();
        } else {
            return tv.getText().toString();
        }
    }

    public void setContent(String str) {
        if (isInput) {
            et.setText(str);
        }

        // tv is written in both modes, so it mirrors et's text even while hidden.
        tv.setText(str);
    }

    public void setSupportEnglishAble(boolean isEnable) {
        rightIcon.setVisibility(isEnable ? VISIBLE : GONE);
    }

    public ImageView getTitleRightIcon() {
        return titleRightIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setNumOfEditText() {
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Unlike setNoEdit, this keeps touch-mode focus, the clear button and the right icon
     * unchanged, and recolors only et.
     */
    public void setNoFouces() {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * Shows the read-only text without touching isInput, so getContent may still read et.
     */
    public void setNoFoucesTrip(String tripNo) {
        tv.setText(tripNo);
        tv.setHint(hintStr);
        item_et.setVisibility(GONE);
        tv.setVisibility(VISIBLE);
    }

    public void setKaiqiFouces() {
        et.setFocusable(true);
        et.setEnabled(true);
    }

    public void setInput(boolean input) {
        // Only changes routing for getContent, setContent and setHint. Visibilities stay as they
        // were.
        isInput = input;
    }

    public void setHint(String str) {
        if (isInput) {
            et.setHint(str);
        } else {
            tv.setHint(str);
        }
    }

    public void setContentColor() {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
    }

    public void setChuNoColor() {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    public void setNoEdit() {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setFocusableInTouchMode(false);

        // The greyed title and texts signal the locked state, and setEdit switches all three back
        // to the darker color.
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));

        del.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
    }

    public void setEdit() {
        et.setFocusable(true);
        et.setEnabled(true);
        et.setFocusableInTouchMode(true);

        title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));

        // The icon is restored, but the clear button stays hidden until the watcher sees a
        // non-empty edit.
        rightIcon.setVisibility(VISIBLE);

    }

    public EditText getEt() {
        return et;
    }


    public void setEditTextListener(final Context context, String lastPhone, String phone, final CheckBox cbSend) {
        // Adds another watcher alongside the constructor's, and repeated calls stack. The checkbox
        // is checked and enabled only while the field has text, and greyed when it is empty.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
     * 和右边图标同时改变
     *
     * @return 是否中文
     */
    public boolean toggleRight() {
        // The hint and icon follow the new value. From true, the first call gives false, the
        // lettered sample hint and rightSrcs index 0.
        isCN = !isCN;
        et.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
        rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
        return isCN;
    }
}
