/*
 * Assigns the two views that CertificateNameRulesActivity uses, the rules text and the close
 * image, from the window's view tree by resource ID, and nulls them on unbind. A missing view or a
 * wrong type makes the constructor throw, and a second unbind throws as well.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CertificateNameRulesActivity_ViewBinding implements Unbinder {
  private CertificateNameRulesActivity target;

  public CertificateNameRulesActivity_ViewBinding(CertificateNameRulesActivity target) {
    // Relies on the decor view already holding the inflated layout, so this runs after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateNameRulesActivity_ViewBinding(CertificateNameRulesActivity target,
      View source) {
    this.target = target;

    // The ID names and field names match here, so the quoted field name also identifies the ID in
    // a failure message.
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.itemCertificateNameRulesClose = Utils.findRequiredViewAsType(source, R.id.item_certificate_name_rules_close, "field 'itemCertificateNameRulesClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificateNameRulesActivity target = this.target;
    // The target is cleared before the fields, so repeating unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView13 = null;
    target.itemCertificateNameRulesClose = null;
  }
}
