/*
 * Binds eighteen views of CertificatesInfoActivity's layout to the activity's fields and clears
 * them on unbind. The constructor performs every lookup in one pass against the given root view
 * and throws on the first missing or mistyped one, which leaves the fields before it assigned and
 * those after it unset. The stored target is the only state: it marks the binding as live, and
 * unbind uses it once to null each field.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewYCCertificates;
import com.velratro.tmc.views.NewTitleView;
import com.suke.widget.SwitchButton;

public class CertificatesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private CertificatesInfoActivity target;

  public CertificatesInfoActivity_ViewBinding(CertificatesInfoActivity target) {
    // The default root is the window's decor view, so the activity's content must be set before
    // this constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  public CertificatesInfoActivity_ViewBinding(CertificatesInfoActivity target, View source) {
    this.target = target;

    // Eight rows share the ItemViewYCCertificates type, so swapping two of their IDs in the layout
    // passes the type check and binds the wrong row to a field.
    target.idCardNameItem = Utils.findRequiredViewAsType(source, R.id.id_card_name_item, "field 'idCardNameItem'", ItemViewYCCertificates.class);
    target.idCardTypeItem = Utils.findRequiredViewAsType(source, R.id.id_card_type_item, "field 'idCardTypeItem'", ItemViewYCCertificates.class);
    target.idCardItem = Utils.findRequiredViewAsType(source, R.id.id_card_item, "field 'idCardItem'", ItemViewYCCertificates.class);
    target.brithDateItem = Utils.findRequiredViewAsType(source, R.id.brith_date_item, "field 'brithDateItem'", ItemViewYCCertificates.class);
    target.idCardValidityItem = Utils.findRequiredViewAsType(source, R.id.id_card_validity_item, "field 'idCardValidityItem'", ItemViewYCCertificates.class);
    target.sexItem = Utils.findRequiredViewAsType(source, R.id.sex_item, "field 'sexItem'", ItemViewYCCertificates.class);
    target.nationalityItem = Utils.findRequiredViewAsType(source, R.id.nationality_item, "field 'nationalityItem'", ItemViewYCCertificates.class);
    target.placeOfIssueItem = Utils.findRequiredViewAsType(source, R.id.place_of_issue_item, "field 'placeOfIssueItem'", ItemViewYCCertificates.class);
    // The type checked is the SwitchButton from the imported third-party widget, so the layout
    // must declare that class for this ID. The misspelled ID is used exactly as written in both
    // the field name and the resource name.
    target.setDefultBtn = Utils.findRequiredViewAsType(source, R.id.set_defult_btn, "field 'setDefultBtn'", SwitchButton.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", NewTitleView.class);
    target.isDefaultImg = Utils.findRequiredViewAsType(source, R.id.is_default_img, "field 'isDefaultImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idCardTypeTv = Utils.findRequiredViewAsType(source, R.id.id_card_type_tv, "field 'idCardTypeTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTv'", TextView.class);
    // The CardView checked is the v7 support class, so a different CardView class in the layout
    // fails here.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.setDefultLayout = Utils.findRequiredViewAsType(source, R.id.set_defult_layout, "field 'setDefultLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertificatesInfoActivity target = this.target;
    // A repeated unbind ends here, because the first one already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here as well; a new binding needs a
    // matching line in this list so the view is released on unbind.
    target.idCardNameItem = null;
    target.idCardTypeItem = null;
    target.idCardItem = null;
    target.brithDateItem = null;
    target.idCardValidityItem = null;
    target.sexItem = null;
    target.nationalityItem = null;
    target.placeOfIssueItem = null;
    target.setDefultBtn = null;
    target.saveBtn = null;
    target.titleTv = null;
    target.isDefaultImg = null;
    target.nameTv = null;
    target.idCardTypeTv = null;
    target.idCardTv = null;
    target.card = null;
    target.bottomBar = null;
    target.setDefultLayout = null;
  }
}
