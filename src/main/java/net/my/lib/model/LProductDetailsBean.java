/*
 * Holds one response as plain mutable objects: a top-level result with a success flag, an error
 * message, two counts and a list of RowsBean records, plus the static nested types those records
 * are built from. Each RowsBean links to a GongHuoS, a ChengShi and a ShouTu, and holds two lists
 * whose elements each wrap a TuPian; ChengShi in turn links to a ChengShiLX, a ChengShiMXP and a
 * XiaoChengXBJT. Every class has only fields with JavaBeans-style getters and setters (an "is"
 * prefix for booleans) and a toString, and no class checks its values or ties one field to
 * another. Objects are filled by calling setters in any order, and getters hand back exactly what
 * was stored. toString on the top-level object walks the whole tree, because each nested toString
 * is reached through string concatenation.
 */
package net.my.lib.model;

import java.util.List;

/**
 * Relies on the implicit no-argument constructor, so a fresh instance has success false, both
 * counts 0 and errorMsg and rows null until setters run. No equals or hashCode is overridden, so
 * two instances with identical fields are still unequal, and List.contains or a HashSet matches
 * only the same object.
 */
public class LProductDetailsBean {

    /**
     * success and errorMsg are independent: setting success to false does not require an errorMsg,
     * and a non-null errorMsg does not clear success.
     */
    private boolean success;
    private String errorMsg;
    /**
     * Nothing keeps totalCount or results in step with rows.size(); for example, totalCount 40,
     * results 10 and a three-element rows list can all be stored together, so callers must not
     * derive one from another without checking.
     */
    private int totalCount;
    private int results;
    /**
     * Stays null if setRows is never called, so callers iterating getRows() need a null check.
     */
    private List<RowsBean> rows;

    /**
     * Under the JavaBeans rule for boolean properties, this "is" accessor maps to the property
     * name "success".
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
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here; passing null is accepted.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Unset references print as the word null. rows is printed through List.toString, which
        // calls RowsBean.toString on each element, so the output grows with every nested object
        // and list.
        return "lProductDetailsBean{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                ", totalCount=" + totalCount +
                ", results=" + results +
                ", rows=" + rows +
                '}';
    }

    /**
     * Declared static, so it can be created with new LProductDetailsBean.ChengShi() without an
     * enclosing LProductDetailsBean. The same holds for every other nested class here.
     */
    public static class ChengShi {

        private ChengShiLX chengShiLX;
        private String chengShiMC;
        private int xuHao;
        private String guoBiaoM;
        private String chengShiBJS;
        private ChengShiMXP chengShiMXP;
        private String chengShiXCWA;
        private XiaoChengXBJT xiaoChengXBJT;
        /**
         * As an int, chengShiDM reads as 0 both when it was never set and when it was set to 0;
         * xuHao has the same limit.
         */
        private int chengShiDM;

        public ChengShiLX getChengShiLX() {
            return chengShiLX;
        }

        public void setChengShiLX(ChengShiLX chengShiLX) {
            this.chengShiLX = chengShiLX;
        }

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

        public ChengShiMXP getChengShiMXP() {
            return chengShiMXP;
        }

        public void setChengShiMXP(ChengShiMXP chengShiMXP) {
            this.chengShiMXP = chengShiMXP;
        }

        public String getChengShiXCWA() {
            return chengShiXCWA;
        }

        public void setChengShiXCWA(String chengShiXCWA) {
            this.chengShiXCWA = chengShiXCWA;
        }

        public XiaoChengXBJT getXiaoChengXBJT() {
            return xiaoChengXBJT;
        }

        public void setXiaoChengXBJT(XiaoChengXBJT xiaoChengXBJT) {
            this.xiaoChengXBJT = xiaoChengXBJT;
        }

        public int getChengShiDM() {
            return chengShiDM;
        }

        public void setChengShiDM(int chengShiDM) {
            this.chengShiDM = chengShiDM;
        }

