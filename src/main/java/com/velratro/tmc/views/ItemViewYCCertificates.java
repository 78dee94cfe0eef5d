/*
 * Builds one form row with a title and an optional title label, plus either an editable field with
 * a clear button or a read-only text, and a right-hand icon. The attribute constructor inflates
 * the children through init, reads styled attributes, fixes the visible mode once, and installs a
 * watcher that shows the clear button only while the field holds text. Afterwards the isInput flag
 * decides which child getContent and setHint use. The isCN flag, flipped by toggleRight, picks
 * both the field's sample hint and the icon from rightSrcs.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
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

public class ItemViewYCCertificates extends LinearLayout {

    private TextView title;
    private TextView tv;
    private EditText et;
    private ImageView del;
    private View item_et;
    private View divider;
    /**
     * These start as empty strings, but the attribute constructor overwrites them with getString,
     * which yields null when an attribute is absent. The boolean constructor keeps the empty
     * defaults.
     */
    private String contentStr = "";
    private String hintStr = "";
    private String titleStr = "";
    private boolean goInAble;
    private ImageView goInIv;
    private String color = "#666666";
    private boolean isInput;
    private ImageView rightIcon;
    /**
     * Starts true to match the default right icon, index 1 of rightSrcs, so the first toggleRight
     * moves to index 0.
     */
    private boolean isCN = true;
    /**
     * Two-entry list read by position: index 1 while isCN is true and index 0 otherwise.
     * Reordering it swaps which icon goes with which hint.
     */
    private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {{
        add(R.drawable.certificate_english_normal);
        add(R.drawable.certificate_china_normal);
    }};
    private boolean isPassword;
    private TextView titleRightIcon;


    public ItemViewYCCertificates(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attribute reads, because every later step writes into the child
        // views that init looks up.
        init(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        // The numeric indices address entries of the ItemView styleable array by position, so they
        // must stay in step with that declaration's order.
        contentStr = attributes.getString(1);
        hintStr = attributes.getString(6);
        goInAble = attributes.getBoolean(4, false);
        titleStr = attributes.getString(9);
        color = attributes.getString(10);
        isInput = attributes.getBoolean(7, false);
        isPassword = attributes.getBoolean(8, false);
        Drawable titleIcon = attributes.getDrawable(12);
        Drawable rightIconDrawable = attributes.getDrawable(0);
        // -1 marks "not set" here and in the two size reads below, so a declared value of exactly
        // -1 behaves as if the attribute were absent.
        float maginLeft = attributes.getDimension(11, -1);
        boolean showDivider = attributes.getBoolean(5, true);
        int titleSize = attributes.getDimensionPixelSize(13, -1);
        int contentSize = attributes.getDimensionPixelSize(3, -1);


        goInIv.setVisibility(goInAble ? VISIBLE : GONE);

        if (!showDivider) {
            divider.setVisibility(GONE);
        }

        title.setText(titleStr);
        if (maginLeft != -1) {
            // Replaces all four paddings, not just the left one. A value of 24.6 gives a left
            // padding of 24 after the int cast, and top, right and bottom become 0.
            title.setPadding((int) maginLeft, 0, 0, 0);
        }
        if (titleIcon != null) {
            titleRightIcon.setVisibility(VISIBLE);
            // The fixed label appears only when a title icon attribute is present, and
            // Utils.setDrawaleLeft places the icon to the left of that label.
            titleRightIcon.setText("证件姓名说明");
            Utils.setDrawaleLeft(titleRightIcon, titleIcon);
        }
        // The hint goes to both children so either mode shows it. setHint, by contrast, writes
        // only the child chosen by isInput.
        et.setHint(hintStr);
        tv.setHint(hintStr);
        if (isInput) {
            if (isPassword) {
                et.setSingleLine(true);
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            item_et.setVisibility(VISIBLE);
            tv.setVisibility(GONE);
            et.setText(contentStr);
        } else {
            tv.setText(contentStr);
            item_et.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
        }

        if (rightIconDrawable != null) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(rightIconDrawable);
        } else {
            // With no drawable attribute, the icon gets the isCN-true image, but its visibility is
            // left as the layout declares.
            rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(1)));
        }

        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                et.setText("");
            }
        });

        // Sets the clear button's starting state, and the watcher below keeps it in step
        // afterwards. INVISIBLE keeps the button's space, so the row does not shift when it
        // appears.
        if (TextUtils.isEmpty(contentStr)) {
            del.setVisibility(INVISIBLE);
        }

        if (titleSize != -1) {
            // getDimensionPixelSize already returns pixels, so the size is applied in PX units to
            // avoid scaling it a second time. Only tv gets the content size below, not et.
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
                // Fires after every change, including setText from the clear button or setContent,
                // so clearing the field programmatically also hides the button.
                if (TextUtils.isEmpty(s.toString())) {
                    del.setVisibility(INVISIBLE);
                } else {
                    del.setVisibility(VISIBLE);
                }
            }
        });

        // Recycled after the last read, so the array must not be touched once this line runs.
        attributes.recycle();
    }

    /**
     * Only stores the mode and inflates the children. It reads no attributes and sets no
     * visibilities, hints, clear handler or watcher, so the layout's defaults stay in place.
     */
    public ItemViewYCCertificates(Context context, boolean isInput) {
        super(context);
        this.isInput = isInput;
        init(context);
    }


    private void init(Context context) {
        View.inflate(context, R.layout.layout_item_view_certificates, this);
        title = (TextView) findViewById(R.id.item_view_title);
        titleRightIcon = (TextView) findViewById(R.id.item_view_title_right_icon);
        tv = (TextView) findViewById(R.id.item_view_tv);
        et = (EditText) findViewById(R.id.item_view_et);
        item_et = findViewById(R.id.item_view_edititem);
        del = (ImageView) findViewById(R.id.item_view_del);
        goInIv = (ImageView) findViewById(R.id.item_view_go_in_right_iv);
        divider = findViewById(R.id.item_view_divider);
        rightIcon = (ImageView) findViewById(R.id.item_view_right_icon);
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public String getTitle() {
        // Returns the title with surrounding whitespace trimmed, so it can differ from what
        // setTitle stored.
        return title.getText().toString().trim();
    }

    public TextView getTitleView() {
        return title;
    }

    public String getContent() {
        // Reads whichever child isInput selects. setInput changes the flag without swapping
        // visibilities, so this can read the child that is hidden.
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

        // tv is written in both modes, so it holds the same text even while the edit row is shown.
        tv.setText(str);
    }

    public void setSupportEnglishAble(boolean isEnable) {
        rightIcon.setVisibility(isEnable ? VISIBLE : GONE);
    }

    public TextView getTitleRightIcon() {
        return titleRightIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setNumOfEditText() {
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Disables the field and darkens its text, but unlike setNoEdit it leaves touch-mode focus,
     * the clear button and the right icon as they are.
     */
    public void setNoFouces() {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * Shows the read-only text without changing isInput, so getContent and setHint still target et
     * if the flag is true.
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
        // Changes only routing for later getContent, setContent and setHint calls, not which child
        // is visible.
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

        // setEdit restores the right icon but not this button, which reappears only when the
        // watcher sees the next non-empty edit.
        del.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
    }

    public void setEdit() {
        et.setFocusable(true);
        et.setEnabled(true);
        et.setFocusableInTouchMode(true);

        rightIcon.setVisibility(VISIBLE);

    }

    public EditText getEt() {
        return et;
    }


    public void setEditTextListener(final Context context, String lastPhone, String phone, final CheckBox cbSend) {
        // Adds a second watcher beside the constructor's, and each call stacks another. The
        // checkbox is checked, enabled and darkened while the field is non-empty, and unchecked,
        // disabled and greyed when it is empty.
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
        // The hint and icon are both picked from the new value. Starting from true, the first call
        // sets false, shows the lettered sample hint and rightSrcs index 0, and returns false.
        isCN = !isCN;
        et.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
        rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
        return isCN;
    }
}
