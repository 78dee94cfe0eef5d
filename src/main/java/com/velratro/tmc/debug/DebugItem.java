package com.velratro.tmc.debug;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ExpandHelper;

/**
 * An expandable row of the debug tools: its name, and the rows (pages to open, settings) that the
 * ExpandHelper inserts under it while it is expanded.
 */
public class DebugItem implements ExpandHelper.IExpandBase<Object> {

    private String name;
    /**
     * Holds a copy, so later changes to the list passed in don't reach it. A null list gives no
     * children.
     */
    private ArrayList<Object> children = new ArrayList<>();
    private boolean expand = false;

    public DebugItem(String name, List<?> children) {
        this.name = name;
        if (children != null) this.children.addAll(children);
    }

    public String getName() {
        return name;
    }

    @Override
    public ArrayList<Object> getChildren() {
        return children;
    }

    @Override
    public boolean isExpand() {
        return expand;
    }

    @Override
    public boolean expand() {
        expand = true;
        return expand;
    }

    @Override
    public boolean unExpand() {
        expand = false;
        return expand;
    }
}
