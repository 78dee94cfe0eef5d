/*
 * A labelled form row that inflates a fixed layout and shows a title on the left and, on the
 * right, either an editable field or read-only text, with an optional arrow, bottom line, right
 * icon and description icon. The three-argument constructor reads styled attributes into fields
 * and then applies visibility, hint, icons and gravity from them in one pass. isShowEditText is
 * set only there and decides which of etRight and tvRight setContent and getContent use. A delete
 * icon clears the field and is shown only while it holds text. toggleRight flips isCN and swaps
 * the edit hint and the right icon.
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
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;

public class ItemViewNew extends LinearLayout {
	private TextView tvLeft;
	private TextView tvRight;
	private EditText etRight;
	private ImageView ivArrowRight;    // 右边箭头图片
	private View rightLine;
	private ImageView ivDelet;
	private ImageView ivImageIconRight;  // 右边图标
	private ImageView ivDescIcon;   //说明的图标

	private String titleText;
	private int gravityWay;
	private boolean isShowRightArrow;
	private boolean isShowEditText;
	private boolean isShowBottomLine;
	private String hintText;
	private Drawable descDrawable;
	private Drawable rightDrawable;
	private static final int GRAVITY_LEFT = 0;
	private static final int GRAVITY_RIGHT = 1;

	private boolean isCN = true;
	/**
	 * toggleRight uses index 1 when isCN is true and index 0 when it is false, and the constructor
	 * falls back to index 1; since isCN starts true, the fallback icon matches the initial state.
	 */
	private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {
		{
			add(R.drawable.certificate_english_normal);
			add(R.drawable.certificate_china_normal);
		}
	};

	public EditText getEtRight() {
		return etRight;
	}

	public ItemViewNew(Context context) {
		this(context, null);
	}

	public ItemViewNew(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ItemViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The views must be looked up first, because every step below dereferences them.
		initView(context);
		//获取配置的东西属性值
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ItemViewNew,
				defStyleAttr, 0);
		int count = arr.getIndexCount();
		// getIndexCount covers only attributes actually given in XML or a style, and getIndex
		// returns their styleable index, which the case numbers match; unset attributes keep the
		// field defaults of false, null or 0.
		for (int i = 0; i < count; i++) {
			int attr = arr.getIndex(i);
			switch (attr) {
				case 0:   //描述的icon
					descDrawable = arr.getDrawable(attr);
					break;
				case 3:
					isShowEditText = arr.getBoolean(attr, false);
					break;
				case 7:
					titleText = arr.getString(attr);
					break;
				case 1:
					hintText = arr.getString(attr);
					break;
				case 4:   // 是否显示向右的箭头
					isShowRightArrow = arr.getBoolean(attr, false);
					break;
				case 2:
					isShowBottomLine = arr.getBoolean(attr, false);
					break;
				case 5:   //右边的icon
					rightDrawable = arr.getDrawable(attr);
					break;
				case 6:  // 控制右边文字的排版方式
					gravityWay = arr.getInt(attr, 0);
					break;

			}
		}
		// Exactly one of the edit field and the plain text is visible, chosen by isShowEditText.
		if (isShowEditText) {
			etRight.setVisibility(VISIBLE);
			tvRight.setVisibility(GONE);
		} else {
			etRight.setVisibility(GONE);
			tvRight.setVisibility(VISIBLE);
		}
		if (isShowRightArrow) {
			ivArrowRight.setVisibility(VISIBLE);
		} else {
			ivArrowRight.setVisibility(GONE);
		}
		if (isShowBottomLine) {
			rightLine.setVisibility(VISIBLE);
		} else {
			rightLine.setVisibility(GONE);
		}
		//设置提示
		if (!TextUtils.isEmpty(hintText)) {
			etRight.setHint(hintText);
			tvRight.setHint(hintText);
		}
		// Without a rightDrawable the fallback image is still set, but the icon's visibility stays
		// as the layout defines it.
		if(rightDrawable != null){
			ivImageIconRight.setVisibility(VISIBLE);
			ivImageIconRight.setImageDrawable(rightDrawable);
		}else{
			ivImageIconRight.setImageDrawable(Utils.getDrawable(rightSrcs.get(1)));
		}
		if(descDrawable != null){
			ivDescIcon.setVisibility(VISIBLE);
			ivDescIcon.setImageDrawable(descDrawable);
		}else{
			ivDescIcon.setVisibility(GONE);
		}
		//排布位置
		switch (gravityWay){
			case GRAVITY_LEFT:
				if (isShowEditText) {
					etRight.setVisibility(VISIBLE);
					tvRight.setVisibility(GONE);
					etRight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				} else {
					etRight.setVisibility(GONE);
					tvRight.setVisibility(VISIBLE);
					tvRight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}
				break;
			case GRAVITY_RIGHT:
				if (isShowEditText) {
					etRight.setVisibility(VISIBLE);
					tvRight.setVisibility(GONE);
					etRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				} else {
					etRight.setVisibility(GONE);
					tvRight.setVisibility(VISIBLE);
					tvRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}
				break;
		}

		tvLeft.setText(titleText); //设置标题
		//监听文字变化
		ivDelet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				etRight.setText("");
			}
		});
		// The delete icon follows the text only after the first change; until then it keeps its
		// layout visibility.
		etRight.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					ivDelet.setVisibility(View.GONE);
				} else {
					ivDelet.setVisibility(View.VISIBLE);
				}
			}
		});
		// Recycled only after every attribute has been read; the TypedArray must not be used
		// afterwards.
		arr.recycle();
	}


	// 加载布局
	private void initView(Context context) {
		View.inflate(context, R.layout.item_text_style_layout_new, this);
		tvLeft = (TextView) findViewById(R.id.text_left_or_top);
		tvRight=(TextView)findViewById(R.id.text_right);
		etRight = (EditText) findViewById(R.id.edit_text_right);
		ivArrowRight = (ImageView) findViewById(R.id.iv_arrow_right);
		rightLine = findViewById(R.id.lefe_right_line);
		ivDelet = (ImageView) findViewById(R.id.iv_arrow_right_delet);
		this.ivImageIconRight = (ImageView) findViewById(R.id.iv_image_right);
		this.ivDescIcon = (ImageView) findViewById(R.id.iv_desc_icon);
	}

	// 设置输入的为数字类型键盘
	public void setNumOfEditText() {
		etRight.setInputType(InputType.TYPE_CLASS_NUMBER);

	}

	// 设置左边的文字
	public void setLeftText(String leftStr) {
		tvLeft.setText(leftStr);
	}


	// 设置内容
	public void setContent(String content) {
		// Only the view chosen at construction is written; the other keeps its old text.
		if (isShowEditText) {
			etRight.setText(content);
		} else {
			tvRight.setText(content);
		}
	}

	// 获取内容
	public String getContent() {
		if (isShowEditText) {
			return etRight.getText().toString();
		} else {
			return tvRight.getText().toString();
		}

	}

	// 获取右边的图标View
	public ImageView getRightIcon() {
		return ivImageIconRight;
	}

	//获取标题右边的说明图标View
	public ImageView getTitleRightIcon() {
		return ivDescIcon;
	}

	// 是否隐藏右边的箭头
	public void isHideRightArrow(boolean isHide) {
		ivArrowRight.setVisibility(isHide ? GONE : VISIBLE);
	}

	// 不可编辑
	public void setNoEdit() {
		// setEdit reverses this, except that the delete icon reappears only on the next text
		// change.
		this.etRight.setFocusable(false);
		this.etRight.setEnabled(false);
		this.etRight.setFocusableInTouchMode(false);
		this.tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
		this.etRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
		this.tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));

		this.ivDelet.setVisibility(View.GONE);
		this.ivImageIconRight.setVisibility(View.GONE);
	}

	// 可编辑
	public void setEdit() {
		this.etRight.setFocusable(true);
		this.etRight.setEnabled(true);
		this.etRight.setFocusableInTouchMode(true);
		this.tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
		this.etRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
		this.tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
		this.ivImageIconRight.setVisibility(View.VISIBLE);
	}

	public boolean isCN() {
		return isCN;
	}

	/**
	 * Example: isCN true becomes false, etRight gets the second hint and the icon becomes
	 * rightSrcs.get(0); a second call restores both. tvRight's hint is not touched. Returns the
	 * new value.
	 */
	public boolean toggleRight() {
		isCN = !isCN;
		etRight.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
		ivImageIconRight.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
		return isCN;
	}
}
