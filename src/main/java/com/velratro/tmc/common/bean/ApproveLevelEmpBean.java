package com.velratro.tmc.common.bean;

import com.velratro.tmc.train.bean.ApproveLevelBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the approval flows an employee can be given (getEmpApproveLevel). ListBean is one
 * flow: its name, its approvers level by level (shenpirens) and whether it is picked. Flows are
 * the same flow when their ids are equal.
 */
public class ApproveLevelEmpBean {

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

    public static class ListBean implements Serializable {

        private long id;
        private String name;
        /**
         * checked is part of the serialized flow, so a picked state survives passing the bean
         * along.
         */
        private boolean checked;
        private List<ApproveLevelBean.ShenpirensBean> shenpirens;

        /**
         * Only the id counts for equality. Name, checked state and approvers are ignored, so
         * contains and indexOf find a flow even in a copy from another page.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ListBean)) return false;
            return id == ((ListBean) o).id;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id the same way as Long.hashCode, so equal ids give equal hashes.
            return (int) (id ^ (id >>> 32));
        }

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<ApproveLevelBean.ShenpirensBean> getShenpirens() {
            return shenpirens;
        }

        public void setShenpirens(List<ApproveLevelBean.ShenpirensBean> shenpirens) {
            this.shenpirens = shenpirens;
        }
    }
}
