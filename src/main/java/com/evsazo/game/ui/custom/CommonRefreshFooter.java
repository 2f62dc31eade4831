/*
 * Extends the library's classic load-more footer, adds a custom layout inside it, and replaces its
 * state-change and finish callbacks.
 */
package com.evsazo.game.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.evsazo.game.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 *  分页列表-查看更多-footer组件
 *
 */
public class CommonRefreshFooter extends ClassicsFooter {


    public CommonRefreshFooter(Context context) {
        this(context, null);
    }

    public CommonRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the extra layout as a child of this footer after the parent constructor has
        // built its own views.
        View.inflate(context, R.layout.enterprise_footer_view, this);
    }

    /**
     * Overrides without calling super, so the parent's reaction to refresh state changes does not
     * run.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Runs the parent's finish handling but discards its return value and returns 0.
        super.onFinish(layout, success);
        return 0;
    }
}
