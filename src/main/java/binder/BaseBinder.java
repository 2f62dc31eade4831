package binder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a {@link recycler.BinderAdapter}: its view type, layout, holder and binding. The binders
 * name the layout, holder and binding methods in several ways; each name below hands on to the next,
 * so a binder overrides whichever one it uses.
 */
public abstract class BaseBinder<V extends ViewType> {
    private final V viewType;

    public BaseBinder(V viewType) {
        this.viewType = viewType;
    }

    public V getViewType() {
        return viewType;
    }

    public int getLayoutId() {
        return layoutId();
    }

    public int layoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return layoutResId();
    }

    public int layoutResId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    public RecyclerView.ViewHolder createViewHolder(View view) {
        return onCreateViewHolder(view);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public RecyclerView.ViewHolder createHolder(View view) {
        throw new IllegalStateException(getClass().getName() + " makes no holder");
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder, position);
    }

    public void bind(RecyclerView.ViewHolder holder, int position) {
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
