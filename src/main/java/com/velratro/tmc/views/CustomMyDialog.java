/*
 * Update-prompt dialog: the Builder collects texts and listeners, inflates the dialog layout,
 * fills it and sizes the window, and the resulting dialog can later show download progress.
 * Calling setContentView in create triggers onContentChanged, which looks up the progress views,
 * so setProgress only works on a dialog whose content has been set.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velratro.tmc.R;

public class CustomMyDialog extends Dialog {
	private ProgressBar progressBar;
	private LinearLayout progressLayout;
	private TextView progressTv;

	public CustomMyDialog(Context context) {
		super(context, R.style.myDialog);
	}

	/**
	 * Reveals the progress row and shows value both on the bar (max 100) and as text, e.g. 45 is
	 * passed into the string resource as "45%". The view fields stay null until onContentChanged
	 * has run.
	 */
	public void setProgress(int value) {
		progressLayout.setVisibility(View.VISIBLE);
		progressBar.setProgress(value);
		progressTv.setText(String.format(progressTv.getContext().getResources().getString(R.string.downloading_apk), value + "%"));
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

		progressBar = (ProgressBar) findViewById(R.id.dialog_update_progress_bar);
		progressLayout = (LinearLayout) findViewById(R.id.dialog_update_progress_layout);
		progressTv = (TextView) findViewById(R.id.dialog_update_progress_tv);
		progressBar.setMax(100);
	}

	public static class Builder {
		private Context context;
		private String content;
		private String versionName;
		private String bottomCancle;
		private String topSure;
		private LinearLayout llSure;
		private Button btnCancle;
		private TextView tvSure;
		private TextView tvHint;
		private TextView tvContent;
		private TextView tvVersionName;
		private View.OnClickListener bottomListener;
		private View.OnClickListener TopListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setContent(String content) {
			this.content = content;
			return this;
		}

		public Builder setVersionName(String versionName) {
			this.versionName = versionName;
			return this;
		}

		public Builder setBottomText(String text) {
			this.bottomCancle = text;
			return this;
		}

		public Builder setTopText(String text) {
			this.topSure = text;
			return this;
		}

		public Builder setBottomOnclick(View.OnClickListener listener) {
			this.bottomListener = listener;
			return this;
		}

		public Builder setTopOnClick(View.OnClickListener listener) {
			this.TopListener = listener;
			return this;
		}

		public CustomMyDialog create(boolean forse) {
			CustomMyDialog dialog = new CustomMyDialog(context);
			LayoutInflater inflater = LayoutInflater.from(context);
			// 调整dialog背景大小和内容
			View layout = inflater.inflate(R.layout.dialog_layout, null);

			//设置版本名称
			tvVersionName = (TextView) layout.findViewById(R.id.tv_version_name);
			//设置版本更新提示
			tvHint = (TextView) layout.findViewById(R.id.tv_hint);
			//设置版本更新内容==
			tvContent = (TextView) layout.findViewById(R.id.tv_content);
			//设置确认
			llSure = (LinearLayout) layout.findViewById(R.id.ll_sure);
			//设置确认
			tvSure = (TextView) layout.findViewById(R.id.tv_sure);
			//设置按钮
			btnCancle = (Button) layout.findViewById(R.id.btn_cancle);
			StringBuilder sb = new StringBuilder();
			// content must be set before create, since split is called on it directly. Each &
			// starts a new line, e.g. "Fix bugs&Faster" becomes two lines joined by a newline.
			String[] contents = content.split("&");
			for(int i = 0;i < contents.length;i++){
				if(i > 0){
					sb.append("\n");
				}
				sb.append(contents[i]);
			}
			// An empty content splits into a single empty string, so sb stays empty and the
			// layout's default text is kept.
			if(!TextUtils.isEmpty(sb.toString())){
				tvContent.setText(sb.toString());
			}
			if(!TextUtils.isEmpty(bottomCancle)){
				btnCancle.setText(bottomCancle);
			}
			if(!TextUtils.isEmpty(topSure)){
				tvSure.setText(topSure);
			}

			if(bottomListener!=null)
				btnCancle.setOnClickListener(bottomListener);
			if(TopListener != null){
				llSure.setOnClickListener(TopListener);
			}
			// A forced update hides the cancel button, leaving only the confirm area; with the
			// non-cancelable settings below, the dialog can then only be closed through the button
			// listeners.
			if(forse){
				//是否强制更新
				btnCancle.setVisibility(View.GONE);
			}else {
				btnCancle.setVisibility(View.VISIBLE);
			}

			Window window = dialog.getWindow();
			// 适配整个屏幕
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			//设置窗口宽度为屏幕0.8
			lp.width = (int) (dm.widthPixels * 0.8);
			window.setAttributes(lp);
			window.setGravity(Gravity.CENTER);
			// Setting the content here also runs onContentChanged, which binds the progress views
			// used by setProgress.
			dialog.setContentView(layout);
			//设置为false， 按返回键不能退去
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
	}
}
