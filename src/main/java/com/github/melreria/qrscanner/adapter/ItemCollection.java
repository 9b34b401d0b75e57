/*
 * Contract the list adapters implement so callers can replace, read, extend and edit their items.
 */
package com.github.melreria.qrscanner.adapter;

import java.util.List;

public interface ItemCollection<T> {

    public void setItems(List<T> items);

    public List<T> getItems();

    public void addAll(List<T> items);

    public void setItemAt(int index, T item);

    void clear();

    void add(T item);
}
