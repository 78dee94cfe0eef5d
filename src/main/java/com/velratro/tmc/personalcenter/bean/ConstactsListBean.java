/*
 * Holds one page of contacts as UserBean entries, plus a flag for whether another page follows.
 * The nested ListBean is a separate row type with its own selection flag and is not the element
 * type of list.
 */
package com.velratro.tmc.personalcenter.bean;

import com.velratro.tmc.train.bean.UserBean;

import java.util.List;

/**
 * A page of the user's frequent contacts (getContactsList). ListBean is the short contact row of
 * the older contacts adapter.
 */
public class ConstactsListBean {

    /**
     * Null until set; there is no empty default.
     */
    private List<UserBean> list;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean hasNextPage;

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public static class ListBean {
        private String username;
        private String certno;
        private String mobile;
        /**
         * Selection state kept on the row itself; false until set.
         */
        private boolean checked;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCertno() {
            return certno;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
