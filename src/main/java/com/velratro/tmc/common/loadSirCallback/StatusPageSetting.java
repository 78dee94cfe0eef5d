/*
 * Status-page configuration: state and resource-type enums, a static table of empty-state text and
 * image per screen, key helpers, and a view contract for switching states. Keys from ad join a
 * screen's simple class name and a state name with a pipe, e.g. "HotelDetailActivity|EMPTY";
 * findType reads the state part back.
 */
package com.velratro.tmc.common.loadSirCallback;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.activity.HotelDetailActivity;
import com.velratro.tmc.personalcenter.activity.CertificatesListActivity;
import com.velratro.tmc.usecar.UseCarActivity;
import com.velratro.tmc.usecar.pages.cartype.CarTypeListActivity;

import java.util.HashMap;
import java.util.Map;

public class StatusPageSetting {

    public enum Pages {
        SUCCESS,
        TIMEOUT,
        EMPTY,
        LOADING,
        NO_LOCATION,
        DEFAULT,
        ERROR
    }

    public enum ResourcesType {
        DRAWABLE,
        BITMAP,
        RESOURCES_ID,
        URL
    }

    /**
     * Filled once by an anonymous-subclass initializer and left mutable; an unlisted key gets null
     * from get, and nothing here falls back to "Default".
     */
    public static Map<String, EmptyBean> emptyMap = new HashMap<String, EmptyBean>() {
        {
            put("Default", new EmptyBean("没有数据", R.drawable.credentials_nothing_normal));//default
            put(Pages.LOADING.name(), new EmptyBean("正在加载", R.drawable.credentials_nothing_normal));

            // The bare class-name key repeats the EMPTY entry below, so both key forms find the
            // same text and image.
            put("CertificatesListActivity", new EmptyBean("一定要添加证件信息，不然怎么订票", R.drawable.credentials_nothing_normal));
            put(ad(CertificatesListActivity.class.getSimpleName(), Pages.EMPTY.name()), new EmptyBean("一定要添加证件信息，不然怎么订票", R.drawable.credentials_nothing_normal));

            put("HotelDetailActivity", new EmptyBean("很抱歉，当前日期已售完", R.drawable.search_no_data_page));
            put(ad(HotelDetailActivity.class.getSimpleName(), Pages.EMPTY.name()), new EmptyBean("很抱歉，当前日期已售完", R.drawable.search_no_data_page));

            // This screen and the use-car screen have only the pipe-form key, so looking them up
            // by bare class name finds nothing.
            put(ad(CarTypeListActivity.class.getSimpleName(), Pages.EMPTY.name()), new EmptyBean("暂未匹配到可用车型", R.drawable.search_no_data_page));

            put(ad(UseCarActivity.class.getSimpleName(), Pages.EMPTY.name()), new EmptyBean("当前城市不支持用车服务，请尝试更换其他城市", R.drawable.hangtian_car_no_open));
        }
    };

    /**
     * Message plus image reference for one status page; the constructor sets type to RESOURCES_ID,
     * and it can be changed later.
     */
    public static class EmptyBean {
        private String msg;
        private int imgId;
        public ResourcesType type;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ResourcesType getType() {
            return type;
        }

        public void setType(ResourcesType type) {
            this.type = type;
        }

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public EmptyBean(String msg, int imgId) {
            this.msg = msg;
            this.imgId = imgId;
            this.type = ResourcesType.RESOURCES_ID;
        }
    }

    public static String ad(String pageType, String stateType) {
        return pageType + "|" + stateType;
    }

    /**
     * The pipe is kept: "HotelDetailActivity|EMPTY" gives "|EMPTY". A key with no pipe makes
     * indexOf return -1, and substring then throws.
     */
    public static String findType(String key) {
        return key.substring(key.indexOf("|"), key.length());
    }

    public interface V {
        void showSuccess();

        void showLoading();

        void showTimeOut();

        void showTimeOut(String msg);

        void showNotNetSupport();

        void showEmpty();
        //当前位置信息异常
        void showNoLocation();

    }
}