        @Override
        public String toString() {
            // Nested objects print through their own toString, so chengShiLX appears as a
            // ChengShiLX{...} block, or as null when unset.
            return "ChengShi{" +
                    "chengShiLX=" + chengShiLX +
                    ", chengShiMC='" + chengShiMC + '\'' +
                    ", xuHao=" + xuHao +
                    ", guoBiaoM='" + guoBiaoM + '\'' +
                    ", chengShiBJS='" + chengShiBJS + '\'' +
                    ", chengShiMXP=" + chengShiMXP +
                    ", chengShiXCWA='" + chengShiXCWA + '\'' +
                    ", xiaoChengXBJT=" + xiaoChengXBJT +
                    ", chengShiDM=" + chengShiDM +
                    '}';
        }
    }

    /**
     * A leaf type with two String fields and one int; it references no other type in this file.
     */
    public static class ChengShiLX {

        private String chengShiLXMC;
        private String pinYinQM;
        /**
         * Defaults to 0 until set, like every other int code field in this file.
         */
        private int chengShiLXDM;

        public String getChengShiLXMC() {
            return chengShiLXMC;
        }

        public void setChengShiLXMC(String chengShiLXMC) {
            this.chengShiLXMC = chengShiLXMC;
        }

        public String getPinYinQM() {
            return pinYinQM;
        }

        public void setPinYinQM(String pinYinQM) {
            this.pinYinQM = pinYinQM;
        }

        public int getChengShiLXDM() {
            return chengShiLXDM;
        }

        public void setChengShiLXDM(int chengShiLXDM) {
            this.chengShiLXDM = chengShiLXDM;
        }

        @Override
        public String toString() {
            return "ChengShiLX{" +
                    "chengShiLXMC='" + chengShiLXMC + '\'' +
                    ", pinYinQM='" + pinYinQM + '\'' +
                    ", chengShiLXDM=" + chengShiLXDM +
                    '}';
        }
    }

    /**
     * Has the same seven field names as ShouTu and XiaoChengXBJT, but there is no shared base
     * type, so an instance of one cannot be assigned to a field of another; values must be copied
     * field by field.
     */
    public static class ChengShiMXP {

        private String wenJianHZ;
        private String lingShiWJM;
        private String suoLueTuWJM;
        private String shangChuanWJM;
        private String jingTaiWJM;
        private String cunChuWJM;
        /**
         * An int here, while XiaoChengXBJT and TuPian declare a String fuJianDM, so copying
         * between them requires converting, for example with Integer.parseInt or String.valueOf.
         */
        private int fuJianDM;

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

        @Override
        public String toString() {
            return "XhengShiMXP{" +
                    "wenJianHZ='" + wenJianHZ + '\'' +
                    ", lingShiWJM='" + lingShiWJM + '\'' +
                    ", suoLueTuWJM='" + suoLueTuWJM + '\'' +
                    ", shangChuanWJM='" + shangChuanWJM + '\'' +
                    ", jingTaiWJM='" + jingTaiWJM + '\'' +
                    ", cunChuWJM='" + cunChuWJM + '\'' +
                    ", fuJianDM=" + fuJianDM +
                    '}';
        }
    }

    /**
     * Has the same field names as ChengShiMXP, yet its fuJianDM is a String, so it can hold null,
     * which the int version cannot.
     */
    public static class XiaoChengXBJT {

        private String wenJianHZ;
        private String lingShiWJM;
        private String suoLueTuWJM;
        private String shangChuanWJM;
        private String jingTaiWJM;
        private String cunChuWJM;
        /**
         * As a String, an unset value is null rather than 0, and toString prints it inside quotes.
         */
        private String fuJianDM;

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

        public String getFuJianDM() {
            return fuJianDM;
        }

        public void setFuJianDM(String fuJianDM) {
            this.fuJianDM = fuJianDM;
        }

        @Override
        public String toString() {
            return "XiaoChengXBJT{" +
                    "wenJianHZ='" + wenJianHZ + '\'' +
                    ", lingShiWJM='" + lingShiWJM + '\'' +
                    ", suoLueTuWJM='" + suoLueTuWJM + '\'' +
                    ", shangChuanWJM='" + shangChuanWJM + '\'' +
                    ", jingTaiWJM='" + jingTaiWJM + '\'' +
                    ", cunChuWJM='" + cunChuWJM + '\'' +
                    ", fuJianDM='" + fuJianDM + '\'' +
                    '}';
        }
    }

