/*
 * Stops an AppBarLayout from collapsing through nested scrolling when the list's content fits
 * below the app bar. onStartNestedScroll passes the gesture to the default behavior only when
 * canScroll finds the content taller than the space left under the app bar. recyclerView must be
 * assigned before scrolling begins; a null appBarLayout counts as height 0.
 */
package com.evsazo.game.ui.custom.behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutNoEmptyScrollBehavior extends AppBarLayout.Behavior {

    public RecyclerView recyclerView;
    public AppBarLayout appBarLayout;

    public boolean canScroll(RecyclerView recyclerView){
        int top = recyclerView.getHeight();
        int bottom = appBarLayout != null ? appBarLayout.getHeight() : 0;
        // For a list 1000 px high under a 200 px app bar, a scroll range of 700 is not greater
        // than 800, so nested scrolling is refused.
        return recyclerView.computeVerticalScrollRange() > top - bottom;
    }
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        if(canScroll(recyclerView)){
            return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
        }
        return false;
    }
}
