/*
 * Holds one bill's detail answer: a success flag, a message and a list of Row entries. Each entry
 * has four strings and a nested zhangDan typed as LHistorialBillBean.Row, the same row type that
 * LHistoricalBillActivity lists and opens by id.
 */
package net.my.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * Entries of one monthly bill.
 */
public class LBillDetailBean implements Serializable {
    private boolean success;
    private String msg;
    /**
     * Null unless the answer supplies it, because no empty list is preset; check before iterating.
     */
    private List<Row> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public static class Row implements Serializable {
        private String dingDanBH;
        private String jiZhangR;
        /**
         * Held as text, not as a number, so any sum over the entries has to parse each value
         * first.
         */
        private String jinE;
        private String shuoMing;
        /**
         * Shares its type with the historical bill rows, so any change to LHistorialBillBean.Row
         * also changes what is read here.
         */
        private LHistorialBillBean.Row zhangDan;

        public String getDingDanBH() {
            return dingDanBH;
        }

        public void setDingDanBH(String dingDanBH) {
            this.dingDanBH = dingDanBH;
        }

        public String getJiZhangR() {
            return jiZhangR;
        }

        public void setJiZhangR(String jiZhangR) {
            this.jiZhangR = jiZhangR;
        }

        public String getJinE() {
            return jinE;
        }

        public void setJinE(String jinE) {
            this.jinE = jinE;
        }

        public String getShuoMing() {
            return shuoMing;
        }

        public void setShuoMing(String shuoMing) {
            this.shuoMing = shuoMing;
        }

        public LHistorialBillBean.Row getZhangDan() {
            return zhangDan;
        }

        public void setZhangDan(LHistorialBillBean.Row zhangDan) {
            this.zhangDan = zhangDan;
        }
    }
}
