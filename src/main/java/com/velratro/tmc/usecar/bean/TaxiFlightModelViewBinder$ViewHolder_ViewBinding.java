/*
 * Looks up the six widgets of a flight row and stores them in the holder: the select image, both
 * city texts, an image, the flight text and the arrival text. Lookups happen once in the
 * constructor on the UI thread. unbind may run only once, since a second call finds the target
 * null and throws IllegalStateException.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TaxiFlightModelViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TaxiFlightModelViewBinder.ViewHolder target;

  @UiThread
  public TaxiFlightModelViewBinder$ViewHolder_ViewBinding(
      TaxiFlightModelViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view type differs, so the
    // layout and holder fields must match.
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.is_select_img, "field 'isSelectImg'", ImageView.class);
    target.toCityTv = Utils.findRequiredViewAsType(source, R.id.to_city_tv, "field 'toCityTv'", TextView.class);
    target.fromCityTv = Utils.findRequiredViewAsType(source, R.id.from_city_tv, "field 'fromCityTv'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.hangbanTv = Utils.findRequiredViewAsType(source, R.id.hangban_tv, "field 'hangbanTv'", TextView.class);
    target.arrowDataTv = Utils.findRequiredViewAsType(source, R.id.arrow_data_tv, "field 'arrowDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaxiFlightModelViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isSelectImg = null;
    target.toCityTv = null;
    target.fromCityTv = null;
    target.imageView2 = null;
    target.hangbanTv = null;
    target.arrowDataTv = null;
  }
}
