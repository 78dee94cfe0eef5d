/*
 * A holder for one page of application numbers, plus a hasNextPage flag that says whether another
 * page exists. It has no logic: each getter returns what its setter stored.
 */
package com.velratro.tmc.common.bean;

import java.util.List;

/**
 * The trip application numbers a booking can use (getApplyNoList). ListBean is one application:
 * its number and travel reason.
 */
public class ApplyNoBean {

    /**
     * Holds the entries of this page in the order received. When hasNextPage is false, this is the
     * last page.
     */
    private List<ListBean> list;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public static class ListBean {

        private String no;
        private String reason;
        /**
         * fromdate and backdate are kept as the strings received, and nothing here parses or
         * checks them.
         */
        private String fromdate;
        private String backdate;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getFromdate() {
            return fromdate;
        }

        public void setFromdate(String fromdate) {
            this.fromdate = fromdate;
        }

        public String getBackdate() {
            return backdate;
        }

        public void setBackdate(String backdate) {
            this.backdate = backdate;
        }
    }
}
