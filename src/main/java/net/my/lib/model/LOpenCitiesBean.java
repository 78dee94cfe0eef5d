/*
 * Holds the open-city answer: success, msg and a rows list of RowsBean. Each row pairs the city
 * strings with a sales count and two pictures, both typed LProductDetailsBean.ChengShiMXP. The
 * rows list starts as an empty ArrayList, so code that walks it before an answer arrives sees no
 * cities instead of null.
 */
package net.my.lib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cities where the gift service is open, with the picture and colour of each city page.
 */
public class LOpenCitiesBean implements Serializable {
    private boolean success;
    private String msg;
    /** Empty until the cities are loaded (a location fix may ask for them before that). */
    private List<RowsBean> rows = new ArrayList<>();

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

    /**
     * Replaces the list object rather than filling the preset one, so a reference taken from
     * getRows earlier keeps the old list. Passing null brings back the null case that the preset
     * avoids.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private String chengShiDM;
        private String chengShiMC;
        private String guoBiaoM;
        private String chengShiBJS;
        /**
         * A primitive int, so a row without this key reads 0, not null.
         */
        private int xiaoLiang;
        /**
         * Has the same type as chengShiMXP, so both pictures are read the same way.
         */
        private LProductDetailsBean.ChengShiMXP chengShiBJT;
        private LProductDetailsBean.ChengShiMXP chengShiMXP;

        public String getChengShiDM() {
            return chengShiDM;
        }

        public void setChengShiDM(String chengShiDM) {
            this.chengShiDM = chengShiDM;
        }

        public String getChengShiMC() {
            return chengShiMC;
        }

        public void setChengShiMC(String chengShiMC) {
            this.chengShiMC = chengShiMC;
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

        public int getXiaoLiang() {
            return xiaoLiang;
        }

        public void setXiaoLiang(int xiaoLiang) {
            this.xiaoLiang = xiaoLiang;
        }

        public LProductDetailsBean.ChengShiMXP getChengShiBJT() {
            return chengShiBJT;
        }

        public void setChengShiBJT(LProductDetailsBean.ChengShiMXP chengShiBJT) {
            this.chengShiBJT = chengShiBJT;
        }

        public LProductDetailsBean.ChengShiMXP getChengShiMXP() {
            return chengShiMXP;
        }

        public void setChengShiMXP(LProductDetailsBean.ChengShiMXP chengShiMXP) {
            this.chengShiMXP = chengShiMXP;
        }
    }
}
