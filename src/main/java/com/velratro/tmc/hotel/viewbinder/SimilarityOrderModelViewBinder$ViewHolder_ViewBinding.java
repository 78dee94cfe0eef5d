/*
 * Connects the six TextView fields of a SimilarityOrderModelViewBinder.ViewHolder to their views
 * in the row by resource id, and nulls them again on unbind. A missing or wrongly typed view makes
 * the constructor throw with the quoted field name.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class SimilarityOrderModelViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SimilarityOrderModelViewBinder.ViewHolder target;

  public SimilarityOrderModelViewBinder$ViewHolder_ViewBinding(SimilarityOrderModelViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tvInDate'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvBadTypeName = Utils.findRequiredViewAsType(source, R.id.tv_bad_type_name, "field 'tvBadTypeName'", TextView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy lets target be cleared before the fields; a second unbind finds null and
    // throws.
    SimilarityOrderModelViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNames = null;
    target.tvInDate = null;
    target.tvOutDate = null;
    target.tvHotelName = null;
    target.tvBadTypeName = null;
    target.tvCreatorName = null;
  }
}
