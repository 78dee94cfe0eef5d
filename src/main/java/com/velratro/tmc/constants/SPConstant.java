/*
 * String constants used as lookup keys for settings and search state, grouped by the section
 * markers into general options, plane and train query parameters, detail switches and service-open
 * flags. The class holds no methods or state; values are read and written elsewhere under these
 * names. Every key text in the class is distinct, so no two constants address the same entry.
 */
package com.velratro.tmc.constants;

public class SPConstant {

    //==================普通选项==============

    public static final String IS_SHOW_VERSION_TRUE = "versionstatus";//0:不显示；  1：显示

    public static final String IS_EXPENSE = "isexpense";//0:默认不管控；  1：管控

    public static final String CARD_NUM = "cardnum";//充值卡号

    /**
     * The text mixes case and ends in an upper-case suffix, unlike most keys here; string keys are
     * case-sensitive, so it must be matched exactly.
     */
    public static final String INDEX_PAY_TYPE = "fukuankemuSP";

    //dkhFlag 显示备注
    public static final String DKHFLAG = "dkhstatus";//0：关闭  1：开启




    //酒店城市编号，名称
    public static final String HOTEL_CITY_ID = "mHotelCityId";
    public static final String HOTEL_CITY_NAME = "mHotelCityName";
    public static final String BINDING_12306_ACCOUNT = "bindingaccount";//绑定的12306 帐号
    public static final String BINDING_12306_PSW = "bindingpsw";//绑定的12306 密码

    public static final String PLANE_AUTO_TICKET = "planeautoticket";//0:默认不开启自动出票；  1：开启自动出票

    //tab模块是否显示，控制开关
    public static final String AIR_SHOW_SETTING = "showair";
    public static final String HOTEL_SHOW_SETTING = "showhotel";
    public static final String TRAIN_SHOW_SETTING = "showtrain";
    public static final String CHUCHAI_APPLY_MONKEY = "showyusuan";//申请出差预支金额
    public static final String SHOW_C_SERVICE = "showcservice";//用车


    //===================查询参数=======================

    public static final String PLANE_FROM_CITY_NAME = "fromcityname";
    public static final String PLANE_FROM_CITY_CODE = "fromcitycode";//airport code
    public static final String PLANE_IS_FROM_RECOMMENT = "fromRecommentPlane";//是否是从推荐界面进入指定航班
    public static final String PLANE_IS_FROM_RECOMMENT_WF = "fromRecommentPlaneWf";//推荐航班是否是外放航班
    /**
     * A separate key from PLANE_SING_DATE below, even though their comments both mention the
     * one-way search date; writing one leaves the other unchanged.
     */
    public static final String PLANE_GO_TO_DATE = "gotodate";//去程,单程查询机票选择的日期
    public static final String PLANE_RETURN_DATE = "returndate";//返程的时候选择的日期
    /**
     * Plane destination keys carry a p prefix and train city names a t prefix, which keeps them
     * apart from the unprefixed plane origin keys fromcityname and fromcitycode.
     */
    public static final String PLANE_TO_CITY_NAME = "ptocityname";
    public static final String PLANE_TO_CITY_CODE = "ptocitycode";//airport code
    public static final String PLANE_IS_WF = "isWF";//是否是外放航班
    public static final String PLANE_SING_DATE = "planesingdate";//单程查询机票选择的日期
    public static final String PLANE_WF_NTIMEI_PRICE = "ntimepriceWF";//外放往返程的总价格
    public static final String PLANE_GUANWANG_PRICE = "planegwprice";//官网的总价格
    public static final String PLANE_SINGLE_NTIMEI_PRICE = "ntimepriceS";//单程机票的最裁剪后的价格


    public static final String TRAIN_FROM_CITY_NAME = "tfromcityname";
    public static final String TRAIN_TO_CITY_NAME = "ttocityname";
    /**
     * These train keys have no t prefix and stay distinct from the plane origin keys only through
     * the fullp ending.
     */
    public static final String TRAIN_FROM_CITY_FULLP = "fromcityfullp";
    public static final String TRAIN_TO_CITY_FULLP = "tocityfullp";

    //===================细化情况=======================
    public static final String SHOW_SERVICE_FEE = "showservicefee";//控制是否开启服务费

    public static final String APPLY_BOOKRUTE = "bookroute";//保存订票行程
    public static final String APPLY_BUSINESSBOOK = "businessbook";//保存订商旅书
    /**
     * Here the key text equals the constant's own upper-case name, unlike the lower-case keys
     * around it.
     */
    public static final String APPLY_UPLOD_CERTIFICATE = "APPLY_UPLOD_CERTIFICATE";//apply 申请单  证件上传 认证方式 ， 是否开启

    //====================公共模块======================
    public static final String AIR_INTER_SERVICE = "airInterServiceOpen";//国际机票是否开启
    /**
     * These camelCase keys ending in Open are separate from the show keys above, so showair and
     * airServiceOpen are independent entries for the same area.
     */
    public static final String AIR_SERVICE = "airServiceOpen";//国内机票是否开启
    public static final String TRAIN_SERVICE = "trainServiceOpen";//火车是否开启
    public static final String HOTEL_SERVICE = "hotelServiceOpen";//酒店是否开启
    public static final String TRIP_SERVICE = "tripServiceOpen"; //商旅旅行(预申请)是否开启
    public static final String CAR_SERVICE = "carServiceOpen"; //用车是否开启
}
