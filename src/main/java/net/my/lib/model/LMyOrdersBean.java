/*
 * Holds a nested tree of mutable, serializable value objects with no logic beyond accessors and
 * toString. The top-level object carries a flag, a message, two ints and a list of Rows. Each Rows
 * links to single ChengShi, DingDanLX, ZhiFuFS, DingDanZT and SuoYouZhe instances and to a list of
 * DingDanMX. ChengShi holds an XiaoChengXBJT, DingDanMX holds a ShangPin that holds a ShouTu, and
 * SuoYouZhe holds a BuMen. Each toString concatenates its own fields and calls the nested objects'
 * toString in turn, so printing the top-level object renders the whole tree. Nothing is validated
 * or derived, so the tree is only as complete as the setters that were called on it.
 */
package net.my.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * Until its setters run, a fresh instance reports false from isSuccess, null message and list, and
 * zero counts. It declares no serialVersionUID, so Java computes one from the class structure, and
 * adding, removing or retyping a member changes that ID.
 */
public class LMyOrdersBean implements Serializable {

    private boolean success;
    private String errorMsg;
    /**
     * totalCount and results are plain ints that nothing here ties to rows.size(), so a caller
     * that needs them to agree with the list must set all three itself.
     */
    private int totalCount;
    private int results;

    /**
     * Stays null until setRows is called, and nothing substitutes an empty list, so code that
     * iterates getRows() has to handle null.
     */
    private List<Rows> rows;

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
     * Returns the stored reference itself, so changes made through the returned list show up in
     * this object and in anything else holding the same list.
     */
    public List<Rows> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list rather than a copy. Serializing this object succeeds only if that
     * list implementation and every element in it are serializable.
     */
    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Concatenation turns null references into the text null, so this does not throw on unset
        // fields. A fresh instance prints LMyOrdersBean{success=false, errorMsg='null',
        // totalCount=0, results=0, rows=null}. A set list is rendered through its own toString,
        // which for the standard list types wraps the Rows strings in brackets separated by
        // commas.
        return "LMyOrdersBean{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                ", totalCount=" + totalCount +
                ", results=" + results +
                ", rows=" + rows +
                '}';
    }

    /**
     * Element type of the top-level rows list. It is the only class in this file with a fixed
     * serialVersionUID, so its stream identity stays the same when members are added or removed,
     * while the sibling classes get computed IDs that follow their structure.
     */
    public static class Rows implements Serializable {

        /**
         * Pinned to 1 so a stored Rows stream is not rejected merely because members of Rows were
         * edited. Incompatible changes to an existing field's type still fail when the stream is
         * read.
         */
        private static final long serialVersionUID = 1L;
        private String dingDanBH;
        private String dingDanSM;
        /**
         * Held as a double, so values carry binary floating-point rounding. toString prints it
         * through Double.toString, so 100 prints as 100.0 and an unset value as 0.0.
         */
        private double dingDanJE;
        private boolean shiFouZF;
        private String zhiFuSJ;
        private String luRuRQ;
        private String lingQuJD;
        private String zhuFuY;
        /**
         * This field and the other nested-object fields below start as null and hold whatever
         * instance is passed in. If two rows are given the same ChengShi, an edit made through one
         * row is visible through the other.
         */
        private ChengShi chengShi;
        private String fuDingD;
        private DingDanLX dingDanLX;
        private ZhiFuFS zhiFuFS;
        private DingDanZT dingDanZT;
        /**
         * Follows the same reference rule as the top-level rows list: the getter and setter hand
         * over the list itself. When unset, it prints as dingDanMX=null.
         */
        private List<DingDanMX> dingDanMX;
        private SuoYouZhe suoYouZhe;
        /**
         * Defaults to 0 when never set, which can't be told apart from an explicit 0.
         */
        private int dingDanDM;

        public String getDingDanBH() {
            return dingDanBH;
        }

        public void setDingDanBH(String dingDanBH) {
            this.dingDanBH = dingDanBH;
        }

        public String getDingDanSM() {
            return dingDanSM;
        }

        public void setDingDanSM(String dingDanSM) {
            this.dingDanSM = dingDanSM;
        }

        public double getDingDanJE() {
            return dingDanJE;
        }

        public void setDingDanJE(double dingDanJE) {
            this.dingDanJE = dingDanJE;
        }

        public boolean isShiFouZF() {
            return shiFouZF;
        }

        public void setShiFouZF(boolean shiFouZF) {
            this.shiFouZF = shiFouZF;
        }

        public String getZhiFuSJ() {
            return zhiFuSJ;
        }

        public void setZhiFuSJ(String zhiFuSJ) {
            this.zhiFuSJ = zhiFuSJ;
        }

        public String getLuRuRQ() {
            return luRuRQ;
        }

        public void setLuRuRQ(String luRuRQ) {
            this.luRuRQ = luRuRQ;
        }

        public String getLingQuJD() {
            return lingQuJD;
        }

        public void setLingQuJD(String lingQuJD) {
            this.lingQuJD = lingQuJD;
        }

        public String getZhuFuY() {
            return zhuFuY;
        }

        public void setZhuFuY(String zhuFuY) {
            this.zhuFuY = zhuFuY;
        }

        public ChengShi getChengShi() {
            return chengShi;
        }

        public void setChengShi(ChengShi chengShi) {
            this.chengShi = chengShi;
        }

        public String getFuDingD() {
            return fuDingD;
        }

        public void setFuDingD(String fuDingD) {
            this.fuDingD = fuDingD;
        }

        public DingDanLX getDingDanLX() {
            return dingDanLX;
        }

        public void setDingDanLX(DingDanLX dingDanLX) {
            this.dingDanLX = dingDanLX;
        }

        public ZhiFuFS getZhiFuFS() {
            return zhiFuFS;
        }

        public void setZhiFuFS(ZhiFuFS zhiFuFS) {
            this.zhiFuFS = zhiFuFS;
        }

        public DingDanZT getDingDanZT() {
            return dingDanZT;
        }

        public void setDingDanZT(DingDanZT dingDanZT) {
            this.dingDanZT = dingDanZT;
        }

        public List<DingDanMX> getDingDanMX() {
            return dingDanMX;
        }

        public void setDingDanMX(List<DingDanMX> dingDanMX) {
            this.dingDanMX = dingDanMX;
        }

        public SuoYouZhe getSuoYouZhe() {
            return suoYouZhe;
        }

        public void setSuoYouZhe(SuoYouZhe suoYouZhe) {
            this.suoYouZhe = suoYouZhe;
        }

        public int getDingDanDM() {
            return dingDanDM;
        }

        public void setDingDanDM(int dingDanDM) {
            this.dingDanDM = dingDanDM;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order and recurses into each nested object, so one
            // call renders the whole subtree, including every DingDanMX with its ShangPin and
            // ShouTu. A Rows with only dingDanBH set to A1 starts Rows{dingDanBH='A1',
            // dingDanSM='null', dingDanJE=0.0, shiFouZF=false, and its nested fields print as
            // null.
            return "Rows{" +
                    "dingDanBH='" + dingDanBH + '\'' +
                    ", dingDanSM='" + dingDanSM + '\'' +
                    ", dingDanJE=" + dingDanJE +
                    ", shiFouZF=" + shiFouZF +
                    ", zhiFuSJ='" + zhiFuSJ + '\'' +
                    ", luRuRQ='" + luRuRQ + '\'' +
                    ", lingQuJD='" + lingQuJD + '\'' +
                    ", zhuFuY='" + zhuFuY + '\'' +
                    ", chengShi='" + chengShi + '\'' +
                    ", fuDingD='" + fuDingD + '\'' +
                    ", dingDanLX=" + dingDanLX +
                    ", zhiFuFS=" + zhiFuFS +
                    ", dingDanZT=" + dingDanZT +
                    ", dingDanMX=" + dingDanMX +
                    ", suoYouZhe=" + suoYouZhe +
                    ", dingDanDM=" + dingDanDM +
                    '}';
        }
    }

    /**
     * Referenced from Rows and holding its own XiaoChengXBJT, so this branch of the tree runs
     * Rows, then ChengShi, then XiaoChengXBJT, and each level may be null on its own.
     */
    public static class ChengShi implements Serializable {

        private String chengShiMC;
        private String chengShiBJS;
        private String chengShiXCWA;
        private XiaoChengXBJT xiaoChengXBJT;
        /**
         * Like every int field in this file, it reads 0 until its setter runs.
         */
        private int chengShiDM;

        public String getChengShiMC() {
            return chengShiMC;
        }

        public void setChengShiMC(String chengShiMC) {
            this.chengShiMC = chengShiMC;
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
            // Embeds XiaoChengXBJT's own output, or the text null when no instance is set, so a
            // fresh ChengShi prints all three strings as 'null' and chengShiDM=0.
            return "ChengShi{" +
                    "chengShiMC='" + chengShiMC + '\'' +
                    ", chengShiBJS='" + chengShiBJS + '\'' +
                    ", chengShiXCWA='" + chengShiXCWA + '\'' +
                    ", xiaoChengXBJT=" + xiaoChengXBJT +
                    ", chengShiDM=" + chengShiDM +
                    '}';
        }
    }

    /**
     * Has the same two field names and types as ShouTu but is a separate class, so an instance of
     * one can't be assigned where the other is expected, and editing one class leaves the other
     * unchanged.
     */
    public static class XiaoChengXBJT implements Serializable {

        private String cunChuWJM;
        private int fuJianDM;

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
            // A leaf with no nested references, so the recursive printing that starts at Rows
            // stops here.
            return "XiaoChengXBJT{" +
                    "cunChuWJM='" + cunChuWJM + '\'' +
                    ", fuJianDM=" + fuJianDM +
                    '}';
        }
    }

    /**
     * Referenced once from Rows. Its two strings and its int are stored independently, and none is
     * checked against or derived from another.
     */
    public static class DingDanLX implements Serializable {

        private String dingDanLXMC;
        private String haikuandingdan;
        private int dingDanLXDM;

        public String getDingDanLXMC() {
            return dingDanLXMC;
        }

        public void setDingDanLXMC(String dingDanLXMC) {
            this.dingDanLXMC = dingDanLXMC;
        }

        public String getHaikuandingdan() {
            return haikuandingdan;
        }

        public void setHaikuandingdan(String haikuandingdan) {
            this.haikuandingdan = haikuandingdan;
        }

        public int getDingDanLXDM() {
            return dingDanLXDM;
        }

        public void setDingDanLXDM(int dingDanLXDM) {
            this.dingDanLXDM = dingDanLXDM;
        }

        @Override
        public String toString() {
            return "DingDanLX{" +
                    "dingDanLXMC='" + dingDanLXMC + '\'' +
                    ", haikuandingdan='" + haikuandingdan + '\'' +
                    ", dingDanLXDM=" + dingDanLXDM +
                    '}';
        }
    }

    /**
     * A two-field holder referenced once from Rows. toString lists the int before the string; with
     * code 2 and name X it prints ZhiFuFS{zhiFuFSDM=2, zhiFuFSMC='X'}.
     */
    public static class ZhiFuFS implements Serializable {

        private int zhiFuFSDM;
        private String zhiFuFSMC;

        public int getZhiFuFSDM() {
            return zhiFuFSDM;
        }

        public void setZhiFuFSDM(int zhiFuFSDM) {
            this.zhiFuFSDM = zhiFuFSDM;
        }

        public String getZhiFuFSMC() {
            return zhiFuFSMC;
        }

        public void setZhiFuFSMC(String zhiFuFSMC) {
            this.zhiFuFSMC = zhiFuFSMC;
        }

        @Override
        public String toString() {
            return "ZhiFuFS{" +
                    "zhiFuFSDM=" + zhiFuFSDM +
                    ", zhiFuFSMC='" + zhiFuFSMC + '\'' +
                    '}';
        }
    }

    /**
     * Referenced once from Rows. All three fields are set independently through their own setters,
     * and nothing here keeps them consistent with each other.
     */
    public static class DingDanZT implements Serializable {

        private String dingDanZTMC;
        private String pinYinQM;
        private int dingDanZTDM;

        public String getDingDanZTMC() {
            return dingDanZTMC;
        }

        public void setDingDanZTMC(String dingDanZTMC) {
            this.dingDanZTMC = dingDanZTMC;
        }

        public String getPinYinQM() {
            return pinYinQM;
        }

        public void setPinYinQM(String pinYinQM) {
            this.pinYinQM = pinYinQM;
        }

        public int getDingDanZTDM() {
            return dingDanZTDM;
        }

        public void setDingDanZTDM(int dingDanZTDM) {
            this.dingDanZTDM = dingDanZTDM;
        }

        @Override
        public String toString() {
            return "DingDanZT{" +
                    "dingDanZTMC='" + dingDanZTMC + '\'' +
                    ", pinYinQM='" + pinYinQM + '\'' +
                    ", dingDanZTDM='" + dingDanZTDM + '\'' +
                    '}';
        }
    }

    /**
     * Element type of the dingDanMX list in Rows. It stores shuLiang, danJia and jiaGe side by
     * side, and nothing in this class computes one from the others, so keeping them consistent is
     * up to whatever fills the object. The same holds for lingQuSL relative to shuLiang.
     */
    public static class DingDanMX implements Serializable {

        private int dingDanMXDM;
        private ShangPin shangPin;
        private int shuLiang;
        private double danJia;
        /**
         * Stored exactly as given. Changing danJia or shuLiang through their setters leaves this
         * value untouched.
         */
        private double jiaGe;
        private int lingQuSL;

        public int getDingDanMXDM() {
            return dingDanMXDM;
        }

        public void setDingDanMXDM(int dingDanMXDM) {
            this.dingDanMXDM = dingDanMXDM;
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

        public double getDanJia() {
            return danJia;
        }

        public void setDanJia(double danJia) {
            this.danJia = danJia;
        }

        public double getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(double jiaGe) {
            this.jiaGe = jiaGe;
        }

        public int getLingQuSL() {
            return lingQuSL;
        }

        public void setLingQuSL(int lingQuSL) {
            this.lingQuSL = lingQuSL;
        }

        @Override
        public String toString() {
            // Prints the nested ShangPin in full, including its ShouTu, so a long dingDanMX list
            // produces long output from a single Rows.toString call.
            return "DingDanMX{" +
                    "dingDanMXDM=" + dingDanMXDM +
                    ", shangPin=" + shangPin +
                    ", shuLiang=" + shuLiang +
                    ", danJia=" + danJia +
                    ", jiaGe=" + jiaGe +
                    ", lingQuSL=" + lingQuSL +
                    '}';
        }
    }

    /**
     * Referenced from Rows and carrying its own BuMen, forming the branch Rows, then SuoYouZhe,
     * then BuMen.
     */
    public static class SuoYouZhe implements Serializable {

        private String dengLuDH;
        private String yongHuMC;
        private BuMen buMen;
        /**
         * A plain int with no range check: any value, negative ones included, is stored as given
         * and prints unchanged.
         */
        private int yongHuZT;
        private String touXiang;
        private int jiFen;
        private int yongHuDM;

        public String getDengLuDH() {
            return dengLuDH;
        }

        public void setDengLuDH(String dengLuDH) {
            this.dengLuDH = dengLuDH;
        }

        public String getYongHuMC() {
            return yongHuMC;
        }

        public void setYongHuMC(String yongHuMC) {
            this.yongHuMC = yongHuMC;
        }

        public BuMen getBuMen() {
            return buMen;
        }

        public void setBuMen(BuMen buMen) {
            this.buMen = buMen;
        }

        public int getYongHuZT() {
            return yongHuZT;
        }

        public void setYongHuZT(int yongHuZT) {
            this.yongHuZT = yongHuZT;
        }

        public String getTouXiang() {
            return touXiang;
        }

        public void setTouXiang(String touXiang) {
            this.touXiang = touXiang;
        }

        public int getJiFen() {
            return jiFen;
        }

        public void setJiFen(int jiFen) {
            this.jiFen = jiFen;
        }

        public int getYongHuDM() {
            return yongHuDM;
        }

        public void setYongHuDM(int yongHuDM) {
            this.yongHuDM = yongHuDM;
        }

        @Override
        public String toString() {
            return "SuoYouZhe{" +
                    "dengLuDH='" + dengLuDH + '\'' +
                    ", yongHuMC='" + yongHuMC + '\'' +
                    ", buMen=" + buMen +
                    ", yongHuZT=" + yongHuZT +
                    ", touXiang='" + touXiang + '\'' +
                    ", jiFen=" + jiFen +
                    ", yongHuDM=" + yongHuDM +
                    '}';
        }
    }

    /**
     * In this file it is reached only through DingDanMX, and it holds the single ShouTu reference.
     */
    public static class ShangPin implements Serializable {

        private String shangPinBH;
        private String shangPinTM;
        private String shangPinMC;
        /**
         * Separate from the danJia stored in DingDanMX. Nothing here copies one into the other, so
         * the two can differ for the same line.
         */
        private double shangPinJG;
        private boolean shiFouSJ;
        private ShouTu shouTu;
        private int shangPinDM;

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

        public String getShangPinMC() {
            return shangPinMC;
        }

        public void setShangPinMC(String shangPinMC) {
            this.shangPinMC = shangPinMC;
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

        public ShouTu getShouTu() {
            return shouTu;
        }

        public void setShouTu(ShouTu shouTu) {
            this.shouTu = shouTu;
        }

        public int getShangPinDM() {
            return shangPinDM;
        }

        public void setShangPinDM(int shangPinDM) {
            this.shangPinDM = shangPinDM;
        }

        @Override
        public String toString() {
            // Renders shouTu through ShouTu's toString, or as null when unset, so a fresh ShangPin
            // ends with shouTu=null, shangPinDM=0}.
            return "ShangPin{" +
                    "shangPinBH='" + shangPinBH + '\'' +
                    ", shangPinTM='" + shangPinTM + '\'' +
                    ", shangPinMC='" + shangPinMC + '\'' +
                    ", shangPinJG=" + shangPinJG +
                    ", shiFouSJ=" + shiFouSJ +
                    ", shouTu=" + shouTu +
                    ", shangPinDM=" + shangPinDM +
                    '}';
        }
    }

    /**
     * Has the same shape as XiaoChengXBJT but is a distinct type, used only from ShangPin. Its
     * toString ends the recursion on the ShangPin branch.
     */
    public static class ShouTu implements Serializable {

        private String cunChuWJM;
        private int fuJianDM;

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
            return "ShouTu{" +
                    "cunChuWJM='" + cunChuWJM + '\'' +
                    ", fuJianDM=" + fuJianDM +
                    '}';
        }
    }

    /**
     * The leaf of the SuoYouZhe branch. It holds only strings and ints with no further nested
     * objects, so its toString ends that part of the recursion.
     */
    public static class BuMen implements Serializable {

        private String buMenBH;
        private String buMenQM;
        private int jiBie;
        private int buMenDM;

        public String getBuMenBH() {
            return buMenBH;
        }

        public void setBuMenBH(String buMenBH) {
            this.buMenBH = buMenBH;
        }

        public String getBuMenQM() {
            return buMenQM;
        }

        public void setBuMenQM(String buMenQM) {
            this.buMenQM = buMenQM;
        }

        public int getJiBie() {
            return jiBie;
        }

        public void setJiBie(int jiBie) {
            this.jiBie = jiBie;
        }

        public int getBuMenDM() {
            return buMenDM;
        }

        public void setBuMenDM(int buMenDM) {
            this.buMenDM = buMenDM;
        }

        @Override
        public String toString() {
            // With no setters called, this prints BuMen{buMenBH='null', buMenQM='null', jiBie=0,
            // buMenDM=0}, and that text appears as-is inside SuoYouZhe's output.
            return "BuMen{" +
                    "buMenBH='" + buMenBH + '\'' +
                    ", buMenQM='" + buMenQM + '\'' +
                    ", jiBie=" + jiBie +
                    ", buMenDM=" + buMenDM +
                    '}';
        }
    }
}
