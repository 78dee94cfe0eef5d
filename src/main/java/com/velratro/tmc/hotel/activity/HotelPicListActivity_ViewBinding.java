/*
 * Finds the picture list and its bottom bar by id and stores them on HotelPicListActivity. There
 * are no listeners, so unbind only clears the two fields and the target.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelPicListActivity_ViewBinding implements Unbinder {
  private HotelPicListActivity target;

  public HotelPicListActivity_ViewBinding(HotelPicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelPicListActivity_ViewBinding(HotelPicListActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_pic_list_lv, "field 'lv'", ListView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.hotel_pic_list_bottom_ll, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotelPicListActivity target = this.target;
    // Clearing target first makes unbind single-use, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.bottom = null;
  }
}
