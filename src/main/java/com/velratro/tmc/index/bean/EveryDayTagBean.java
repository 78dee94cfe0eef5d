package com.velratro.tmc.index.bean;

/**
 * The day's travel card (每日好游票) shown in the share dialog: its picture, its text and the day
 * it is for ("yyyy-MM-dd").
 */
public class EveryDayTagBean {

    private String imgUrl;
    private String content;
    private String tagDate;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTagDate() {
        return tagDate;
    }

    public void setTagDate(String tagDate) {
        this.tagDate = tagDate;
    }

    /**
     * The day of the month of tagDate, e.g. "12" for "2020-05-12"; "" without a date.
     */
    public String getDayTagDay() {
        // Only the length is checked. "2020-05-12 08:00" still gives "12".
        if (tagDate == null || tagDate.length() < 10) return "";
        return tagDate.substring(8, 10);
    }

    /**
     * The year and month of tagDate, e.g. "2020.05" for "2020-05-12"; "" without a date.
     */
    public String getDayMonth() {
        // Seven characters are enough: "2020-05" alone gives "2020.05".
        if (tagDate == null || tagDate.length() < 7) return "";
        return tagDate.substring(0, 4) + "." + tagDate.substring(5, 7);
    }
}
