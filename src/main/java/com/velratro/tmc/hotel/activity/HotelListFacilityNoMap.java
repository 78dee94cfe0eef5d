/*
 * Single-entry map pairing the given facility-number list with a function that reads a checked
 * HotelNewFileBean.HotelNewBrandBean's facility number as text. The number is returned only when
 * the item is checked and the text is neither empty nor "0". For example, facility number 12 gives
 * "12", while 0 gives null, as does any other object.
 */
package com.velratro.tmc.hotel.activity;

import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class HotelListFacilityNoMap extends HashMap<ArrayList, IFunction.RunR> {
	final HotelListActivity activity;
	final ArrayList         facsNo;

	HotelListFacilityNoMap(HotelListActivity activity, ArrayList facsNo) {
		this.activity = activity;
		this.facsNo = facsNo;
		put(facsNo, new IFunction.RunR<Object, Object>() {
			@Override
			public String run(Object object) {

				if (object instanceof HotelNewFileBean.HotelNewBrandBean) {
					HotelNewFileBean.HotelNewBrandBean hotelNewBrandBean = (HotelNewFileBean.HotelNewBrandBean) object;
					return hotelNewBrandBean.isChecked() && !NiceUtil.isEmpty(hotelNewBrandBean.getFacilityNo() + "") && !"0".equals(hotelNewBrandBean.getFacilityNo() + "") ? hotelNewBrandBean.getFacilityNo() + "" : null;
				}
				return null;
			}
		});



	}
}
