// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout, not served): gives TagFlowLayout
// one view per item, holds the positions to show selected, and hears selection changes.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> selectedList = new LinkedHashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void setSelectedList(int... positions) {
        selectedList.clear();
        for (int position : positions) selectedList.add(position);
        if (layout != null) layout.applySelection(selectedList);
    }
}
