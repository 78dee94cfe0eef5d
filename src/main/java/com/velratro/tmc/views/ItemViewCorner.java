/*
 * Compound form row showing a title and either a read-only text view or an edit field with a clear
 * button, plus optional icons on the right. The XML constructor reads custom attributes once and
 * configures the row; later calls switch between input and display mode, toggle editability, or
 * flip a language flag that swaps the hint and icon. The isInput flag decides which child
 * getContent reads, and contentStr keeps the attribute content that mode switches restore.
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
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 基础布局组件
 */
public class ItemViewCorner extends LinearLayout {

	private TextView title, tv;
	private ImageView titleRightIcon, rightIcon, rightArrowIcon;
	private EditText et;
	private ImageView del;
	private View divider, item_et;
	/**
	 * Set from the content attribute in the XML constructor and may then be null; setCheckInput
	 * and setContentHintInputAndSelect refill the views from this value, not from what the user
	 * typed.
	 */
	private String contentStr = "";  // 最初内容
	private String hintStr = "";
	private String titleStr = "";
	private String color = "#666666";

	/**
	 * Starts true and only toggleRight changes it; it selects both the edit hint and the rightSrcs
	 * entry.
	 */
	private boolean isCN = true;// 是否中文
	private boolean isInput;  // 是否可输入
	private boolean isPassword; // 是否设置为密码
	private boolean changeTitleText; // 是否改变 title 的内容


	/**
	 * Index 0 is used when isCN is false and index 1 when it is true.
	 */
	private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {
		{
			add(R.drawable.certificate_english_normal);
			add(R.drawable.certificate_china_normal);
		}
	};

	public ItemViewCorner(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Views are inflated and bound before any attribute is applied, since every step below
		// writes to them.
		init(context);

		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ItemViewCorner);

		contentStr = t.getString(R.styleable.ItemViewCorner_content);
		hintStr = t.getString(R.styleable.ItemViewCorner_contenthint);
		titleStr = t.getString(R.styleable.ItemViewCorner_titleother);
		color = t.getString(R.styleable.ItemViewCorner_colorother);
		isInput = t.getBoolean(R.styleable.ItemViewCorner_isInput, false);
		isPassword = t.getBoolean(R.styleable.ItemViewCorner_lastPassword, false);

		Drawable leftIconDrawable = t.getDrawable(R.styleable.ItemViewCorner_rightIocn);
		Drawable leftparentIcon = t.getDrawable(R.styleable.ItemViewCorner_rightParentIcon); //右侧箭头
		Drawable fragile = t.getDrawable(R.styleable.ItemViewCorner_fragile);
		// -1 marks an absent padding attribute, so the title keeps its layout padding in that
		// case.
		float paddingleft = t.getDimension(R.styleable.ItemViewCorner_titlepadding, -1);


		if (!t.getBoolean(R.styleable.ItemViewCorner_isShowLine, true)) {
			divider.setVisibility(GONE);
		}

		// Absent string attributes come back null, so the color is only parsed when one was given.
		if (!TextUtils.isEmpty(color))
			title.setTextColor(Color.parseColor(color));

		title.setText(titleStr);

		if (paddingleft != -1) {
			title.setPadding((int) paddingleft, 0, 0, 0);
		}

		if (fragile != null) {
			titleRightIcon.setVisibility(VISIBLE);
			titleRightIcon.setImageDrawable(fragile);
		}

		tv.setHint(hintStr);
		et.setHint(hintStr);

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

