/*
 * Holds one list response whose rows are Row records, each with an int id, two String fields, a
 * creation-time String and a nested YongHu. Row and YongHu are static nested classes, so each can
 * be created without an outer instance. Data goes in through setters and out through getters and
 * toString, with no checking or conversion.
 */
package net.my.lib.model;

import java.util.List;

public class LMessageBean {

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
     * Null until setRows is called; getRows returns the same list object, so changes made through
     * it show up in this bean.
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
        // rows prints through List's toString, which calls Row.toString and then YongHu.toString,
        // so a row with only xiaoXiTZDM=3 set appears as [Row{xiaoXiTZDM=3, xiaoXiTZMC='null',
        // xiaoXiNR='null', yongHu=null, shengChengSJ='null'}].
        return "LMessageBean{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                ", totalCount=" + totalCount +
                ", results=" + results +
                ", rows=" + rows +
                '}';
    }

    /**
     * Static, so new LMessageBean.Row() works without an enclosing LMessageBean.
     */
    public static class Row {

        private int xiaoXiTZDM;
        private String xiaoXiTZMC;
        private String xiaoXiNR;
        private YongHu yongHu;
        /**
         * Kept as text and never parsed, so no ordering or time comparison happens in this class.
         */
        private String shengChengSJ;

        public int getXiaoXiTZDM() {
            return xiaoXiTZDM;
        }

        public void setXiaoXiTZDM(int xiaoXiTZDM) {
            this.xiaoXiTZDM = xiaoXiTZDM;
        }

        public String getXiaoXiTZMC() {
            return xiaoXiTZMC;
        }

        public void setXiaoXiTZMC(String xiaoXiTZMC) {
            this.xiaoXiTZMC = xiaoXiTZMC;
        }

        public String getXiaoXiNR() {
            return xiaoXiNR;
        }

        public void setXiaoXiNR(String xiaoXiNR) {
            this.xiaoXiNR = xiaoXiNR;
        }

        public YongHu getYongHu() {
            return yongHu;
        }

        public void setYongHu(YongHu yongHu) {
            this.yongHu = yongHu;
        }

        public String getShengChengSJ() {
            return shengChengSJ;
        }

        public void setShengChengSJ(String shengChengSJ) {
            this.shengChengSJ = shengChengSJ;
        }

        @Override
        public String toString() {
            return "Row{" +
                    "xiaoXiTZDM=" + xiaoXiTZDM +
                    ", xiaoXiTZMC='" + xiaoXiTZMC + '\'' +
                    ", xiaoXiNR='" + xiaoXiNR + '\'' +
                    ", yongHu=" + yongHu +
                    ", shengChengSJ='" + shengChengSJ + '\'' +
                    '}';
        }
    }

    /**
     * A separate type from the YongHu in LHistorialBillBean even though the fields match, so
     * instances cannot be exchanged between the two.
     */
    public static class YongHu {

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
            // With yongHuMC unset and yongHuDM=7, this returns YongHu{yongHuMC='null',
            // touXiang='null', yongHuDM=7}.
            return "YongHu{" +
                    "yongHuMC='" + yongHuMC + '\'' +
                    ", touXiang='" + touXiang + '\'' +
                    ", yongHuDM=" + yongHuDM +
                    '}';
        }
    }
}
