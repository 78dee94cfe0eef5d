/*
 * Holds a travel policy as one raw text field plus a typed list of policy items, and each item is
 * a plain record of ints and strings. The two outer fields are independent, so setting
 * chailvcontent does not fill policycontent. Whatever parses the text must also call
 * setPolicycontent.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Flight travel policy. chailvcontent carries the policy items as a JSON array; policycontent is that
 * array once parsed.
 */
public class PlaneNewPolicyBean implements Serializable {
    private String chailvcontent;
    /**
     * This is null until it is set, and it is never compared with chailvcontent, so the two can
     * disagree.
     */
    private List<PolicyContent> policycontent;

    public String getChailvcontent() {
        return chailvcontent;
    }

    public void setChailvcontent(String chailvcontent) {
        this.chailvcontent = chailvcontent;
    }

    public List<PolicyContent> getPolicycontent() {
        return policycontent;
    }

    public void setPolicycontent(List<PolicyContent> policycontent) {
        this.policycontent = policycontent;
    }

    public static class PolicyContent implements Serializable {
        /**
         * Nothing checks that startMile is not above endMile. Both are ints that read 0 when
         * absent.
         */
        private int startMile;
        private int endMile;
        /**
         * These int codes default to 0 when the source leaves them out, so a 0 cannot be told
         * apart from a missing value.
         */
        private int flightlowtype;
        private int lowPriceMinute;
        private String cabin;
        private String discount;
        private String content;

        public int getStartMile() {
            return startMile;
        }

        public void setStartMile(int startMile) {
            this.startMile = startMile;
        }

        public int getEndMile() {
            return endMile;
        }

        public void setEndMile(int endMile) {
            this.endMile = endMile;
        }

        public int getFlightlowtype() {
            return flightlowtype;
        }

        public void setFlightlowtype(int flightlowtype) {
            this.flightlowtype = flightlowtype;
        }

        public int getLowPriceMinute() {
            return lowPriceMinute;
        }

        public void setLowPriceMinute(int lowPriceMinute) {
            this.lowPriceMinute = lowPriceMinute;
        }

        public String getCabin() {
            return cabin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