		if (leftIconDrawable != null) {
			rightIcon.setVisibility(VISIBLE);
			rightIcon.setImageDrawable(leftIconDrawable);
		} else {
			// Without an icon attribute the icon gets the drawable matching isCN true (index 1),
			// but its visibility is left as the layout sets it.
			rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(1)));
		}


		if (leftparentIcon != null) {
			rightArrowIcon.setVisibility(VISIBLE);
			rightArrowIcon.setImageDrawable(leftparentIcon);
		} else {
			rightArrowIcon.setVisibility(GONE);
		}

		del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				et.setText("");
			}
		});

		// The clear button starts hidden for empty initial content; from then on the watcher below
		// shows it only while the field has text.
		if (TextUtils.isEmpty(contentStr)){
			del.setVisibility(INVISIBLE);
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
				if (TextUtils.isEmpty(s.toString())) {
					del.setVisibility(INVISIBLE);
				} else {
					del.setVisibility(VISIBLE);
				}
			}
		});

		// Returns the TypedArray to the pool; it must not be read after this, so this stays the
		// final step.
		t.recycle();
	}

	/**
	 * Programmatic constructor: it only inflates and binds views and stores isInput, so visibility
	 * is left to the layout's defaults and no attributes or clear-button listener are applied.
	 */
	public ItemViewCorner(Context context, boolean isInput) {
		super(context);
		this.isInput = isInput;
		init(context);
	}

	private void init(Context context) {
		View.inflate(context, R.layout.layout_item_view_corner, this);
		title = (TextView) findViewById(R.id.item_view_title);
		titleRightIcon = (ImageView) findViewById(R.id.item_view_title_right_icon);
		tv = (TextView) findViewById(R.id.item_view_tv);
		et = (EditText) findViewById(R.id.item_view_et);
		item_et = findViewById(R.id.item_view_edititem);
		del = (ImageView) findViewById(R.id.item_view_del);
		divider = findViewById(R.id.item_view_divider);
		rightIcon = (ImageView) findViewById(R.id.item_view_right_icon);
		rightArrowIcon = (ImageView) findViewById(R.id.item_view_right_parent_icon);

	}

	//隐藏 title
	public void titleLayGONE() {
		findViewById(R.id.titleLay).setVisibility(GONE);
	}

	public void etGravityRIGHT() {
		et.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		tv.setGravity(Gravity.CENTER);
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public String getTitle() {
		return this.title.getText().toString().trim();
	}

	// 获取title view对象
	public TextView getTitleView() {
		return title;
	}

	/**
	 * Reads whichever child isInput points at; setInput changes only this flag, not which child is
	 * visible.
	 */
	public String getContent() {
		if (isInput)
			return et.getText().toString();
		else
			return tv.getText().toString();
	}

	/**
	 * Writes both children, so the value is visible whichever one is currently shown.
	 */
	public void setContent(String s) {
		et.setText(s);
		tv.setText(s);
	}

	public void setContentHint(String st) {
		et.setHint(st);
		tv.setHint(st);
	}

	public String getContentHint() {
		String contentHint = et.getHint() == null ? "" : et.getHint().toString();
		// Falls back to the text view's hint when the edit hint is empty; a missing hint counts as
		// empty.
		return StringUtils.isEmpty(contentHint) ? (tv.getHint() == null ? "" : tv.getHint().toString()) : contentHint;
	}

	//设置带有输入框和选择框的布局
	public void setContentHintInputAndSelect(String Hint) {
		et.setHint(Hint);
		tv.setHint(Hint);
		// Stores the hint, then switches to input mode with the arrow shown, refilling the field
		// with the initial attribute content.
		this.hintStr = Hint;
		if (isPassword) {
			et.setSingleLine(true);
			et.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

		item_et.setVisibility(VISIBLE);
		tv.setVisibility(GONE);
		et.setText(contentStr);
		rightArrowIcon.setVisibility(VISIBLE);//右侧箭头
	}


	public void setSupportEnglishAble(boolean flag) {
		rightIcon.setVisibility(flag ? VISIBLE : GONE);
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

	public void setNoFouces() {
		et.setFocusable(false);
		et.setEnabled(false);
		et.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
	}

	public void setKaiqiFouces() {
		et.setFocusable(true);
		et.setEnabled(true);
	}


	public void setInput(boolean isInput) {
		this.isInput = isInput;
	}


	//切换输入框和文本显示
	public void setCheckInput(boolean isCheck) {
		// True shows the edit field and hides the arrow; false shows the text view with the arrow.
		// Both branches reload contentStr, discarding text entered since.
		if (isCheck) {
			if (isPassword) {
				et.setSingleLine(true);
				et.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}

			item_et.setVisibility(VISIBLE);
			tv.setVisibility(GONE);
			et.setText(contentStr);
			//右侧的箭头 隐藏
			rightArrowIcon.setVisibility(GONE);
		} else {
			tv.setText(contentStr);
			item_et.setVisibility(GONE);
			tv.setVisibility(VISIBLE);
			rightArrowIcon.setVisibility(VISIBLE);
		}
	}

	public String getHintStr() {
		return hintStr == null ? "" : hintStr;
	}

	/**
	 * Stores the hint and applies it only to the child chosen by the argument, not by the isInput
	 * field.
	 */
	public void setHint(boolean isInput, String lastDate) {
		this.hintStr = lastDate;
		if (isInput)
			et.setHint(lastDate);
		else
			tv.setHint(lastDate);
	}

	/**
	 * Forces display mode with the given text and the stored hint; the edit field itself is also
	 * hidden, and setCheckInput(true) only shows its container, not the field.
	 */
	public void setNoFoucesTrip(String ss) {
		tv.setText(ss);
		tv.setHint(this.hintStr);
		item_et.setVisibility(GONE);
		tv.setVisibility(VISIBLE);
		et.setVisibility(GONE);
		rightArrowIcon.setVisibility(View.GONE);
	}
	//字体颜色设置为888
	public void setContentColor() {
		tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_888));
	}

	//字体颜色设置为333
	public void setChuNoColor() {
		tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
	}

	/**
	 * Locks the field and greys all text; the clear and right icons are hidden. setEdit reverses
	 * the lock, colors and right icon, but the clear button reappears only when the text watcher
	 * next fires.
	 */
	public void setNoEdit() {
		et.setFocusable(false);
		et.setEnabled(false);//可以设置框的enable
		et.setFocusableInTouchMode(false);
		title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
		et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
		tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
		del.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);
	}

	public void setEdit() {
		et.setFocusable(true);
		et.setEnabled(true);
		et.setFocusableInTouchMode(true);
		title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
		et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
		tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
		rightIcon.setVisibility(View.VISIBLE);
	}

	public EditText getEt() {
		return et;
	}

	/**
	 * Each call adds another watcher, so repeated calls stack. The checkbox is checked and enabled
	 * while the field has text, and unchecked, disabled and greyed when it is empty.
	 */
	public void setEditTextListener(final Context context, String orderNo, String OrderCancel, final CheckBox cbSend) {
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					cbSend.setChecked(false);
					cbSend.setEnabled(false);
					cbSend.setClickable(false);
					cbSend.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
				} else {
					cbSend.setChecked(true);
					cbSend.setEnabled(true);
					cbSend.setClickable(true);
					cbSend.setTextColor(ContextCompat.getColor(context, R.color.color_333));
				}
			}
		});
	}

	public boolean isCN() {
		return isCN;
	}

	/**
	 * Flips the flag and returns the new value; true selects the first hint literal and rightSrcs
	 * index 1, false the second literal and index 0.
	 */
	public boolean toggleRight() {
		isCN = !isCN;
		et.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
		rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
		return isCN;
	}

	public void goneOrVisibleRightArrowIcon(boolean isGone) {
		// Passing true makes the arrow visible and false hides it.
		rightArrowIcon.setVisibility(isGone ? VISIBLE : GONE);
	}

	public boolean isRightArrowIconGONE() {
		return rightArrowIcon.getVisibility() == GONE;
	}
}
