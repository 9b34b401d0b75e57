/*
 * Holds the list behind an adapter and ignores null arguments: a null list keeps the current one,
 * and null items are never added or set. setItems adopts the caller's list itself, so both sides
 * share later changes.
 */
package com.github.melreria.qrscanner.adapter;

import java.util.ArrayList;
import java.util.List;

public class ItemStore<T> {

    protected List<T> items;

    public ItemStore() {
        this.items = new ArrayList<>();
    }

    public void setItems(List<T> items) {
        if (items != null) {
            this.items = items;
        }
    }

    public void add(T item) {
        if (item != null) {
            this.items.add(item);
        }
    }

    public void addAll(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItemAt(int index, T item) {
        if (item != null) {
            this.items.set(index, item);
        }
    }

    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }
    }
}
