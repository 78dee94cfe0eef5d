/*
 * Binds a HotelInfoActivity to its layout. It fills the activity's text, image, grid and layout
 * fields from the given view tree and wires three clickable views (exp_txt, back and tel) to the
 * activity's single onClick handler. The constructor does all lookups in one pass, so a missing or
 * mistyped id stops binding with an exception at that point. The clickable views are kept
 * privately so unbind can detach their listeners after clearing every bound field, and unbind is
 * allowed only once.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelInfoActivity_ViewBinding implements Unbinder
{
	private HotelInfoActivity target;

	private View view2131231817;
	private View view2131231808;
	private View view2131231823;

	public HotelInfoActivity_ViewBinding(HotelInfoActivity target)
	{
		// Searches from the window's decor view, so this constructor works only after the activity
		// has set its content view.
		this(target, target.getWindow().getDecorView());
	}

	public HotelInfoActivity_ViewBinding(final HotelInfoActivity target, View source)
	{
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing or the view is not of the requested
		// class, naming the quoted field in the message.
		target.name = Utils.findRequiredViewAsType(source, R.id.hotel_info_name, "field 'name'", TextView.class);
		target.addr = Utils.findRequiredViewAsType(source, R.id.hotel_info_addr, "field 'addr'", TextView.class);
		target.level = Utils.findRequiredViewAsType(source, R.id.hotel_info_level, "field 'level'", TextView.class);
		target.open = Utils.findRequiredViewAsType(source, R.id.hotel_info_open, "field 'open'", TextView.class);
		target.decorate = Utils.findRequiredViewAsType(source, R.id.hotel_info_decorate, "field 'decorate'", TextView.class);
		target.desc = Utils.findRequiredViewAsType(source, R.id.hotel_info_desc, "field 'desc'", TextView.class);
		target.card = Utils.findRequiredViewAsType(source, R.id.hotel_info_card, "field 'card'", TextView.class);
		// exp_txt is both a field and a click source, so one untyped lookup feeds both the cast
		// and the listener.
		view = Utils.findRequiredView(source, R.id.hotel_info_expande_text, "field 'exp_txt' and method 'onClick'");
		target.exp_txt = Utils.castView(view, R.id.hotel_info_expande_text, "field 'exp_txt'", TextView.class);
		view2131231817 = view;
		// The anonymous listener holds the final target, keeping the activity reachable from the
		// view until unbind removes it.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				// All three clickable views call the same onClick, so the activity must branch on
				// the view it receives.
				target.onClick(p0);
			}
		});
		target.book_notice = Utils.findRequiredViewAsType(source, R.id.hotel_info_book_notice, "field 'book_notice'", TextView.class);
		target.check_notice = Utils.findRequiredViewAsType(source, R.id.hotel_info_check_notice, "field 'check_notice'", TextView.class);
		view = Utils.findRequiredView(source, R.id.hotel_info_back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(view, R.id.hotel_info_back, "field 'back'", ImageView.class);
		view2131231808 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.hotel_info_tel, "field 'tel' and method 'onClick'");
		target.tel = Utils.castView(view, R.id.hotel_info_tel, "field 'tel'", ImageView.class);
		view2131231823 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.exp_icon = Utils.findRequiredViewAsType(source, R.id.hotel_info_expande_icon, "field 'exp_icon'", ImageView.class);
		target.gv = Utils.findRequiredViewAsType(source, R.id.hotel_info_gv, "field 'gv'", GridView.class);
		target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.hotel_info_traffic, "field 'tvTraffic'", TextView.class);
		target.llTraffic = Utils.findRequiredViewAsType(source, R.id.ll_traffic, "field 'llTraffic'", LinearLayout.class);
		// card_ll is stored as a plain View with no cast, so any view type under that id is
		// accepted.
		target.card_ll = Utils.findRequiredView(source, R.id.hotel_info_card_ll, "field 'card_ll'");
		target.ll = Utils.findRequiredViewAsType(source, R.id.hotel_ll, "field 'll'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		HotelInfoActivity target = this.target;
		// A null target means unbind already ran; failing here avoids a NullPointerException on
		// the listener fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every bound field is nulled so the activity no longer holds view references after
		// unbind.
		target.name = null;
		target.addr = null;
		target.level = null;
		target.open = null;
		target.decorate = null;
		target.desc = null;
		target.card = null;
		target.exp_txt = null;
		target.book_notice = null;
		target.check_notice = null;
		target.back = null;
		target.tel = null;
		target.exp_icon = null;
		target.gv = null;
		target.tvTraffic = null;
		target.llTraffic = null;
		target.card_ll = null;
		target.ll = null;

		// Each listener is removed before its stored view is dropped, since the view reference is
		// needed to reach it.
		view2131231817.setOnClickListener(null);
		view2131231817 = null;
		view2131231808.setOnClickListener(null);
		view2131231808 = null;
		view2131231823.setOnClickListener(null);
		view2131231823 = null;
	}
}
