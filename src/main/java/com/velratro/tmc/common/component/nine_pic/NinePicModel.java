/*
 * Holds the settings for a picture grid and its list of BigPicActivity.Model items: whether items
 * can be managed, card corner radius and elevation, a cap on the count, a tClass reference, a
 * title and info text. Builder keeps the same fields with the same defaults, and build() copies
 * them in through the public setters. A built model and a no-arg model therefore differ only in
 * what the builder changed. No setter checks ranges or nulls, and any value can be replaced later.
 */
package com.velratro.tmc.common.component.nine_pic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class NinePicModel implements Serializable{
    /**
     * 是否可以管理
     */
    private boolean isManagement = false;
    /**
     * 圆角
     */
    private float cardRadius = 5;
    /**
     * 阴影
     */
    private float cardElevation = 3;
    /**
     * 最大数量
     */
    private int maxCount = 9;

    /**
     * Null until set, and gettClass refuses to return it while null.
     */
    private Class tClass;

    private String title;
    private String info;

    /**
     * Starts as an empty list, so getDatas returns an empty list, not null, until setDatas
     * replaces it.
     */
    private ArrayList<BigPicActivity.Model> datas = new ArrayList<>();



    public NinePicModel() {

    }

    /**
     * The order of these calls does not matter, since each setter only assigns its own field. The
     * datas list object the builder holds is stored as is, not copied.
     */
    private NinePicModel(Builder builder) {
        setManagement(builder.isManagement);
        setCardRadius(builder.cardRadius);
        setCardElevation(builder.cardElevation);
        setMaxCount(builder.maxCount);
        settClass(builder.tClass);
        setDatas(builder.datas);
        setTitle(builder.title);
        setInfo(builder.info);
    }

    public Class gettClass() {
        // Throws NullPointerException with this message if tClass was never set, so settClass or
        // Builder.setTClass must come before any read.
        return Objects.requireNonNull(tClass, "NinePicModel tClass Cant be null \n NinePicModel tClass 不能为空");
    }

    public void settClass(Class tClass) {
        this.tClass = tClass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    /**
     * Returns the stored list itself, so a caller's edits change this model's contents.
     */
    public ArrayList<BigPicActivity.Model> getDatas() {
        return datas;
    }

    /**
     * Keeps the given list reference as is, with no copy. The wildcard lets a list of any Model
     * subtype be passed.
     */
    public void setDatas(ArrayList<? extends BigPicActivity.Model> datas) {
        this.datas = (ArrayList<BigPicActivity.Model>) datas;
    }

    public boolean isManagement() {
        return isManagement;
    }

    public void setManagement(boolean management) {
        isManagement = management;
    }

    public float getCardRadius() {
        return cardRadius;
    }

    public void setCardRadius(float cardRadius) {
        this.cardRadius = cardRadius;
    }

    public float getCardElevation() {
        return cardElevation;
    }

    public void setCardElevation(float cardElevation) {
        this.cardElevation = cardElevation;
    }

    /**
     * Mirrors the model's defaults: not manageable, radius 5, elevation 3 and at most 9 items.
     * Each setter returns this so calls can be chained. build() may be called more than once, and
     * each call makes a new model that shares the same datas list.
     */
    public static final class Builder implements Serializable {
        /**
         * 是否可以管理
         */
        private boolean isManagement = false;
        /**
         * 圆角
         */
        private float cardRadius = 5;
        /**
         * 阴影
         */
        private float cardElevation = 3;
        /**
         * 最大数量
         */
        private int maxCount = 9;


        private Class tClass;


        private String title;
        private String info;
        private ArrayList<BigPicActivity.Model> datas = new ArrayList<>();

        public Builder() {
        }

        public Builder setIsManagement(boolean val) {
            isManagement = val;
            return this;
        }

        public Builder setCardRadius(float val) {
            cardRadius = val;
            return this;
        }

        public Builder setCardElevation(float val) {
            cardElevation = val;
            return this;
        }

        public Builder setMaxCount(int val) {
            maxCount = val;
            return this;
        }

        public Builder setTClass(Class tClass) {
            this.tClass = tClass;
            return this;
        }

        public Builder setDatas(ArrayList<? extends BigPicActivity.Model> datas) {
            this.datas = (ArrayList<BigPicActivity.Model>) datas;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInfo(String info) {
            this.info = info;
            return this;
        }

        public NinePicModel build() {
            return new NinePicModel(this);
        }
    }
}
