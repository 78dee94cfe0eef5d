/*
 * Single-entry map that pairs the given brand-id list with a function turning a filter item into
 * its brand id. The function returns the id only for a HotelNewFileBean.HotelNewBrandBean that is
 * checked and has a non-empty id. It returns null for unchecked items, items without an id and any
 * other object.
 */
package com.velratro.tmc.hotel.activity;

import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class HotelListBrandIdMap extends HashMap<ArrayList, IFunction.RunR> {
	final         HotelListActivity activity;
	final         ArrayList         brandIds;

	HotelListBrandIdMap(HotelListActivity activity, ArrayList brandIds) {
		this.activity = activity;
		this.brandIds = brandIds;
		put(brandIds, new IFunction.RunR<Object, Object>() {
			@Override
			public String run(Object object) {

				if (object instanceof HotelNewFileBean.HotelNewBrandBean) {
					HotelNewFileBean.HotelNewBrandBean hotelNewBrandBean = (HotelNewFileBean.HotelNewBrandBean) object;
					return hotelNewBrandBean.isChecked() && !NiceUtil.isEmpty(hotelNewBrandBean.getId()) ? hotelNewBrandBean.getId() : null;
				}
				return null;
			}
		});



	}
}
