/*
 * Extends CustomerReq with a numeric id, a link id, a certificate list and two lookups that
 * override inherited data. getCertno and getMobile prefer the values set on this class and fall
 * back to inherited getters when those values are null or empty. CertListBean is a plain
 * serializable holder for one certificate entry.
 */
package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomerReqModel extends CustomerReq implements Serializable {
    private static final long serialVersionUID = 8777706651150174415L;
    private int id;

    public String getCommonLinkId() {
        return commonLinkId;
    }

    public void setCommonLinkId(String commonLinkId) {
        this.commonLinkId = commonLinkId;
    }

    private String commonLinkId;

    @Override
    public String toString() {
        // Prints only commonLinkId; inherited and other fields are left out.
        return "CustomerReqModel{" +
                "commonLinkId='" + commonLinkId + '\'' +
                '}';
    }

    public Integer getF() {
        return f;
    }

    public void setF(Integer f) {
        this.f = f;
    }

    private Integer f;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * StringUtils.isEmpty is true for null and zero-length strings but not for whitespace. So a
     * certno of " " is returned as is rather than falling back to getCertNo().
     */
    public String getCertno() {
        if (StringUtils.isEmpty(certno)) {
            return getCertNo();
        }
        return certno;
    }

    public void setCertno(String certno) {
        this.certno = certno;
    }

    /**
     * Same fallback rule as getCertno, but reading the inherited getPhone() instead.
     */
    public String getMobile() {
        if (StringUtils.isEmpty(mobile)) {
            return getPhone();
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<CertListBean> getCertlist() {
        return certlist;
    }

    public void setCertlist(List<CertListBean> certlist) {
        this.certlist = certlist;
    }

    private String mobile;
    private String certno;
    private List<CertListBean> certlist;


    public static class CertListBean implements Serializable {
        public String getCerttype() {
            return certtype;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }

        private String certtype;

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getsCertificate() {
            return sCertificate;
        }

        public void setsCertificate(String sCertificate) {
            this.sCertificate = sCertificate;
        }

        private String certificate;
        private String sCertificate;

    }
}