    /**
     * A leaf type referenced only by RowsBean.gongHuoS; its three String fields besides gongHuoSMC
     * default to null, and gongHuoSDM defaults to 0.
     */
    public static class GongHuoS {

        private String gongHuoSBH;
        private String gongHuoSMC;
        private String shouJiH;
        private String lianXiR;
        private int gongHuoSDM;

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

        public int getGongHuoSDM() {
            return gongHuoSDM;
        }

        public void setGongHuoSDM(int gongHuoSDM) {
            this.gongHuoSDM = gongHuoSDM;
        }

        @Override
        public String toString() {
            return "GongHuoS{" +
                    "gongHuoSBH='" + gongHuoSBH + '\'' +
                    ", gongHuoSMC='" + gongHuoSMC + '\'' +
                    ", shouJiH='" + shouJiH + '\'' +
                    ", lianXiR='" + lianXiR + '\'' +
                    ", gongHuoSDM=" + gongHuoSDM +
                    '}';
        }
    }

    /**
     * Each element of the top-level rows list is one of these, and it links together the other
     * nested types. Every reference field, including both lists, is null until its setter runs.
     */
    public static class RowsBean {

        private String shangPinBH;
        private String shangPinTM;
        private String fuBiaoT;
        private GongHuoS gongHuoS;
        private ChengShi chengShi;
        private String shangPinMC;
        private ShouTu shouTu;
        /**
         * Held as a binary double, so arithmetic on it follows floating-point rounding, for
         * example 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
         */
        private double shangPinJG;
        /**
         * Exposed as isShiFouSJ under the JavaBeans boolean rule and defaults to false.
         */
        private boolean shiFouSJ;
        private int shangPinDM;
        /**
         * Both lists hold wrapper objects whose picture data is reached through getTuPian();
         * element order is whatever order the setter's list has.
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

        public String getFuBiaoT() {
            return fuBiaoT;
        }

        public void setFuBiaoT(String fuBiaoT) {
            this.fuBiaoT = fuBiaoT;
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

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<ShangPinLBTBean> getShangPinLBT() {
            return shangPinLBT;
        }

        /**
         * Stores the given reference, so this RowsBean and the caller share one list.
         */
        public void setShangPinLBT(List<ShangPinLBTBean> shangPinLBT) {
            this.shangPinLBT = shangPinLBT;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<ShangPinXQTBean> getShangPinXQT() {
            return shangPinXQT;
        }

        /**
         * Stores the given reference, so this RowsBean and the caller share one list.
         */
        public void setShangPinXQT(List<ShangPinXQTBean> shangPinXQT) {
            this.shangPinXQT = shangPinXQT;
        }

        public int getShangPinDM() {
            return shangPinDM;
        }

        public void setShangPinDM(int shangPinDM) {
            this.shangPinDM = shangPinDM;
        }

        @Override
        public String toString() {
            // Trace with shangPinJG set to 10 and one ShangPinLBTBean whose code is 3 and whose
            // tuPian is unset: the text contains shangPinJG='10.0' and
            // shangPinLBT=[ShangPinLBT{tuPian=null, shangPinLBTDM=3}], since a double concatenates
            // through Double.toString and the list through its elements' toString.
            return "RowsBean{" +
                    "shangPinBH='" + shangPinBH + '\'' +
                    ", shangPinTM='" + shangPinTM + '\'' +
                    ", fuBiaoT='" + fuBiaoT + '\'' +
                    ", gongHuoS=" + gongHuoS +
                    ", chengShi=" + chengShi +
                    ", shangPinMC='" + shangPinMC + '\'' +
                    ", shouTu=" + shouTu +
                    ", shangPinJG='" + shangPinJG + '\'' +
                    ", shiFouSJ=" + shiFouSJ +
                    ", shangPinLBT=" + shangPinLBT +
                    ", shangPinXQT=" + shangPinXQT +
                    ", shangPinDM=" + shangPinDM +
                    '}';
        }
    }

