/*
 * Binds the hotel room detail screen: text views for room attributes, a grid, a list and three
 * click targets. The room image, the home icon and the back view all call the activity's
 * onClick(View) with the tapped view, so one method can branch on which one was hit. Taps on list
 * rows go to onItemClick with the row position. unbind nulls the fields, detaches those four
 * listeners and throws if it is called twice.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelRoomDetailActivity_ViewBinding implements Unbinder {
    private HotelRoomDetailActivity target;

    /**
     * Saved views for the four listeners, kept so unbind can detach them. The back view's
     * reference is the only handle to it, because it has no activity field.
     */
    private View view2131231933;
    private View view2131231940;
    private View view2131231931;
    private View view2131233640;

    public HotelRoomDetailActivity_ViewBinding(HotelRoomDetailActivity target) {
        // Uses the decor view as the search root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public HotelRoomDetailActivity_ViewBinding(final HotelRoomDetailActivity target, View source) {
        this.target = target;

        target.name_tv = Utils.findRequiredViewAsType(source, R.id.hotel_room_name, "field 'name_tv'", TextView.class);
        target.imgNum_tv = Utils.findRequiredViewAsType(source, R.id.hotel_room_imgnum, "field 'imgNum_tv'", TextView.class);
        // The image is both stored as icon and made clickable. castView throws if the view under
        // that id is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.hotel_room_img, "field 'icon' and method 'onClick'");
        target.icon = Utils.castView(view, R.id.hotel_room_img, "field 'icon'", ImageView.class);
        view2131231933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so the activity's single onClick can tell the
                // image, home and back views apart.
                target.onClick(p0);
            }
        });
        target.gv = Utils.findRequiredViewAsType(source, R.id.hotel_room_gv, "field 'gv'", GridView.class);
        // ListView is an AdapterView, so the row-tap listener is set through an AdapterView cast
        // rather than setOnClickListener.
        view = Utils.findRequiredView(source, R.id.hotel_room_lv, "field 'lv' and method 'onItemClick'");
        target.lv = Utils.castView(view, R.id.hotel_room_lv, "field 'lv'", ListView.class);
        view2131231940 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position p2 is forwarded. The row view and row id are dropped.
                target.onItemClick(p2);
            }
        });
        target.window = Utils.findRequiredViewAsType(source, R.id.window, "field 'window'", TextView.class);
        target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
        target.louceng = Utils.findRequiredViewAsType(source, R.id.louceng, "field 'louceng'", TextView.class);
        target.pingmi = Utils.findRequiredViewAsType(source, R.id.pingmi, "field 'pingmi'", TextView.class);
        target.bed = Utils.findRequiredViewAsType(source, R.id.bed, "field 'bed'", TextView.class);
        target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
        // roomInfo is a plain View, so the layout may use any container type for it.
        target.roomInfo = Utils.findRequiredView(source, R.id.hotel_room_info_ll, "field 'roomInfo'");
        target.notice = Utils.findRequiredViewAsType(source, R.id.hotel_room_notice, "field 'notice'", TextView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_detail_mark, "field 'mark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_home, "field 'ivHome' and method 'onClick'");
        target.ivHome = Utils.castView(view, R.id.title_home, "field 'ivHome'", ImageView.class);
        view2131233640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is bound only for its click and is kept solely through view2131231931.
        view = Utils.findRequiredView(source, R.id.hotel_room_back, "method 'onClick'");
        view2131231931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HotelRoomDetailActivity target = this.target;
        // A second unbind throws here, before any fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name_tv = null;
        target.imgNum_tv = null;
        target.icon = null;
        target.gv = null;
        target.lv = null;
        target.window = null;
        target.wifi = null;
        target.louceng = null;
        target.pingmi = null;
        target.bed = null;
        target.renshu = null;
        target.roomInfo = null;
        target.notice = null;
        target.mark = null;
        target.ivHome = null;

        // Each listener is cleared through the reference saved in the constructor. The list's row
        // listener is cleared through the same AdapterView cast that was used to set it.
        view2131231933.setOnClickListener(null);
        view2131231933 = null;
        ((AdapterView<?>) view2131231940).setOnItemClickListener(null);
        view2131231940 = null;
        view2131233640.setOnClickListener(null);
        view2131233640 = null;
        view2131231931.setOnClickListener(null);
        view2131231931 = null;
    }
}
