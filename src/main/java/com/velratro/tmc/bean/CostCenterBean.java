/*
 * Serializable data holder for one page of cost centres. hasNextPage says whether another page
 * follows, and list holds code and name pairs, stored as given with no checks.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the company's cost centres.
 */
public class CostCenterBean implements Serializable {
    private boolean hasNextPage;
    /**
     * Null until setList is called. The list is stored as passed, so its runtime class and its
     * elements must be Serializable for the page to serialize.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
