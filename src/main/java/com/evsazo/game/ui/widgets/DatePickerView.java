/*
 * A vertical wheel that shows a list of strings centered on selectedIndex, scaling and fading each
 * item by its distance from the middle. Dragging accumulates scrollOffset; once it passes half an
 * item step (minTextSize * 2.8), the selection moves by one. In loop mode this happens by rotating
 * the list itself, so selectedIndex stays put; otherwise the index changes. On release, a Timer
 * posts to a Handler every 10 ms, and each message moves the offset 10 px toward zero until it
 * settles. Text sizes derive from the measured height, so nothing is drawn before the first
 * measure.
 */
package com.evsazo.game.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evsazo.game.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {

    public int viewHeight;             //画图布的高度
    public int viewWidth;              //画图布的宽度

    /**
     * In loop mode the data list is rotated in place, and setData stores the caller's list without
     * copying it, so the caller's list is reordered too.
     */
    public boolean isLoop = true;
    public boolean isMeasured;

    public Paint selectedPaint;
    public Paint normalPaint;

    public List<String> data;

    /**
     * Pixel shift of the wheel from rest, positive when dragged down; the step logic keeps it near
     * half a step or less during a drag.
     */
    public float scrollOffset = 0;     //偏移量
    public float lastTouchY;           //触屏时的最后记录的Y轴

    /**
     * Placeholder values; onMeasure replaces both from the view height.
     */
    public float maxTextSize = 80;     // 最大字体大小
    public float minTextSize = 40;     // 最小字体大小

    public float maxAlpha = 255;       // 最大透明度
    public float minAlpha = 120;       // 最小透明度

    public int selectedIndex;          // 当前选中的位置

    public Context context;
    public boolean canScroll = true;
    public ScrollTask scrollTask;
    public Timer timer;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is off, events are not dispatched at all, so neither touch handling nor
        // listeners see them.
        return canScroll && super.dispatchTouchEvent(event);
    }

    public final void initPaints() {
        data = new ArrayList<>();

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context,R.color.common_txt_1));

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(ContextCompat.getColor(context,R.color.common_txt_2));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取测量后的宽和高
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();

        // A height of 700 gives a maximum of 100, a minimum of about 45.5, and an item step of
        // about 127.3.
        this.maxTextSize = viewHeight / 7f;
        this.minTextSize = maxTextSize / 2.2f;

        isMeasured = true;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isMeasured) {
            drawSelected(canvas);
        }
    }

    public final void startFling() {
        // Nothing needs settling when the offset is already zero.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // One Timer is created and reused; each settling run has its own task, which is cancelled
        // on its own.
        if (timer == null) {
            timer = new Timer();
        }
        scrollTask = new ScrollTask(handler);
        // The first run is immediate, then every 10 ms on the timer thread; run only posts a
        // message, so offset changes happen on the Handler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    public final void onScrollFinished() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops any queued step messages so none runs after detach.
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves 10 px toward zero, and anything under 10 snaps to zero and stops the
            // task: 35 goes to 25, 15, 5, then 0.
            if (Math.abs(scrollOffset) < 10f) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    onScrollFinished();
                }
            } else {
                // scrollOffset / |scrollOffset| is the sign, either +1 or -1.
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 10;
            }
            invalidate();
        }

    };

    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public final void onTouchDown(MotionEvent event) {
        // Touching down stops any settling, leaving the offset where it was so the drag continues
        // from there.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                startFling();
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger travel is added one-to-one.
                scrollOffset = scrollOffset + (event.getY() - lastTouchY);
                // Crossing half a step moves the selection; subtracting a full step keeps the
                // drawing continuous. With a 127.3 step, an offset of 70 becomes -57.3.
                if (scrollOffset > minTextSize * 2.8f / 2) { //向下滑动
                    // Read as (!isLoop && selectedIndex == 0) || data.isEmpty(); in that case the
                    // offset keeps growing with the finger while the selection stays put.
                    if (!isLoop && selectedIndex == 0 || data.isEmpty()) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        selectedIndex--;
                    }
                    rotateBackward();
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < -minTextSize * 2.8f / 2) { //向上滑动
                    // This upper stop is checked whatever isLoop is, whenever the index is at the
                    // last element.
                    if (selectedIndex >= data.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    rotateForward();
                    scrollOffset += minTextSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
        }
        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }

    /**
     * Moves the head to the tail so the item at selectedIndex becomes the next one; outside loop
     * mode nothing happens, because the index moves instead.
     */
    public final void rotateForward() {
        if (isLoop) {
            String item = data.get(0);
            data.remove(0);
            data.add(item);
        }
    }

    public final void rotateBackward() {
        if (isLoop) {
            String item = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, item);
        }
    }


    /**
     * 计算缩放比
     *
     * @param totalDistance 滚轮四分之一的距离
     * @param distance 与滚轮中心的距离
     * @return 缩放比
     */
    public final float calcScale(float totalDistance, float distance) {
        // A parabola equal to 1 at the center and 0 at or beyond a quarter of the height; halfway
        // there it is 0.75, and either sign gives the same result.
        float v = (float) (1.0 - Math.pow((distance / totalDistance), 2f));
        return v < 0 ? 0 : v;
    }

    public final void drawSelected(Canvas canvas) {
        float distance = viewHeight / 4f;
        // For the selected item, the distance from the center is just the current offset.
        float scale = calcScale(distance, scrollOffset);

        selectedPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        selectedPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float x = (float) (viewWidth / 2.0);
        float y = (float) ((viewHeight / 2.0) + scrollOffset);

        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centers the text vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        if (data.size()>0) {
            canvas.drawText(data.get(selectedIndex), x, baseline, selectedPaint);
        }

        // Every item above and below is drawn, including those off screen, which have the minimum
        // size and alpha.
        for (int i = 1; selectedIndex - i >= 0; i++) {          //绘制上方
            drawItem(canvas, i, -1);
        }

        for (int i = 1; selectedIndex + i < data.size(); i++) { //绘制下方
            drawItem(canvas, i, 1);
        }
    }

    public final void drawItem(Canvas canvas, int i, int interval) {
        float TEXT_GAP = minTextSize * 2.8f;
        // With interval -1, an item above sits at center - i * step + scrollOffset, so items on
        // both sides move with the drag.
        float itemOffset = i * TEXT_GAP + scrollOffset * interval;
        float distance = (viewHeight / 4f);
        float scale = calcScale(distance, itemOffset);

        normalPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        normalPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float x = (float) (viewWidth / 2.0);

        float y = (float) ((viewHeight / 2.0) + interval * itemOffset);
        Paint.FontMetricsInt fmi = normalPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        // Items above come from selectedIndex - i and items below from selectedIndex + i.
        canvas.drawText(data.get(selectedIndex + interval * i), x, baseline, normalPaint);
    }


    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * 设置数据，默认选中第四分之一处的位置
     *
     * @param datas 数据列表
     */
    public void setData(List<String> datas) {
        this.data = datas;
        // Selects the item a quarter of the way into the list, so 24 items select index 6; an
        // empty list gives 0.
        selectedIndex = data.size() / 4;
        invalidate();
    }

    /**
     * 设置选中的位置，相对ArrayList<String> data的index
     *
     * @param selected index
     */
    public void setSelected(int selected) {
        selectedIndex = selected;

        if (isLoop) {
            // In loop mode the list is rotated until the chosen item sits at size / 2: with 12
            // items, choosing 9 gives distance -3, and three forward rotations move that item and
            // the index to 6.
            int distance = data.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateBackward();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
    }

    /**
     * 按内容设置选中的item
     * @param selectedItem item
     */
    public void setSelected(String selectedItem) {
        // The first item equal to selectedItem is selected; with no match, the selection is left
        // unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(selectedItem)) {
                setSelected(i);
                break;
            }
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public interface OnSelectListener {
    }
}
