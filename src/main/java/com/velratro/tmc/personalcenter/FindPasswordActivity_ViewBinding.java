/*
 * Binds the find-password screen's text fields and two clickable views to fields of the activity,
 * and sends clicks on both clickable views to the activity's onClick. The constructor looks each
 * view up by id under the given root, which is the window's decor view by default. It keeps the
 * two clickable views so that unbind can detach their listeners after it clears the activity's
 * fields.
 */
package com.velratro.tmc.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Kept apart from target.commit because unbind nulls the activity field before it removes this
   * view's listener.
   */
  private View viewFindPswCommit;

  private View viewFindPswObtainCode;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tel = Utils.findRequiredViewAsType(source, R.id.find_psw_tel, "field 'tel'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.find_psw_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_psw_commit, "field 'commit' and method 'onClick'");
    target.commit = view;
    viewFindPswCommit = view;
    // The debouncing wrapper lets one click through at a time before it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_psw_obtain_code, "field 'obtainCode' and method 'onClick'");
    // castView checks that this view is a TextView, while commit is kept as a plain View.
    target.obtainCode = Utils.castView(view, R.id.find_psw_obtain_code, "field 'obtainCode'", TextView.class);
    viewFindPswObtainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.code = null;
    target.commit = null;
    target.obtainCode = null;

    viewFindPswCommit.setOnClickListener(null);
    viewFindPswCommit = null;
    viewFindPswObtainCode.setOnClickListener(null);
    viewFindPswObtainCode = null;
  }
}
