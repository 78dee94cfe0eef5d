/*
 * Models one page of traveller-picker data: a list of ListBean entries and a hasNextPage flag the
 * caller reads to decide whether to ask for more. Each ListBean holds department rows and
 * employees as UserBean, in separate lists. A department row carries an id, a name, a staff count
 * and a hasChildDept flag. The classes only store what setters put in; they neither page nor walk
 * the department tree themselves.
 */
package com.velratro.tmc.common.bean;

import com.velratro.tmc.train.bean.UserBean;

import java.util.List;

/**
 * A page of the traveller picker (getPassengerAndDept): ListBean holds, for the department being
 * browsed, the departments under it and its employees; the company name heads the breadcrumb.
 */
public class PassengerNewBean {

    private List<ListBean> list;
    /**
     * Defaults to false, so a page built without setHasNextPage reads as the last one.
     */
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

        private String companyname;
        /**
         * Either list may be null when it was never set, so readers must check for null before
         * iterating.
         */
        private List<DepartmentBean> department;
        private List<UserBean> employee;

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public List<DepartmentBean> getDepartment() {
            return department;
        }

        public void setDepartment(List<DepartmentBean> department) {
            this.department = department;
        }

        public List<UserBean> getEmployee() {
            return employee;
        }

        public void setEmployee(List<UserBean> employee) {
            this.employee = employee;
        }

        public static class DepartmentBean {

            /**
             * The id and staffNum fields are primitive ints, so an unset value reads as 0 rather
             * than null.
             */
            private int id;
            private String name;
            private int staffNum;
            /**
             * Defaults to false when not set.
             */
            private boolean hasChildDept;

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

            public int getStaffNum() {
                return staffNum;
            }

            public void setStaffNum(int staffNum) {
                this.staffNum = staffNum;
            }

            public boolean isHasChildDept() {
                return hasChildDept;
            }

            public void setHasChildDept(boolean hasChildDept) {
                this.hasChildDept = hasChildDept;
            }
        }
    }
}
