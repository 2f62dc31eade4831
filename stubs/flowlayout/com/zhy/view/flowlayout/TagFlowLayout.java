// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout, not served): shows the
// adapter's tags in rows, and a tap selects or unselects a tag within the maximum count (with a
// maximum of 1 the new tag replaces the old one; with "no cancel" a selected tag stays selected).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private int maxSelectCount = -1;
    private boolean noCancel;

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * attrs go only to the ViewGroup, so max_select in XML is ignored here; the library's
     * TagFlowLayout reads it, this stub only setMaxSelectCount.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter's view itself becomes the child, where the library wraps each in a
            // TagView.
            addView(tagView(adapter, i));
            int position = i;
            getChildAt(i).setOnClickListener(v -> onTagClick(position));
        }
        applySelection(adapter.selectedList);
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setNoCancel(boolean noCancel) {
        this.noCancel = noCancel;
    }

    void applySelection(Set<Integer> positions) {
        for (Integer position : new LinkedHashSet<>(selected)) {
            if (!positions.contains(position)) setSelected(position, false);
        }
        for (Integer position : positions) {
            if (position < getChildCount() && !selected.contains(position)) setSelected(position, true);
        }
    }

    private void onTagClick(int position) {
        if (selected.contains(position)) {
            if (!noCancel) setSelected(position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            setSelected(selected.iterator().next(), false);
            setSelected(position, true);
        } else if (maxSelectCount <= 0 || selected.size() < maxSelectCount) {
            setSelected(position, true);
        }
    }

    private void setSelected(int position, boolean select) {
        View view = getChildAt(position);
        view.setSelected(select);
        if (select) {
            selected.add(position);
            adapter.onSelected(position, view);
        } else {
            selected.remove(position);
            adapter.unSelected(position, view);
        }
    }
}
