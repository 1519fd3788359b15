/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by any reachable
 * registry), written from the app's callers: one row of a BaseSectionQuickAdapter, either a head
 * row (isHeader, header text) or an item row holding t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
