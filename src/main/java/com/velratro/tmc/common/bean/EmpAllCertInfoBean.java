/*
 * Holds a list of certificate kinds, each a key paired with a display name, as plain getters and
 * setters with no logic.
 */
package com.velratro.tmc.common.bean;

import java.util.List;

/**
 * The certificate kinds a company allows; CertModelListBean is one kind, listed by its name.
 */
public class EmpAllCertInfoBean {

    /**
     * Null until setCertModelList is called; the getter returns the same list object that was set,
     * so changes a caller makes to it show here.
     */
    private List<CertModelListBean> certModelList;

    public List<CertModelListBean> getCertModelList() {
        return certModelList;
    }

    public void setCertModelList(List<CertModelListBean> certModelList) {
        this.certModelList = certModelList;
    }

    public static class CertModelListBean {

        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
