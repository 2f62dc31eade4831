/*
 * Builds a horizontally scrolling row of text tabs from a list of titles and styles whichever one
 * is selected. Every constructor ends in init, which creates the inner LinearLayout, reads the
 * styled attributes into public fields, and sets up the shared paints and indicator drawable.
 * setTabData inflates one item view per title from those fields. A click or setCurrentTab updates
 * currentTab, restyles every tab through updateTabStyles, and scrolls the chosen tab toward the
 * center. onDraw then paints a fixed bottom underline and vertical dividers between tabs.
 */
package com.evsazo.game.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsazo.game.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalTabLayout extends HorizontalScrollView {

    public int currentTab = 0;
    public int indicatorColor, selectedTextColor, normalTextColor,dividerColor;
    public float textSize, selectedTextSize,indicatorHeight,indicatorWidth, indicatorCornerRadius;
    public float tabPaddingX, tabPaddingY, dividerWidth,dividerPadding;
    public boolean textBold;
    public int tabBackgroundRes;
    public List<String> tabTitles = new ArrayList<>();

    public LinearLayout tabContainer;
    public Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int underlineColor;
    public float underlineHeight;

    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientDrawable indicatorDrawable = new GradientDrawable();

    public HorizontalTabLayout(Context context) {
        this(context, null);
    }

    public HorizontalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Fill-viewport stretches the container when the tabs are narrower than the view.
        // setWillNotDraw(false) is required because a ViewGroup skips onDraw by default, which
        // would leave the underline and dividers undrawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // FrameLayout params suit a HorizontalScrollView child, and WRAP_CONTENT width lets the
        // row grow past the viewport so it can scroll.
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        addView(tabContainer);
        // Attributes are read by position in the styleable array, each with a fallback converted
        // from dp or sp for the current display.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTabLayout);
        textSize = typedArray.getDimension(18, spToPx(14));
        selectedTextSize = typedArray.getDimension(16, spToPx(16));
        normalTextColor = typedArray.getColor(17, Color.GRAY);
        selectedTextColor = typedArray.getColor(15, Color.BLUE);
        tabPaddingX = typedArray.getDimension(10, dpToPx(16));
        tabPaddingY = typedArray.getDimension(19, dpToPx(8));
        indicatorColor = typedArray.getColor(3, Color.BLUE);
        indicatorHeight = typedArray.getDimension(5, dpToPx(3));
        indicatorWidth = typedArray.getDimension(6, dpToPx(0));
        indicatorCornerRadius = typedArray.getDimension(4, dpToPx(2));
        underlineColor = typedArray.getColor(21, Color.LTGRAY);
        underlineHeight = typedArray.getDimension(22, dpToPx(1));
        dividerColor = typedArray.getColor(0, Color.LTGRAY);
        dividerWidth = typedArray.getDimension(2, dpToPx(1));
        dividerPadding = typedArray.getDimension(1, dpToPx(12));
        tabBackgroundRes = typedArray.getResourceId(7, android.R.color.transparent);
        textBold = typedArray.getBoolean(20, true);
        // Recycle only after the last read; reading from a recycled TypedArray fails.
        typedArray.recycle();
        // A single indicatorDrawable instance backs every tab's indicator view, so changing its
        // color or radius changes all indicators at once.
        underlinePaint.setColor(underlineColor);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
        indicatorDrawable.setColor(indicatorColor);
        indicatorDrawable.setCornerRadius(indicatorCornerRadius);
    }

    public interface OnTabSelectListener {}

    public void setTabData(String[] titles) {
        List<String> list = new ArrayList<>();
        for (String title : titles) {
            list.add(title);
        }
        setTabData(list);
    }

    /**
     * Null or empty input keeps the existing tabs. The list is copied, so later edits to the
     * caller's list do not reach tabTitles. currentTab is not reset, so if it is at or beyond the
     * new count, no tab gets the selected style.
     */
    public void setTabData(List<String> titles) {
        if (titles == null || titles.isEmpty()) return;
        this.tabTitles = new ArrayList<>(titles);
        tabContainer.removeAllViews();
        for (int i = 0; i < tabTitles.size(); i++) {
            addTab(i, tabTitles.get(i));
        }
        updateTabStyles(currentTab);
        requestLayout();
    }

    /**
     * Tabs must be added with index 0..n-1 in order, because addView with an index above the child
     * count throws. Inflating with a null root drops the item's root layout params, so they are
     * supplied in addView below.
     */
    public final void addTab(final int index, String title) {
        View tabItem = View.inflate(getContext(), R.layout.item_gf_tab_info, null);
        TextView tabText = tabItem.findViewById(R.id.tvTab);
        View indicator = tabItem.findViewById(R.id.viewIndicator);
        tabText.setText(title);
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tabText.setTextColor(normalTextColor);
        tabText.setPadding((int) tabPaddingX, (int) tabPaddingY, (int) tabPaddingX, (int) tabPaddingY);
        tabItem.setBackgroundResource(tabBackgroundRes);
        // The default of 0 keeps the indicator width declared in the item layout.
        if (indicatorWidth > 0) {
            ViewGroup.LayoutParams lp = indicator.getLayoutParams();
            lp.width = (int) indicatorWidth;
            indicator.setLayoutParams(lp);
        }
        indicator.setBackground(indicatorDrawable);
        // The index is captured per tab, so a click on tab 2 always calls setCurrentTab(2, true).
        tabItem.setOnClickListener(v -> {
            onTabClick(index, v);
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        tabContainer.addView(tabItem, index, lp);
    }

    private void onTabClick(int position, View tabItem) {
        setCurrentTab(position, true);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
    }

    public void setCurrentTab(int position, boolean smooth) {
        // Out-of-range positions, including any position when there are no tabs, are ignored
        // without changing state.
        if (position < 0 || position >= tabContainer.getChildCount()) return;
        currentTab = position;
        updateTabStyles(currentTab);
        if (smooth) {
            smoothScrollToCenter(position);
        } else {
            scrollToCenter(position);
        }
        // The underline and dividers are drawn in onDraw, so a redraw is requested after
        // selection.
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The indicator is set INVISIBLE rather than GONE, so it keeps its space and tabs do not shift
     * when the selection moves. Bold applies only to the selected tab, and only when textBold is
     * set.
     */
    public final void updateTabStyles(int selectedPosition) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabItem = tabContainer.getChildAt(i);
            TextView tabText = tabItem.findViewById(R.id.tvTab);
            View indicator = tabItem.findViewById(R.id.viewIndicator);
            boolean isSelected = (i == selectedPosition);
            tabText.setTextColor(isSelected ? selectedTextColor : normalTextColor);
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? selectedTextSize : textSize);
            tabText.getPaint().setFakeBoldText(isSelected && textBold);
            indicator.setVisibility(isSelected ? VISIBLE : INVISIBLE);
            tabItem.setSelected(isSelected);
        }
    }

    // Scrolls so the tab sits in the horizontal center, clamped to the content bounds
    public final void smoothScrollToCenter(int position) {
        View selectedTab = tabContainer.getChildAt(position);
        if (selectedTab == null) return;
        // For example, a tab with left 300 and width 100 in a 400-wide view gives 300+50-200=150.
        // With a 500-wide container the clamp caps it at 500-400=100. When the container is
        // narrower than the view, the upper bound is negative and max brings it back to 0.
        int scrollX = selectedTab.getLeft() + selectedTab.getWidth() / 2 - getWidth() / 2;
        scrollX = Math.max(0, Math.min(scrollX, tabContainer.getWidth() - getWidth()));
        smoothScrollTo(scrollX, 0);
    }

    /**
     * This uses the same centering math but jumps instead of animating. Before layout, child
     * geometry is all 0, so the result clamps to 0.
     */
    public final void scrollToCenter(int position) {
        View selectedTab = tabContainer.getChildAt(position);
        if (selectedTab == null) return;
        int scrollX = selectedTab.getLeft() + selectedTab.getWidth() / 2 - getWidth() / 2;
        scrollX = Math.max(0, Math.min(scrollX, tabContainer.getWidth() - getWidth()));
        scrollTo(scrollX, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabContainer.getChildCount() == 0) return;
        // The canvas is in content coordinates, so adding getScrollX keeps the underline spanning
        // exactly the visible width while scrolling.
        canvas.drawRect(getScrollX(), getHeight() - underlineHeight, getScrollX() + getWidth(), getHeight(), underlinePaint);
        // The loop stops one short so no divider follows the last tab. Each line sits on a tab's
        // right edge and is inset by dividerPadding at top and bottom.
        for (int i = 0; i < tabContainer.getChildCount() - 1; i++) {
            View tab = tabContainer.getChildAt(i);
            float x = tab.getRight();
            canvas.drawLine(x, dividerPadding, x, getHeight() - dividerPadding, dividerPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The scrollbar is enabled only when the measured row is wider than this view.
        if (tabContainer.getMeasuredWidth() > getMeasuredWidth()) {
            setHorizontalScrollBarEnabled(true);
        } else {
            setHorizontalScrollBarEnabled(false);
        }
    }

    /**
     * The cast truncates: 14 sp at a scale of 1.5 is 21, while 1 dp at density 1.5 gives 1.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public final int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }
}
