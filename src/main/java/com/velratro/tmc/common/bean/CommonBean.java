/*
 * Base request bean that pre-fills the logged-in user's id and company id from the user object
 * saved through SpUtil, so subclasses carry them without setting them.
 */
package com.velratro.tmc.common.bean;

import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;

import java.io.Serializable;

public class CommonBean implements Serializable {

    private static final long serialVersionUID = -314617159352558455L;
    protected String loginuserid;// 用户id
    protected String cid;// 企业id

    public CommonBean() {
        super();
        // If no user is saved, both ids stay null; a later login does not update beans that were
        // already built.
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        if (user != null) {
            this.loginuserid = String.valueOf(user.getId());
            this.cid = String.valueOf(user.getCompanyid());
        }
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }


}
