/*
 * Wires the hotel keyword search screen: the edit text reports every text change to onTextChange,
 * the delete icon calls onClearClick, the lv list reports item positions to onItemClick, and the
 * back view calls onBack. lv0 is only stored, with no listener. The text watcher and the three
 * listened views are kept so that unbind can remove exactly what the constructor added.
 */
package com.velratro.tmc.hotel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelListSearchKeywordActivity_ViewBinding implements Unbinder {
  private HotelListSearchKeywordActivity target;

  private View view2131231829;

  /**
   * The watcher instance must be kept, because removeTextChangedListener removes only the same
   * object that was added; clearing it is not done by passing null.
   */
  private TextWatcher view2131231829TextWatcher;

  private View view2131231828;

  private View view2131231830;

  private View view2131231827;

  public HotelListSearchKeywordActivity_ViewBinding(HotelListSearchKeywordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelListSearchKeywordActivity_ViewBinding(final HotelListSearchKeywordActivity target,
                                                    View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hotel_keyword_et, "field 'et' and method 'onTextChange'");
    target.et = Utils.castView(view, R.id.hotel_keyword_et, "field 'et'", EditText.class);
    view2131231829 = view;
    // Only onTextChanged forwards anything, and it passes the full current text p0; the change
    // offsets and the before and after callbacks are ignored.
    view2131231829TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231829TextWatcher);
    view = Utils.findRequiredView(source, R.id.hotel_keyword_delete, "field 'ivDel' and method 'onClearClick'");
    target.ivDel = Utils.castView(view, R.id.hotel_keyword_delete, "field 'ivDel'", ImageView.class);
    view2131231828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // lv0 is bound as a field only, and clicks on its rows reach no handler from here.
    target.lv0 = Utils.findRequiredViewAsType(source, R.id.hotel_keyword_lv0, "field 'lv0'", ListView.class);
    view = Utils.findRequiredView(source, R.id.hotel_keyword_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.hotel_keyword_lv, "field 'lv'", ListView.class);
    view2131231830 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_keyword_back, "method 'onBack'");
    view2131231827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    HotelListSearchKeywordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.ivDel = null;
    target.lv0 = null;
    target.lv = null;

    ((TextView) view2131231829).removeTextChangedListener(view2131231829TextWatcher);
    view2131231829TextWatcher = null;
    view2131231829 = null;
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
    ((AdapterView<?>) view2131231830).setOnItemClickListener(null);
    view2131231830 = null;
    view2131231827.setOnClickListener(null);
    view2131231827 = null;
  }
}
