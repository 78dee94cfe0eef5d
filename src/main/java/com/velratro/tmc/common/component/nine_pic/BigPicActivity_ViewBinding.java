/*
 * Attaches a BigPicActivity to its layout. It finds the pager and five other views by id, casts
 * each one to its field's type and stores it on the activity. It also registers a page listener
 * that forwards each page selection to onPageChange. unbind reverses all of this.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.PhotoViewViewPager;

public class BigPicActivity_ViewBinding implements Unbinder {
  private BigPicActivity target;

  private View hotelBigPicVpView;
  private ViewPager.OnPageChangeListener hotelBigPicVpOnPageChangeListener;

  @UiThread
  public BigPicActivity_ViewBinding(BigPicActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPicActivity_ViewBinding(final BigPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hotel_big_pic_vp, "field 'vp' and method 'onPageChange'");
    target.vp = Utils.castView(view, R.id.hotel_big_pic_vp, "field 'vp'", PhotoViewViewPager.class);
    // The pager and its listener are kept so that unbind can remove exactly this listener.
    hotelBigPicVpView = view;
    // Only onPageSelected does any work, passing the new index to the activity; the scroll
    // callbacks are left empty.
    hotelBigPicVpOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(hotelBigPicVpOnPageChangeListener);
    target.picBack = Utils.findRequiredViewAsType(source, R.id.pic_back, "field 'picBack'", ImageView.class);
    target.picDel = Utils.findRequiredViewAsType(source, R.id.pic_del, "field 'picDel'", TextView.class);
    target.hotelBigPicTitle = Utils.findRequiredViewAsType(source, R.id.hotel_big_pic_title, "field 'hotelBigPicTitle'", TextView.class);
    target.hotelBigPicNum = Utils.findRequiredViewAsType(source, R.id.hotel_big_pic_num, "field 'hotelBigPicNum'", TextView.class);
    target.activityHotelBigPic = Utils.findRequiredViewAsType(source, R.id.activity_hotel_big_pic, "field 'activityHotelBigPic'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPicActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.picBack = null;
    target.picDel = null;
    target.hotelBigPicTitle = null;
    target.hotelBigPicNum = null;
    target.activityHotelBigPic = null;

    ((ViewPager) hotelBigPicVpView).removeOnPageChangeListener(hotelBigPicVpOnPageChangeListener);
    hotelBigPicVpOnPageChangeListener = null;
    hotelBigPicVpView = null;
  }
}
