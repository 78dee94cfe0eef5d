/*
 * Holds one list response whose rows are Row objects, each with int ids, several String fields, a
 * boolean flag and a nested YongHu. Row and YongHu are static nested classes, so they can be
 * created on their own without an outer instance. All three classes implement Serializable, so a
 * whole bean, rows included, can go through Java serialization as long as the List passed to
 * setRows is itself serializable. Values enter only through setters, and nothing is computed.
 */
package net.my.lib.model;

import java.io.Serializable;
import java.util.List;

public class LHistorialBillBean implements Serializable {

    /**
     * errorMsg : 失败原因
     * totalCount : 数据总数
     * results : 返回数据量
     */

    private boolean success;
    private String errorMsg;
    private int totalCount;
    private int results;
    /**
     * Null until set, and getRows returns this same list rather than a copy.
     */
    private List<Row> rows;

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

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // rows prints through each Row's toString, which in turn uses YongHu's, so a full dump
        // shows every nested field; a Row with only zhangDanDM=5 set starts Row{zhangDanDM=5,
        // nianFen=0, yongHu=null, zhangDanMC='null'.
        return "LHistorialBillBean{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                ", totalCount=" + totalCount +
                ", results=" + results +
                ", rows=" + rows +
                '}';
    }

    /**
     * Static, so it needs no enclosing LHistorialBillBean and can be built with new
     * LHistorialBillBean.Row().
     */
    public static class Row implements Serializable {

        private int zhangDanDM;
        /**
         * An int that reads 0 when unset, the same as a stored 0.
         */
        private int nianFen;
        private YongHu yongHu;
        private String zhangDanMC;
        private String zhangDanRQ;
        /**
         * The amount is kept as text and never parsed here, so arithmetic needs a conversion by
         * the caller, and malformed text only fails at that point.
         */
        private String zhangDanJE;
        private String haiKuanR;
        private String zhangDanSCSJ;
        /**
         * shiFouHK and haiKuanSJ are set separately; nothing keeps the flag and the time text
         * consistent with each other.
         */
        private boolean shiFouHK;
        private String haiKuanSJ;

        public int getZhangDanDM() {
            return zhangDanDM;
        }

        public void setZhangDanDM(int zhangDanDM) {
            this.zhangDanDM = zhangDanDM;
        }

        public int getNianFen() {
            return nianFen;
        }

        public void setNianFen(int nianFen) {
            this.nianFen = nianFen;
        }

        public YongHu getYongHu() {
            return yongHu;
        }

        public void setYongHu(YongHu yongHu) {
            this.yongHu = yongHu;
        }

        public String getZhangDanMC() {
            return zhangDanMC;
        }

        public void setZhangDanMC(String zhangDanMC) {
            this.zhangDanMC = zhangDanMC;
        }

        public String getZhangDanRQ() {
            return zhangDanRQ;
        }

        public void setZhangDanRQ(String zhangDanRQ) {
            this.zhangDanRQ = zhangDanRQ;
        }

        public String getZhangDanJE() {
            return zhangDanJE;
        }

        public void setZhangDanJE(String zhangDanJE) {
            this.zhangDanJE = zhangDanJE;
        }

        public String getHaiKuanR() {
            return haiKuanR;
        }

        public void setHaiKuanR(String haiKuanR) {
            this.haiKuanR = haiKuanR;
        }

        public String getZhangDanSCSJ() {
            return zhangDanSCSJ;
        }

        public void setZhangDanSCSJ(String zhangDanSCSJ) {
            this.zhangDanSCSJ = zhangDanSCSJ;
        }

        public boolean isShiFouHK() {
            return shiFouHK;
        }

        public void setShiFouHK(boolean shiFouHK) {
            this.shiFouHK = shiFouHK;
        }

        public String getHaiKuanSJ() {
            return haiKuanSJ;
        }

        public void setHaiKuanSJ(String haiKuanSJ) {
            this.haiKuanSJ = haiKuanSJ;
        }

        @Override
        public String toString() {
            return "Row{" +
                    "zhangDanDM=" + zhangDanDM +
                    ", nianFen=" + nianFen +
                    ", yongHu=" + yongHu +
                    ", zhangDanMC='" + zhangDanMC + '\'' +
                    ", zhangDanRQ='" + zhangDanRQ + '\'' +
                    ", zhangDanJE='" + zhangDanJE + '\'' +
                    ", haiKuanR='" + haiKuanR + '\'' +
                    ", zhangDanSCSJ='" + zhangDanSCSJ + '\'' +
                    ", shiFouHK=" + shiFouHK +
                    ", haiKuanSJ='" + haiKuanSJ + '\'' +
                    '}';
        }
    }

    /**
     * A different type from the YongHu in LMessageBean even though its fields match, so instances
     * cannot be passed where the other is expected.
     */
    public static class YongHu implements Serializable {

        private String yongHuMC;
        private String touXiang;
        private int yongHuDM;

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

        @Override
        public String toString() {
            return "YongHu{" +
                    "yongHuMC='" + yongHuMC + '\'' +
                    ", touXiang='" + touXiang + '\'' +
                    ", yongHuDM=" + yongHuDM +
                    '}';
        }
    }
}
