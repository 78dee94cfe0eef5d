/*
 * Holds one approval rule with a nested list of approver entries, each carrying its own level and
 * status. Two maps keyed by level exist. getShenpiMap rebuilds its grouping from shenpirens on
 * every call, while newMap is a separate map that this class never fills itself. Both are
 * TreeMaps, so iteration follows the numeric order of the keys.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One approval rule that can be chosen for an order: its id and name, its approvers (shenpirens,
 * each with its level) and whether it is the chosen one. newMap is filled by the adapters that
 * list approvers by level.
 */
public class HotelNewApprovePsgsBean implements Serializable {
    private long id;
    private String name;
    private int level;
    private boolean check;
    private List<ShenpirensBean> shenpirens;

    /**
     * transient keeps newMap out of Java serialization, and field initializers are not rerun on
     * deserialization, so the field comes back null; getNewMap recreates it lazily for that case.
     */
    private transient Map<Integer, List<ShenpirensBean>> newMap = new TreeMap<>();

    public Map<Integer, List<ShenpirensBean>> getNewMap() {
        if (newMap == null) newMap = new TreeMap<>();
        return newMap;
    }

    /**
     * The approvers grouped by level, lowest level first.
     */
    public Map<Integer, List<ShenpirensBean>> getShenpiMap() {
        // A new map is built on each call, so edits to the result are not kept and do not touch
        // shenpirens; a null list gives an empty map. Example: approvers a, b, c at levels 2, 1, 2
        // give {1=[b], 2=[a, c]}, and each list keeps the input order.
        Map<Integer, List<ShenpirensBean>> map = new TreeMap<>();
        if (shenpirens == null) return map;
        for (ShenpirensBean bean : shenpirens) {
            // The int level is autoboxed to the Integer key; a null from get means the level is
            // new and a list is started for it.
            List<ShenpirensBean> list = map.get(bean.getLevel());
            if (list == null) {
                list = new ArrayList<>();
                map.put(bean.getLevel(), list);
            }
            list.add(bean);
        }
        return map;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public static class ShenpirensBean implements Serializable {
        private long id;
        private String name;
        private String mobile;
        private int level;
        private int status;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
