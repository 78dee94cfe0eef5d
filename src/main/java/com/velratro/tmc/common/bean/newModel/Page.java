package com.velratro.tmc.common.bean.newModel;

import java.util.List;

/**
 * A page of a paged list answer: its items and whether another page follows.
 */
public class Page<T> {

    private List<T> items;
    /**
     * False marks the last page. items stays null until set.
     */
    private boolean hasNext;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
