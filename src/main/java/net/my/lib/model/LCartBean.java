/*
 * Holds one response as plain mutable objects: a top-level record with a success flag, an error
 * text, two counts and a list of RowsBean entries. Each RowsBean links to a YongHu and a ShangPin.
 * ShangPin in turn holds a GongHuoS, a ShouTu, a ChengShi and two lists of beans that each carry a
 * single int, so reads go downward from the outer object through getters. Every nested type is an
 * inner (non-static) class, so each instance is tied to an enclosing LCartBean and must be created
 * through one, as in cart.new RowsBean(). No method checks or derives anything, and unset fields
 * keep Java's defaults.
 */
package net.my.lib.model;

import java.util.List;

/**
 * 购物车数据表
 */
public class LCartBean {

    /**
     * errorMsg : 失败原因
     * totalCount : 数据总数
     * results : 返回数据量
     */

    private boolean success;
    private String errorMsg;
    /**
     * totalCount and results are independent ints: nothing here keeps results equal to rows.size()
     * or no larger than totalCount, so any such rule must be checked by the caller.
     */
    private int totalCount;
    private int results;
    /**
     * rows is null until setRows is called, so loops over getRows() need a null check; a null list
     * and an empty list are different states here.
     */
    private List<RowsBean> rows;

    /**
     * Returns false both when false was set and when nothing was set, because a boolean field
     * defaults to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Nulls are concatenated as the text null, so with success=true, totalCount=2, results=2,
        // rows empty and no error set, the result is LCartBean{success=true, errorMsg='null',
        // totalCount=2, results=2, rows=[]}; rows prints through each element's own toString.
        return "LCartBean{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                ", totalCount=" + totalCount +
                ", results=" + results +
                ", rows=" + rows +
                '}';
    }

    /**
     * Inner class: each instance keeps a hidden reference to the LCartBean that created it, and
     * code outside the class cannot call new RowsBean() without one.
     */
    public class RowsBean {

        /**
         * An int id defaults to 0, so an unset gouWuCDM cannot be told apart from a stored 0.
         */
        private int gouWuCDM;
        private YongHu yongHu;
        private ShangPin shangPin;
        /**
         * setShuLiang stores any int unchanged, including zero or negative values.
         */
        private int shuLiang;

        public int getGouWuCDM() {
            return gouWuCDM;
        }

        public void setGouWuCDM(int gouWuCDM) {
            this.gouWuCDM = gouWuCDM;
        }

        public YongHu getYongHu() {
            return yongHu;
        }

        public void setYongHu(YongHu yongHu) {
            this.yongHu = yongHu;
        }

        public ShangPin getShangPin() {
            return shangPin;
        }

        public void setShangPin(ShangPin shangPin) {
            this.shangPin = shangPin;
        }

        public int getShuLiang() {
            return shuLiang;
        }

        public void setShuLiang(int shuLiang) {
            this.shuLiang = shuLiang;
        }

        @Override
        public String toString() {
            // yongHu and shangPin are appended through their own toString. YongHu and ShangPin in
            // this file do not override it, so they show as class name plus hash code, or as null
            // when unset.
            return "RowsBean{" +
                    "gouWuCDM=" + gouWuCDM +
                    ", yongHu=" + yongHu +
                    ", shangPin=" + shangPin +
                    ", shuLiang=" + shuLiang +
                    '}';
        }

    }

    /**
     * A type of its own, separate from the YongHu classes in the other model files, so values
     * cannot be assigned across them even though the fields match; it has no toString of its own.
     */
    public class YongHu {

        private int yongHuDM;
        private String yongHuMC;
        private String touXiang;

        public String getYongHuMC() {
            return yongHuMC;
        }

        public void setYongHuMC(String yongHuMC) {
            this.yongHuMC = yongHuMC;
        }

        public String getTouXiang() {
            return touXiang;
        }

        public void setTouXiang(String touXiang) {
            this.touXiang = touXiang;
        }

        public int getYongHuDM() {
            return yongHuDM;
        }

        public void setYongHuDM(int yongHuDM) {
            this.yongHuDM = yongHuDM;
        }
    }

    /**
     * Each object and list field stays null until set, so a chain such as
     * getShangPin().getChengShi().getChengShiMC() needs a null check at each step.
     */
    public class ShangPin {

