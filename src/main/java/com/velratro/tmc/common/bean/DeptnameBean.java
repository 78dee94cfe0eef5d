package com.velratro.tmc.common.bean;

/**
 * A department of the company's department tree (getDeptnameByCompany): the department (data),
 * the company name and how many departments are under it (num, 0 for a leaf).
 */
public class DeptnameBean {

    private String companyname;
    /**
     * With num 0, DeptnameAdapter hides the count and the arrow.
     */
    private int num;
    private DataBean data;

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * checked drives the check icon of the department's row in DeptnameAdapter.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