    /**
     * Referenced by RowsBean.shouTu; it has the same field names and field types as ChengShiMXP,
     * but the two remain separate types.
     */
    public static class ShouTu {

        private String wenJianHZ;
        private String lingShiWJM;
        private String suoLueTuWJM;
        private String shangChuanWJM;
        private String jingTaiWJM;
        private String cunChuWJM;
        /**
         * An int that defaults to 0, so an unset value and an explicit 0 look the same.
         */
        private int fuJianDM;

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

        @Override
        public String toString() {
            // Unset String fields print as 'null' in quotes, so that output cannot be told apart
            // from a field holding the four-letter text null.
            return "ShouTu{" +
                    "wenJianHZ='" + wenJianHZ + '\'' +
                    ", lingShiWJM='" + lingShiWJM + '\'' +
                    ", suoLueTuWJM='" + suoLueTuWJM + '\'' +
                    ", shangChuanWJM='" + shangChuanWJM + '\'' +
                    ", jingTaiWJM='" + jingTaiWJM + '\'' +
                    ", cunChuWJM='" + cunChuWJM + '\'' +
                    ", fuJianDM=" + fuJianDM +
                    '}';
        }
    }

    /**
     * One element of RowsBean.shangPinLBT; tuPian may be null when not set, and shangPinLBTDM
     * defaults to 0.
     */
    public static class ShangPinLBTBean {

        private TuPian tuPian;
        private int shangPinLBTDM;

        public TuPian getTuPian() {
            return tuPian;
        }

        public void setTuPian(TuPian tuPian) {
            this.tuPian = tuPian;
        }

        public int getShangPinLBTDM() {
            return shangPinLBTDM;
        }

        public void setShangPinLBTDM(int shangPinLBTDM) {
            this.shangPinLBTDM = shangPinLBTDM;
        }

        @Override
        public String toString() {
            // The printed label is ShangPinLBT, so search logs for that text rather than the class
            // name.
            return "ShangPinLBT{" +
                    "tuPian=" + tuPian +
                    ", shangPinLBTDM=" + shangPinLBTDM +
                    '}';
        }
    }

    /**
     * One element of RowsBean.shangPinXQT; it has the same shape as ShangPinLBTBean but is a
     * separate type, so instances of one cannot be placed in the other's list.
     */
    public static class ShangPinXQTBean {

        private TuPian tuPian;
        private int shangPinXQTDM;

        public TuPian getTuPian() {
            return tuPian;
        }

        public void setTuPian(TuPian tuPian) {
            this.tuPian = tuPian;
        }

        public int getShangPinXQTDM() {
            return shangPinXQTDM;
        }

        public void setShangPinXQTDM(int shangPinXQTDM) {
            this.shangPinXQTDM = shangPinXQTDM;
        }

        @Override
        public String toString() {
            return "ShangPinXQTBean{" +
                    "tuPian=" + tuPian +
                    ", shangPinXQTDM=" + shangPinXQTDM +
                    '}';
        }
    }

    /**
     * Shared by ShangPinLBTBean and ShangPinXQTBean; both String fields stay null until set.
     */
    public static class TuPian {

        private String cunChuWJM;
        /**
         * A String, unlike the int fuJianDM in ShouTu and ChengShiMXP.
         */
        private String fuJianDM;

        public String getCunChuWJM() {
            return cunChuWJM;
        }

        public void setCunChuWJM(String cunChuWJM) {
            this.cunChuWJM = cunChuWJM;
        }

        public String getFuJianDM() {
            return fuJianDM;
        }

        public void setFuJianDM(String fuJianDM) {
            this.fuJianDM = fuJianDM;
        }

        @Override
        public String toString() {
            // Trace with cunChuWJM "a.jpg" and fuJianDM unset: the result is
            // TuPian{cunChuWJM='a.jpg', fuJianDM='null'}.
            return "TuPian{" +
                    "cunChuWJM='" + cunChuWJM + '\'' +
                    ", fuJianDM='" + fuJianDM + '\'' +
                    '}';
        }
    }
}
