/*
 * Describes one group of a filter: a titleType string, a key, start and end ints, and a list of
 * entries. Each entry has an id, two names, a code, a facility number and a checked flag. Only
 * showName holds logic; everything else is a plain accessor. Nothing recomputes start and end when
 * lists changes, so keeping them consistent is up to the caller.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the hotel brand/facility filter: its kind (titleType) and its entries; start, end
 * and key record where the entries sit in the filter's content list.
 */
public class HotelNewFileBean implements Serializable {
    private String titleType;
    /**
     * start and end are primitive ints and read 0 when unset; nothing here checks that start is
     * not above end or that they agree with lists.size().
     */
    private int start;
    private int end;
    private String key;
    private List<HotelNewBrandBean> lists;

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<HotelNewBrandBean> getLists() {
        return lists;
    }

    public void setLists(List<HotelNewBrandBean> lists) {
        this.lists = lists;
    }

    public static class HotelNewBrandBean implements Serializable {
        private String id;
        private String name;
        private String nameCn;
        private String otherfilterCode;
        /**
         * facilityNo is a primitive int, so an unset value reads as 0.
         */
        private int facilityNo;
        private boolean checked;

        /**
         * Text of the entry in the filter: the Chinese name when there is one.
         */
        public String showName() {
            // An empty nameCn falls back just like a null one: nameCn "" with name "X" gives "X".
            // If nameCn is empty and name is null, the result is null.
            return nameCn != null && !nameCn.isEmpty() ? nameCn : name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getOtherfilterCode() {
            return otherfilterCode;
        }

        public void setOtherfilterCode(String otherfilterCode) {
            this.otherfilterCode = otherfilterCode;
        }

        public int getFacilityNo() {
            return facilityNo;
        }

        public void setFacilityNo(int facilityNo) {
            this.facilityNo = facilityNo;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
