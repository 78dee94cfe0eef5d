/*
 * Single-entry map pairing the given other-code list with a function that yields the other-filter
 * code of a HotelNewFileBean.HotelNewBrandBean. The code is returned only when the item is checked
 * and the code is non-empty. Unchecked items, empty codes and other objects give null.
 */
package com.velratro.tmc.hotel.activity;

import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class HotelListOtherCodeMap extends HashMap<ArrayList, IFunction.RunR> {
	final HotelListActivity activity;
	final ArrayList         otherCode;

	HotelListOtherCodeMap(HotelListActivity activity, ArrayList otherCode) {
		this.activity = activity;
		this.otherCode = otherCode;
		put(otherCode, new IFunction.RunR<Object, Object>() {
			@Override
			public String run(Object object) {

				if (object instanceof HotelNewFileBean.HotelNewBrandBean) {
					HotelNewFileBean.HotelNewBrandBean hotelNewBrandBean = (HotelNewFileBean.HotelNewBrandBean) object;
					return hotelNewBrandBean.isChecked() && !NiceUtil.isEmpty(hotelNewBrandBean.getOtherfilterCode()) ? hotelNewBrandBean.getOtherfilterCode() : null;
				}
				return null;
			}
		});



	}
}
