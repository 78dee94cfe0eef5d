package com.velratro.tmc.personalcenter.bean;

/**
 * The 12306 account bound to an employee: the account name and its password.
 */
public class Train12306AccountBean {

    /**
     * Not Serializable, unlike CrmAppform, so it cannot go into an Intent as a Serializable extra.
     */
    private String account;
    private String pass;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
