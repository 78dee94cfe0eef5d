/*
 * Holds a city list answer: a success flag and a list of RowsBean rows, each carrying the three
 * city strings chengShiDM, chengShiMC and guoBiaoM. The setters store what they are given without
 * any checks.
 */
package net.my.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * Domestic cities of the gift service.
 */
public class GnCityBean implements Serializable {
    private boolean success;
    /**
     * Null until set: unlike LOpenCitiesBean, no empty list is preset here, so a caller must check
     * for null before walking the rows.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private String chengShiDM;
        private String chengShiMC;
        /**
         * A String, so a code made of digits keeps any leading zeros.
         */
        private String guoBiaoM;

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
    }
}