        private int shangPinDM;
        private String shangPinMC;
        private String shangPinBH;
        private GongHuoS gongHuoS;
        private ShouTu shouTu;
        private ChengShi chengShi;
        /**
         * A double cannot hold every decimal exactly; 0.1 + 0.2 gives 0.30000000000000004, so
         * totals built from shangPinJG need rounding before they are shown.
         */
        private double shangPinJG;
        private String shangPinTM;
        /**
         * Defaults to false when never set.
         */
        private boolean shiFouSJ;
        /**
         * Both image lists are returned and stored by reference, and they are null until set.
         */
        private List<ShangPinLBTBean> shangPinLBT;
        private List<ShangPinXQTBean> shangPinXQT;

        public String getShangPinBH() {
            return shangPinBH;
        }

        public void setShangPinBH(String shangPinBH) {
            this.shangPinBH = shangPinBH;
        }

        public String getShangPinTM() {
            return shangPinTM;
        }

        public void setShangPinTM(String shangPinTM) {
            this.shangPinTM = shangPinTM;
        }

        public GongHuoS getGongHuoS() {
            return gongHuoS;
        }

        public void setGongHuoS(GongHuoS gongHuoS) {
            this.gongHuoS = gongHuoS;
        }

        public ChengShi getChengShi() {
            return chengShi;
        }

        public void setChengShi(ChengShi chengShi) {
            this.chengShi = chengShi;
        }

        public String getShangPinMC() {
            return shangPinMC;
        }

        public void setShangPinMC(String shangPinMC) {
            this.shangPinMC = shangPinMC;
        }

        public ShouTu getShouTu() {
            return shouTu;
        }

        public void setShouTu(ShouTu shouTu) {
            this.shouTu = shouTu;
        }

        public double getShangPinJG() {
            return shangPinJG;
        }

        public void setShangPinJG(double shangPinJG) {
            this.shangPinJG = shangPinJG;
        }

        public boolean isShiFouSJ() {
            return shiFouSJ;
        }

        public void setShiFouSJ(boolean shiFouSJ) {
            this.shiFouSJ = shiFouSJ;
        }

        public List<ShangPinLBTBean> getShangPinLBT() {
            return shangPinLBT;
        }

        public void setShangPinLBT(List<ShangPinLBTBean> shangPinLBT) {
            this.shangPinLBT = shangPinLBT;
        }

        public List<ShangPinXQTBean> getShangPinXQT() {
            return shangPinXQT;
        }

        public void setShangPinXQT(List<ShangPinXQTBean> shangPinXQT) {
            this.shangPinXQT = shangPinXQT;
        }

        public int getShangPinDM() {
            return shangPinDM;
        }

        public void setShangPinDM(int shangPinDM) {
            this.shangPinDM = shangPinDM;
        }
    }

    /**
     * All seven fields are Strings, gongHuoSDM included, unlike the int DM ids in the sibling
     * classes, so comparing them needs a conversion.
     */
    public class GongHuoS {

        private String gongHuoSDM;
        private String gongHuoSBH;
        private String gongHuoSMC;
        private String shouJiH;
        private String lianXiR;
        private String jieSuanR;
        private String shenHeZT;

        public String getGongHuoSBH() {
            return gongHuoSBH;
        }

        public void setGongHuoSBH(String gongHuoSBH) {
            this.gongHuoSBH = gongHuoSBH;
        }

        public String getGongHuoSMC() {
            return gongHuoSMC;
        }

        public void setGongHuoSMC(String gongHuoSMC) {
            this.gongHuoSMC = gongHuoSMC;
        }

        public String getShouJiH() {
            return shouJiH;
        }

        public void setShouJiH(String shouJiH) {
            this.shouJiH = shouJiH;
        }

        public String getLianXiR() {
            return lianXiR;
        }

        public void setLianXiR(String lianXiR) {
            this.lianXiR = lianXiR;
        }

        public String getJieSuanR() {
            return jieSuanR;
        }

        public void setJieSuanR(String jieSuanR) {
            this.jieSuanR = jieSuanR;
        }

        public String getShenHeZT() {
            return shenHeZT;
        }

