package com.velratro.tmc.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable row of the debug tools: its name, and the rows (pages to open, settings) shown
 * under it while it is expanded.
 */
public class DebugItem {

    private String name;
    private List<?> children;
    private boolean expand = false;

    public DebugItem(String name, List<?> children) {
        this.name = name;
        this.children = children == null ? new ArrayList<>() : children;
    }

    public String getName() {
        return name;
    }

    public List<?> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
