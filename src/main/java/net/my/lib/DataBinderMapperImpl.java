/*
 * Maps this module's layout resources to their generated binding classes for Android data binding.
 * getDataBinder turns a layout id into a small index through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * that the root view's tag is the one string expected for that layout, and builds the matching
 * binding on that view. getLayoutId works the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns the ids in BR back into names. Unknown
 * layouts, tags and ids give null or 0 rather than an error, and collectDependencies supplies one
 * more mapper from the base adapters library.
 */
package net.my.lib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.my.lib.databinding.ActivityHistoricalOrderBindingImpl;
import net.my.lib.databinding.ActivityLhistoricalBillBindingImpl;
import net.my.lib.databinding.ActivityLintroduceBindingImpl;
import net.my.lib.databinding.ActivityLmessageBindingImpl;
import net.my.lib.databinding.ActivityLmindBillBindingImpl;
import net.my.lib.databinding.ActivityLmindRecordBindingImpl;
import net.my.lib.databinding.ActivityLmonthlyBillReturnedBindingImpl;
import net.my.lib.databinding.ActivityLmonthlyBillWaitingBindingImpl;
import net.my.lib.databinding.ActivityLordersBindingImpl;
import net.my.lib.databinding.ActivityLpaySuccessBindingImpl;
import net.my.lib.databinding.ActivityLproductDetailsBindingImpl;
import net.my.lib.databinding.ActivityLselectCityBindingImpl;
import net.my.lib.databinding.ActivityMonthlyBillDetailBindingImpl;
import net.my.lib.databinding.ActivityOrderDetailBindingImpl;
import net.my.lib.databinding.ActivitySendMindBindingImpl;
import net.my.lib.databinding.ActivityUserArrgementBindingImpl;
import net.my.lib.databinding.AdapterOrdersItemBindingImpl;
import net.my.lib.databinding.FragmentLmainBindingImpl;
import net.my.lib.databinding.FragmentLmainListBindingImpl;
import net.my.lib.databinding.FragmentLmindRecordBindingImpl;
import net.my.lib.databinding.FragmentLstyleListBindingImpl;
import net.my.lib.databinding.FragmentLvipBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes 1 to 22 are private to this class and only choose a switch case. Starting at 1 keeps 0
   * free, and 0 is what SparseIntArray.get returns for an id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYHISTORICALORDER = 1;

  private static final int LAYOUT_ACTIVITYLHISTORICALBILL = 2;

  private static final int LAYOUT_ACTIVITYLINTRODUCE = 3;

  private static final int LAYOUT_ACTIVITYLMESSAGE = 4;

  private static final int LAYOUT_ACTIVITYLMINDBILL = 5;

  private static final int LAYOUT_ACTIVITYLMINDRECORD = 6;

  private static final int LAYOUT_ACTIVITYLMONTHLYBILLRETURNED = 7;

  private static final int LAYOUT_ACTIVITYLMONTHLYBILLWAITING = 8;

  private static final int LAYOUT_ACTIVITYLORDERS = 9;

  private static final int LAYOUT_ACTIVITYLPAYSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYLPRODUCTDETAILS = 11;

  private static final int LAYOUT_ACTIVITYLSELECTCITY = 12;

  private static final int LAYOUT_ACTIVITYMONTHLYBILLDETAIL = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSENDMIND = 15;

  private static final int LAYOUT_ACTIVITYUSERARRGEMENT = 16;

  private static final int LAYOUT_ADAPTERORDERSITEM = 17;

  private static final int LAYOUT_FRAGMENTLMAIN = 18;

  private static final int LAYOUT_FRAGMENTLMAINLIST = 19;

  private static final int LAYOUT_FRAGMENTLMINDRECORD = 20;

  private static final int LAYOUT_FRAGMENTLSTYLELIST = 21;

  private static final int LAYOUT_FRAGMENTLVIP = 22;

  /**
   * Sized for the 22 layouts. Keys are resource ids from R.layout, and values are the indexes
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once when the class loads, before getDataBinder can run. Each index from 1 to 22 is
    // stored exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_historical_order, LAYOUT_ACTIVITYHISTORICALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lhistorical_bill, LAYOUT_ACTIVITYLHISTORICALBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lintroduce, LAYOUT_ACTIVITYLINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lmessage, LAYOUT_ACTIVITYLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lmind_bill, LAYOUT_ACTIVITYLMINDBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lmind_record, LAYOUT_ACTIVITYLMINDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lmonthly_bill_returned, LAYOUT_ACTIVITYLMONTHLYBILLRETURNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lmonthly_bill_waiting, LAYOUT_ACTIVITYLMONTHLYBILLWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lorders, LAYOUT_ACTIVITYLORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lpay_success, LAYOUT_ACTIVITYLPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lproduct_details, LAYOUT_ACTIVITYLPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_lselect_city, LAYOUT_ACTIVITYLSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_monthly_bill_detail, LAYOUT_ACTIVITYMONTHLYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_send_mind, LAYOUT_ACTIVITYSENDMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.activity_user_arrgement, LAYOUT_ACTIVITYUSERARRGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.adapter_orders_item, LAYOUT_ADAPTERORDERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.fragment_lmain, LAYOUT_FRAGMENTLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.fragment_lmain_list, LAYOUT_FRAGMENTLMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.fragment_lmind_record, LAYOUT_FRAGMENTLMINDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.fragment_lstyle_list, LAYOUT_FRAGMENTLSTYLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.my.lib.R.layout.fragment_lvip, LAYOUT_FRAGMENTLVIP);
  }

  /**
   * Builds a binding for a single root view. Each successful call constructs a new binding object,
   * and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside this table gives 0 and skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for known layouts, so a known layout whose root has no tag throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index the lookup can hold has a case, and each case either returns or throws, so
      // control never leaves the switch normally.
      switch(localizedLayoutId) {
        // Index 1. The tag test is exact: a view tagged for another layout but passed with this
        // layout id fails here with IllegalArgumentException.
        case  LAYOUT_ACTIVITYHISTORICALORDER: {
          // Calling equals on the literal means a tag that is not a String just fails the match
          // and reaches the throw, with no cast error.
          if ("layout/activity_historical_order_0".equals(tag)) {
            return new ActivityHistoricalOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historical_order is invalid. Received: " + tag);
        }
        // Index 2. In every case the message repeats the layout name and the tag actually found,
        // which shows which view and id were paired wrongly.
        case  LAYOUT_ACTIVITYLHISTORICALBILL: {
          if ("layout/activity_lhistorical_bill_0".equals(tag)) {
            return new ActivityLhistoricalBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lhistorical_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINTRODUCE: {
          if ("layout/activity_lintroduce_0".equals(tag)) {
            return new ActivityLintroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lintroduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLMESSAGE: {
          if ("layout/activity_lmessage_0".equals(tag)) {
            return new ActivityLmessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lmessage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLMINDBILL: {
          if ("layout/activity_lmind_bill_0".equals(tag)) {
            return new ActivityLmindBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lmind_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLMINDRECORD: {
          if ("layout/activity_lmind_record_0".equals(tag)) {
            return new ActivityLmindRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lmind_record is invalid. Received: " + tag);
        }
        // Indexes 7 and 8 differ only in the returned and waiting part of the name, so their tags
        // have to be compared in full, as equals does.
        case  LAYOUT_ACTIVITYLMONTHLYBILLRETURNED: {
          if ("layout/activity_lmonthly_bill_returned_0".equals(tag)) {
            return new ActivityLmonthlyBillReturnedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lmonthly_bill_returned is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLMONTHLYBILLWAITING: {
          if ("layout/activity_lmonthly_bill_waiting_0".equals(tag)) {
            return new ActivityLmonthlyBillWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lmonthly_bill_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLORDERS: {
          if ("layout/activity_lorders_0".equals(tag)) {
            return new ActivityLordersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lorders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLPAYSUCCESS: {
          if ("layout/activity_lpay_success_0".equals(tag)) {
            return new ActivityLpaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lpay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLPRODUCTDETAILS: {
          if ("layout/activity_lproduct_details_0".equals(tag)) {
            return new ActivityLproductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lproduct_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLSELECTCITY: {
          if ("layout/activity_lselect_city_0".equals(tag)) {
            return new ActivityLselectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lselect_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYBILLDETAIL: {
          if ("layout/activity_monthly_bill_detail_0".equals(tag)) {
            return new ActivityMonthlyBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthly_bill_detail is invalid. Received: " + tag);
        }
        // Index 14. The binding class is chosen only by the index, so the lookup entry and this
        // case must name the same layout.
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDMIND: {
          if ("layout/activity_send_mind_0".equals(tag)) {
            return new ActivitySendMindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_mind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERARRGEMENT: {
          if ("layout/activity_user_arrgement_0".equals(tag)) {
            return new ActivityUserArrgementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_arrgement is invalid. Received: " + tag);
        }
        // Index 17, the only layout here whose name starts with adapter. It is handled the same
        // way as the activity and fragment layouts.
        case  LAYOUT_ADAPTERORDERSITEM: {
          if ("layout/adapter_orders_item_0".equals(tag)) {
            return new AdapterOrdersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_orders_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLMAIN: {
          if ("layout/fragment_lmain_0".equals(tag)) {
            return new FragmentLmainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lmain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLMAINLIST: {
          if ("layout/fragment_lmain_list_0".equals(tag)) {
            return new FragmentLmainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lmain_list is invalid. Received: " + tag);
        }
        // Index 20. fragment_lmind_record and activity_lmind_record at index 6 are separate
        // layouts with their own tags and bindings.
        case  LAYOUT_FRAGMENTLMINDRECORD: {
          if ("layout/fragment_lmind_record_0".equals(tag)) {
            return new FragmentLmindRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lmind_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLSTYLELIST: {
          if ("layout/fragment_lstyle_list_0".equals(tag)) {
            return new FragmentLstyleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lstyle_list is invalid. Received: " + tag);
        }
        // Index 22, the last one, equal to the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_FRAGMENTLVIP: {
          if ("layout/fragment_lvip_0".equals(tag)) {
            return new FragmentLvipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lvip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a layout id this mapper does not hold.
    return null;
  }

  /**
   * Variant for several root views. For every layout id it returns null; the only other outcome is
   * the throw for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: for example, the tag layout/fragment_lvip_0 gives
   * R.layout.fragment_lvip.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, and a generated resource id is never 0, so 0 means not
    // found.
    if (tag == null) {
      return 0;
    }
    // A missed lookup yields null, which is turned into 0 rather than unboxed, so it cannot throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Uses the same ids as BR: 0 gives _all and 1 gives self, and any other id gives null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper is created on each call.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes: Java initializes them, and so fills their maps, only when code first
   * reads their sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Must match the values in BR, where _all is 0 and self is 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "self");
    }
  }

  /**
   * Keyed by the same tag strings that getDataBinder compares against, so a tag added in one place
   * must be added in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_historical_order_0", net.my.lib.R.layout.activity_historical_order);
      sKeys.put("layout/activity_lhistorical_bill_0", net.my.lib.R.layout.activity_lhistorical_bill);
      sKeys.put("layout/activity_lintroduce_0", net.my.lib.R.layout.activity_lintroduce);
      sKeys.put("layout/activity_lmessage_0", net.my.lib.R.layout.activity_lmessage);
      sKeys.put("layout/activity_lmind_bill_0", net.my.lib.R.layout.activity_lmind_bill);
      sKeys.put("layout/activity_lmind_record_0", net.my.lib.R.layout.activity_lmind_record);
      sKeys.put("layout/activity_lmonthly_bill_returned_0", net.my.lib.R.layout.activity_lmonthly_bill_returned);
      sKeys.put("layout/activity_lmonthly_bill_waiting_0", net.my.lib.R.layout.activity_lmonthly_bill_waiting);
      sKeys.put("layout/activity_lorders_0", net.my.lib.R.layout.activity_lorders);
      sKeys.put("layout/activity_lpay_success_0", net.my.lib.R.layout.activity_lpay_success);
      sKeys.put("layout/activity_lproduct_details_0", net.my.lib.R.layout.activity_lproduct_details);
      sKeys.put("layout/activity_lselect_city_0", net.my.lib.R.layout.activity_lselect_city);
      sKeys.put("layout/activity_monthly_bill_detail_0", net.my.lib.R.layout.activity_monthly_bill_detail);
      sKeys.put("layout/activity_order_detail_0", net.my.lib.R.layout.activity_order_detail);
      sKeys.put("layout/activity_send_mind_0", net.my.lib.R.layout.activity_send_mind);
      sKeys.put("layout/activity_user_arrgement_0", net.my.lib.R.layout.activity_user_arrgement);
      sKeys.put("layout/adapter_orders_item_0", net.my.lib.R.layout.adapter_orders_item);
      sKeys.put("layout/fragment_lmain_0", net.my.lib.R.layout.fragment_lmain);
      sKeys.put("layout/fragment_lmain_list_0", net.my.lib.R.layout.fragment_lmain_list);
      sKeys.put("layout/fragment_lmind_record_0", net.my.lib.R.layout.fragment_lmind_record);
      sKeys.put("layout/fragment_lstyle_list_0", net.my.lib.R.layout.fragment_lstyle_list);
      // 22 entries, one per layout, covering the same layouts as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_lvip_0", net.my.lib.R.layout.fragment_lvip);
    }
  }
}