        public void setShenHeZT(String shenHeZT) {
            this.shenHeZT = shenHeZT;
        }

        public String getGongHuoSDM() {
            return gongHuoSDM;
        }

        public void setGongHuoSDM(String gongHuoSDM) {
            this.gongHuoSDM = gongHuoSDM;
        }
    }

    /**
     * One int id and six String fields; no method joins or checks them, so any path built from
     * them is built by the caller.
     */
    public class ShouTu {

        private int fuJianDM;
        private String wenJianHZ;
        private String lingShiWJM;
        private String suoLueTuWJM;
        private String shangChuanWJM;
        private String jingTaiWJM;
        private String cunChuWJM;

        public String getWenJianHZ() {
            return wenJianHZ;
        }

        public void setWenJianHZ(String wenJianHZ) {
            this.wenJianHZ = wenJianHZ;
        }

        public String getLingShiWJM() {
            return lingShiWJM;
        }

        public void setLingShiWJM(String lingShiWJM) {
            this.lingShiWJM = lingShiWJM;
        }

        public String getSuoLueTuWJM() {
            return suoLueTuWJM;
        }

        public void setSuoLueTuWJM(String suoLueTuWJM) {
            this.suoLueTuWJM = suoLueTuWJM;
        }

        public String getShangChuanWJM() {
            return shangChuanWJM;
        }

        public void setShangChuanWJM(String shangChuanWJM) {
            this.shangChuanWJM = shangChuanWJM;
        }

        public String getJingTaiWJM() {
            return jingTaiWJM;
        }

        public void setJingTaiWJM(String jingTaiWJM) {
            this.jingTaiWJM = jingTaiWJM;
        }

        public String getCunChuWJM() {
            return cunChuWJM;
        }

        public void setCunChuWJM(String cunChuWJM) {
            this.cunChuWJM = cunChuWJM;
        }

        public int getFuJianDM() {
            return fuJianDM;
        }

        public void setFuJianDM(int fuJianDM) {
            this.fuJianDM = fuJianDM;
        }
    }

    public class ChengShi {

        private int chengShiDM;
        private String chengShiMC;
        /**
         * xuHao is a plain int, 0 when unset; nothing here sorts by it.
         */
        private int xuHao;
        private String guoBiaoM;
        private String chengShiBJS;
        private String chengShiXCWA;

        public String getChengShiMC() {
            return chengShiMC;
        }

        public void setChengShiMC(String chengShiMC) {
            this.chengShiMC = chengShiMC;
        }

        public int getXuHao() {
            return xuHao;
        }

        public void setXuHao(int xuHao) {
            this.xuHao = xuHao;
        }

        public String getGuoBiaoM() {
            return guoBiaoM;
        }

        public void setGuoBiaoM(String guoBiaoM) {
            this.guoBiaoM = guoBiaoM;
        }

        public String getChengShiBJS() {
            return chengShiBJS;
        }

        public void setChengShiBJS(String chengShiBJS) {
            this.chengShiBJS = chengShiBJS;
        }

        public String getChengShiXCWA() {
            return chengShiXCWA;
        }

        public void setChengShiXCWA(String chengShiXCWA) {
            this.chengShiXCWA = chengShiXCWA;
        }

        public int getChengShiDM() {
            return chengShiDM;
        }

        public void setChengShiDM(int chengShiDM) {
            this.chengShiDM = chengShiDM;
        }
    }

    public class ShangPinLBTBean {

        /**
         * Left package-private, so code in net.my.lib.model can read or write it directly,
         * bypassing the accessors.
         */
        int shangPinLBTDM;

        public int getShangPinLBTDM() {
            return shangPinLBTDM;
        }

        public void setShangPinLBTDM(int shangPinLBTDM) {
            this.shangPinLBTDM = shangPinLBTDM;
        }
    }

    public class ShangPinXQTBean {

        /**
         * Unlike shangPinLBTDM in ShangPinLBTBean, this field is private and reachable only
         * through its accessors.
         */
        private int shangPinXQTDM;

        public int getShangPinXQTDM() {
            return shangPinXQTDM;
        }

        public void setShangPinXQTDM(int shangPinXQTDM) {
            this.shangPinXQTDM = shangPinXQTDM;
        }
    }
}
