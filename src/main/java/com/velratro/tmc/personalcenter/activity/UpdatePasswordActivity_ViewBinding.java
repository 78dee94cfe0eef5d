/*
 * Fills the view fields of an UpdatePasswordActivity from a root view: three ItemView fields and
 * two plain View fields, with no listeners attached. unbind clears all five and throws if the
 * bindings were already cleared.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nowPassword = Utils.findRequiredViewAsType(source, R.id.update_password_nowPassword, "field 'nowPassword'", ItemView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.update_password_newPassword, "field 'newPassword'", ItemView.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.update_password_newPassword2, "field 'newPassword2'", ItemView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted and
    // only its absence throws.
    target.forget = Utils.findRequiredView(source, R.id.update_password_forget, "field 'forget'");
    target.sure = Utils.findRequiredView(source, R.id.update_password_sure, "field 'sure'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the null check and the clearing below use one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nowPassword = null;
    target.newPassword = null;
    target.newPassword2 = null;
    target.forget = null;
    target.sure = null;

    this.target = null;
  }
}
