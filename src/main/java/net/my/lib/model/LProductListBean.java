/*
 * Holds a product list answer: success, msg, a total count and rows of RowsBean. Each row is a
 * product with an int id, a name, a subtitle, a double price and two nested objects whose types
 * come from LProductDetailsBean. Because the list rows reuse those nested types, any change to
 * LProductDetailsBean.ChengShi or ShouTu reaches both answers.
 */
package net.my.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * Products of a city of the gift service.
 */
public class LProductListBean implements Serializable {
    private boolean success;
    private String msg;
    /**
     * Separate from rows.size(): it is whatever the answer states, and it reads 0 when the key is
     * absent.
     */
    private int total;
    private List<RowsBean> rows;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        /**
         * An int; LProductDetailsActivity reads its "id" extra with getIntExtra and filters on
         * shangPinDM, so the id has to travel as an int or that screen falls back to 0.
         */
        private int shangPinDM;
        private String shangPinMC;
        private String fuBiaoT;
        /**
         * A primitive double, so a row without a price reads 0.0.
         */
        private double jiaGe;
        private LProductDetailsBean.ChengShi chengShi;
        private LProductDetailsBean.ShouTu shouTu;

        public int getShangPinDM() {
            return shangPinDM;
        }

        public void setShangPinDM(int shangPinDM) {
            this.shangPinDM = shangPinDM;
        }

        public String getShangPinMC() {
            return shangPinMC;
        }

        public void setShangPinMC(String shangPinMC) {
            this.shangPinMC = shangPinMC;
        }

        public String getFuBiaoT() {
            return fuBiaoT;
        }

        public void setFuBiaoT(String fuBiaoT) {
            this.fuBiaoT = fuBiaoT;
        }

        public double getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(double jiaGe) {
            this.jiaGe = jiaGe;
        }

        public LProductDetailsBean.ChengShi getChengShi() {
            return chengShi;
        }

        public void setChengShi(LProductDetailsBean.ChengShi chengShi) {
            this.chengShi = chengShi;
        }

        public LProductDetailsBean.ShouTu getShouTu() {
            return shouTu;
        }

        public void setShouTu(LProductDetailsBean.ShouTu shouTu) {
            this.shouTu = shouTu;
        }
    }
}
