/*
 * Serializable holder of one approval level and its approvers, with only getters and setters and
 * no logic. ShenpirensBean is a static nested class, so it serializes without an outer instance;
 * InfoConfirmApproveStateAdapter shows the name and mobile of these approvers, grouped by level.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One approval level offered for an order: its id and name, its approvers (shenpirens) and the
 * state of the level. check marks the level the user picked in a chooser list.
 */
public class ApproveLevelBean implements Serializable {
    private long id;
    private String name;
    private int status;
    /**
     * Primitive, so a level reads as unpicked until setCheck(true).
     */
    private boolean check;
    /**
     * Not initialised here, so it stays null until set.
     */
    private List<ShenpirensBean> shenpirens;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ShenpirensBean> getShenpirens() {
        return shenpirens;
    }

    public void setShenpirens(List<ShenpirensBean> shenpirens) {
        this.shenpirens = shenpirens;
    }

    /**
     * Static, so each approver is serialized on its own without dragging in a level.
     */
    public static class ShenpirensBean implements Serializable {
        private long id;
        private String name;
        private int level;
        private String mobile;
        /**
         * Kept, but the approval state adapter shows only the name and mobile.
         */
        private String email;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

}
