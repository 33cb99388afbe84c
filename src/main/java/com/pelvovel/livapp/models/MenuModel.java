/*
 * Mutable record for one menu entry, filled through the constructor and read through its public
 * fields; nothing here validates or defaults them.
 */
package com.pelvovel.livapp.models;

public class MenuModel {

    public String menuName, url;
    public int mIntIcon, mIntItemPosition;
    public boolean isGroup, hasChildren;

    /**
     * The two flags come before url in the argument list and the position goes last, so call sites
     * must pass them in this order.
     */
    public MenuModel(String menuName, int intIcon, boolean isGroup, boolean hasChildren, String url, int mIntItemPosition) {

        this.menuName = menuName;
        this.mIntIcon = intIcon;
        this.url = url;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
        this.mIntItemPosition = mIntItemPosition;
    }
}
