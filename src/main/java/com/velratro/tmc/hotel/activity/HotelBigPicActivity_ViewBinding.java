/*
 * Finds the big-picture screen's views under a root view and stores them in the activity's fields.
 * Clicks on the pager and on the screen root both call the activity's no-argument onclick. Of the
 * pager's page callbacks, only onPageSelected is forwarded, and it passes the new page index to
 * onPageChange. unbind undoes all of this and may run only once.
 */
package com.velratro.tmc.hotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.PhotoViewViewPager;

public class HotelBigPicActivity_ViewBinding implements Unbinder {
  private HotelBigPicActivity target;

  private View hotelBigPicVpView;
  private ViewPager.OnPageChangeListener vpPageChangeListener;
  private View activityHotelBigPicView;

  public HotelBigPicActivity_ViewBinding(HotelBigPicActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public HotelBigPicActivity_ViewBinding(final HotelBigPicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.hotel_big_pic_title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.hotel_big_pic_num, "field 'num'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.pic_back, "field 'ivBack'", ImageView.class);
    // The pager is looked up once and reused for the field, the click listener and the page
    // listener. The description names all three, so the error for a missing view lists every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.hotel_big_pic_vp, "field 'vp', method 'onclick', and method 'onPageChange'");
    target.vp = Utils.castView(view, R.id.hotel_big_pic_vp, "field 'vp'", PhotoViewViewPager.class);
    hotelBigPicVpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    // Kept in a field because removeOnPageChangeListener in unbind must receive this same
    // instance.
    vpPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageChange(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpPageChangeListener);
    view = Utils.findRequiredView(source, R.id.activity_hotel_big_pic, "method 'onclick'");
    activityHotelBigPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    HotelBigPicActivity target = this.target;
    // The first call sets this.target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.num = null;
    target.ivBack = null;
    target.vp = null;

    // Uses the binding's own view reference because target.vp was set to null above. Removing the
    // listeners drops the activity they captured as target.
    hotelBigPicVpView.setOnClickListener(null);
    ((ViewPager) hotelBigPicVpView).removeOnPageChangeListener(vpPageChangeListener);
    vpPageChangeListener = null;
    hotelBigPicVpView = null;
    activityHotelBigPicView.setOnClickListener(null);
    activityHotelBigPicView = null;
  }
}
