/*
 * Measures a staggered grid so its RecyclerView can wrap its content when the parent does not give
 * both an exact width and an exact height. onMeasure walks the adapter positions and measures each
 * one through measureChildForSize. It keeps the latest child size in tempSize and per-item heights
 * in itemSizes, then packs the heights into spans shortest-first. The measured dimension comes
 * from the tallest span or row plus padding. tempSize is shared state: initTempSizes seeds it
 * once, every measured child overwrites it, and setOrientation clears it so the next pass seeds it
 * again.
 */
package com.evsazo.game.community.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

/**
 * Staggered grid layout manager that measures its children so it can wrap its content
 * when a dimension is not fixed.
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Cached reflective Field, looked up on the first call to markLayoutParamsInvalid and then
     * shared by every instance.
     */
    public static Field layoutParamsField;
    /**
     * Static, so once disableReflection sets it false, markLayoutParamsInvalid returns at once for
     * every instance; nothing shown sets it back to true.
     */
    public static boolean fieldAccessEnabled = true;

    /**
     * Copied from getSpanCount in every onMeasure pass that does not take the exact-size shortcut;
     * the span totals array is sized from it.
     */
    public int spanCount = 0;
    /**
     * When true, onMeasure measures no children and records the current tempSize for every item
     * instead.
     */
    public boolean layoutFrozen;

    /**
     * Size of the latest measured child, index 0 width and index 1 height, both including margins
     * and decorations; it is also the fallback size for any item that is not measured.
     */
    public final int[] tempSize = new int[2];

    /**
     * Seed size along the scroll axis, used by initTempSizes before any child has been measured.
     */
    public int defaultSize = 100;

    /**
     * Per-position heights from the latest onMeasure, reallocated each pass with one slot per
     * adapter item; slots the loop does not write stay 0.
     */
    public int[] itemSizes;

    public final Rect decorInsets = new Rect();

    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Sets the layout params' hidden flag mInsetsDirty through reflection; reflection is turned off after the first failure.
    public static void markLayoutParamsInvalid(RecyclerView.LayoutParams lp) {
        if (!fieldAccessEnabled) {
            return;
        }
        try {
            if (layoutParamsField == null) {
                // The lookup runs only while the cache is empty; later calls reuse the cached
                // Field.
                layoutParamsField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                layoutParamsField.setAccessible(true);
            }
            layoutParamsField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }

    public static int unspecifiedMeasureSpec() {
        // UNSPECIFIED mode with size 0 puts no limit on the child along that axis.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public static void disableReflection() {
        fieldAccessEnabled = false;
    }

    public final void initTempSizes(int parentWidth, int parentHeight, boolean orientVert) {
        // Seeds only when both entries are 0, which is before the first measure or right after
        // setOrientation cleared them; otherwise the last measured size is kept. Example: vertical
        // with a parent width of 1080 gives {1080, 100}.
        if (tempSize[0] != 0 || tempSize[1] != 0) {
            return;
        }
        if (orientVert) {
            tempSize[0] = parentWidth;
            tempSize[1] = defaultSize;
        } else {
            tempSize[0] = defaultSize;
            tempSize[1] = parentHeight;
        }
    }

    /**
     * Does nothing, so items routed here keep the previous item's size in tempSize.
     */
    public final void layoutUnmeasuredItem(int pos) {
    }

    public final void measureChildForSize(RecyclerView.Recycler recycler, int pos,
                                          int parentWidthSpec, int parentHeightSpec,
                                          int[] out) {
        View v;
        try {
            // If the recycler cannot supply this position, the method returns without writing out,
            // so the caller keeps the previous size.
            v = recycler.getViewForPosition(pos);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();

        int wPad = getPaddingLeft() + getPaddingRight();
        int hPad = getPaddingTop() + getPaddingBottom();
        int wMar = lp.leftMargin + lp.rightMargin;
        int hMar = lp.topMargin + lp.bottomMargin;
        // Marking the insets dirty before calculateItemDecorationsForChild makes RecyclerView
        // compute this view's decoration insets afresh instead of reading a cached value.
        markLayoutParamsInvalid(lp);

        calculateItemDecorationsForChild(v, decorInsets);

        int wDec = getRightDecorationWidth(v) + getLeftDecorationWidth(v);
        int hDec = getTopDecorationHeight(v) + getBottomDecorationHeight(v);

        // This four-argument overload takes a parent size, not a spec. On an axis the layout
        // scrolls, a child without a fixed dimension gets an unspecified spec. On the other axis
        // it is bounded by the parent size minus padding, margins and decorations.
        int pWSpec = getChildMeasureSpec(parentWidthSpec, wPad + wMar + wDec, lp.width, canScrollHorizontally());
        int pHSpec = getChildMeasureSpec(parentHeightSpec, hPad + hMar + hDec, lp.height, canScrollVertically());

        v.measure(pWSpec, pHSpec);

        // Decorated size plus margins; for example, a decorated width of 200 with 8 px side
        // margins gives 216.
        out[0] = getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
        out[1] = getDecoratedMeasuredHeight(v) + lp.bottomMargin + lp.topMargin;

        markLayoutParamsInvalid(lp);
        recycler.recycleView(v);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean widthDefined = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean heightDefined = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean widthFixed = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightFixed = heightMode == View.MeasureSpec.EXACTLY;

        int zeroSpec = unspecifiedMeasureSpec();

        // With both dimensions exact there is nothing to wrap, so the superclass measurement is
        // used unchanged.
        if (widthFixed && heightFixed) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean orientVert = getOrientation() == VERTICAL;

        initTempSizes(widthSize, heightSize, orientVert);

        recycler.clear();
        final int stateItemCount = state.getItemCount();
        final int adapterItemCount = getItemCount();
        itemSizes = new int[adapterItemCount];

        int totalPrimarySize = 0;
        int topItemSize = 0;

        for (int i = 0; i < adapterItemCount; i++) {
            if (orientVert) {
                if (!layoutFrozen) {
                    if (i < stateItemCount) {
                        // Vertical grids measure against the parent width with no height limit, so
                        // tempSize[1] becomes the item's natural height.
                        measureChildForSize(recycler, i, widthSize, zeroSpec, tempSize);
                    } else {
                        layoutUnmeasuredItem(i);
                    }
                }
                itemSizes[i] = tempSize[1];
                // Only the first item's width counts as the content width of a vertical grid.
                if (i == 0) totalPrimarySize = tempSize[0];
                if (heightDefined && topItemSize >= heightSize) break;
            } else {
                if (!layoutFrozen) {
                    if (i < stateItemCount) {
                        measureChildForSize(recycler, i, zeroSpec, heightSize, tempSize);
                    } else {
                        layoutUnmeasuredItem(i);
                    }
                }
                // Horizontal grids add widths along the row and track the tallest item. Measuring
                // stops once the total reaches a defined width; for example, widths of 300 each
                // against AT_MOST 800 stop after the third item at 900.
                totalPrimarySize += tempSize[0];
                if (tempSize[1] > topItemSize) topItemSize = tempSize[1];
                if (widthDefined && totalPrimarySize >= widthSize) break;
            }
        }

        spanCount = getSpanCount();
        // Distribute item heights over the spans, always adding to the shortest one.
        final int[] spanSizes = new int[spanCount];
        for (int i = 0; i < adapterItemCount; i++) {
            int span = i % spanCount;

            // The first spanCount items fill one span each, in order. Later items join the lowest
            // span, with ties going to the lowest index because the comparison is strict. Example
            // with 2 spans and heights 100, 300, 150: the spans become 100 and 300, then 150 joins
            // span 0, giving 250 and 300.
            if (i < spanCount) {
                spanSizes[span] += itemSizes[i];
            } else {
                if (span < spanCount) {
                    int minSize = spanSizes[0];
                    int minSpan = 0;
                    for (int k = 0; k < spanCount; k++) {
                        if (minSize > spanSizes[k]) {
                            minSpan = k;
                            minSize = spanSizes[k];
                        }
                    }
                    spanSizes[minSpan] += itemSizes[i];
                }
            }
        }

        // Sort descending so the tallest span comes first.
        for (int i = 0; i < spanCount; i++) {
            for (int j = 0; j < spanCount - i - 1; j++) {
                final int a = spanSizes[j];
                final int b = spanSizes[j + 1];
                if (a < b) {
                    spanSizes[j] = b;
                    spanSizes[j + 1] = a;
                }
            }
        }
        // Only the largest total is used, and it becomes the content height of a vertical grid.
        int maxSize = spanSizes[0];
        // Horizontal: each span is a row of the same height, so the rows take the tallest item's height each.
        if (!orientVert) maxSize = topItemSize * spanCount;

        int width;
        int height;
        if (widthFixed) {
            width = widthSize;
        } else {
            // For a width that is not exact, the content width plus horizontal padding is capped
            // by an AT_MOST limit. For example, content 900 with padding 20 and 20 against AT_MOST
            // 800 gives 800, while UNSPECIFIED keeps 940.
            totalPrimarySize += getPaddingLeft() + getPaddingRight();
            width = !widthDefined ? totalPrimarySize : Math.min(totalPrimarySize, widthSize);
        }

        if (heightFixed) {
            height = heightSize;
        } else {
            maxSize += getPaddingTop() + getPaddingBottom();
            height = !heightDefined ? maxSize : Math.min(maxSize, heightSize);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void setOrientation(int orientation) {
        // May be called from the super constructor before the fields are initialized.
        if (tempSize != null && getOrientation() != orientation) {
            // Clearing both entries lets the next onMeasure reseed them for the new axis through
            // initTempSizes.
            tempSize[0] = 0;
            tempSize[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
