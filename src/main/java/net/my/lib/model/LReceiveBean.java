/*
 * Holds the receivers answer: success, msg and rows. Each row gives a time string, a YongHu (a
 * name and a TuPian avatar) and a LingQuDD that wraps a DingDanZT holding one status name. Reading
 * a row's status walks getLingQuDD().getDingDanZT().getDingDanZTMC(), and any link in that chain
 * can be null when the answer leaves it out.
 */
package net.my.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * Who received the gifts of an order, and when.
 */
public class LReceiveBean implements Serializable {
    private boolean success;
    private String msg;
    /**
     * Null unless the answer supplies it; nothing presets an empty list.
     */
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private String lingQuSJ;
        /**
         * Null when the answer has no user object, so check it before reading the name or the
         * avatar.
         */
        private YongHu yongHu;
        private LingQuDD lingQuDD;

        public String getLingQuSJ() {
            return lingQuSJ;
        }

        public void setLingQuSJ(String lingQuSJ) {
            this.lingQuSJ = lingQuSJ;
        }

        public YongHu getYongHu() {
            return yongHu;
        }

        public void setYongHu(YongHu yongHu) {
            this.yongHu = yongHu;
        }

        public LingQuDD getLingQuDD() {
            return lingQuDD;
        }

        public void setLingQuDD(LingQuDD lingQuDD) {
            this.lingQuDD = lingQuDD;
        }
    }
    public static class YongHu implements Serializable {
        private String yongHuMC;
        /**
         * A nested picture object rather than a URL string; it stays null when absent.
         */
        private LProductDetailsBean.TuPian touXiang;

        public String getYongHuMC() {
            return yongHuMC;
        }

        public void setYongHuMC(String yongHuMC) {
            this.yongHuMC = yongHuMC;
        }

        public LProductDetailsBean.TuPian getTouXiang() {
            return touXiang;
        }

        public void setTouXiang(LProductDetailsBean.TuPian touXiang) {
            this.touXiang = touXiang;
        }
    }
    /**
     * Holds nothing but the status wrapper, mirroring how the answer nests the status.
     */
    public static class LingQuDD implements Serializable {
        private DingDanZT dingDanZT;

        public DingDanZT getDingDanZT() {
            return dingDanZT;
        }

        public void setDingDanZT(DingDanZT dingDanZT) {
            this.dingDanZT = dingDanZT;
        }
    }
    public static class DingDanZT implements Serializable {
        /**
         * The only leaf of the status chain: plain text, with no fixed set of values enforced
         * here.
         */
        private String dingDanZTMC;

        public String getDingDanZTMC() {
            return dingDanZTMC;
        }

        public void setDingDanZTMC(String dingDanZTMC) {
            this.dingDanZTMC = dingDanZTMC;
        }
    }
}
