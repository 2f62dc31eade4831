/*
 * Draws plain text wrapped into lines and, when maxLines hides some of them, toggles on click
 * between a collapsed height and the full height. onMeasure runs layoutText once per text change,
 * guarded by needsLayout. layoutText uses StaticLayout to split the text into TextLine records,
 * sums the collapsed and expanded heights, and picks how the last visible line is cut. The
 * "viewHeight" animator calls setViewHeight on each frame, which requests layout, and onMeasure
 * then reports the stored viewHeight. onDraw paints the first displayedLineCount lines, and
 * onClick switches that count between visibleLineCount and lines.size().
 */
package com.evsazo.game.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evsazo.game.R;

import java.util.ArrayList;
import java.util.List;

import textline.TextLine;

/**
 * 可展开、收缩的TextView
 */
public class ExpandTextView extends View implements View.OnClickListener {
    /**
     * 收起时显示的行数
     */
    public int visibleLineCount;
    /**
     * 视图高度
     */
    public int viewHeight;
    /**
     * 收起时的高度
     */
    public int collapsedHeight;
    /**
     * 展开时的高度
     */
    public int expandedHeight;
    /**
     * 最大行数
     */
    public int maxLines;
    /**
     * Pixel size shared by all three paints; every width in this class is measured with textPaint.
     */
    public int textSize;
    public int textColor;
    public int actionColor;
    public int highlightColor;
    public int animDuration;
    public Drawable expandIcon;
    public Drawable collapseIcon;
    public float lineSpacing;
    /**
     * After the constructor this no longer holds the icon width alone: it is twice the attribute
     * width plus the collapseText width, for example 40 + 30 + 40 = 110, and it is only 0 plus the
     * text width when no expand icon is set.
     */
    public int iconWidth;
    public int iconHeight;
    public String text;
    public String expandText;
    public String collapseText;
    public String ellipsis;
    /**
     * 视图宽度
     */
    public int viewWidth;
    public TextPaint textPaint;
    public TextPaint actionPaint;
    public TextPaint highlightPaint;
    /**
     * 每行的布局
     */
    public List<TextLine> lines = new ArrayList<>();
    /**
     * 当前显示的行数
     */
    public int displayedLineCount;
    /**
     * 省略号的宽度
     */
    public float ellipsisWidth;
    /**
     * 省略号X轴的位置
     */
    public float ellipsisX;
    /**
     * 特殊文本范围的起始索引
     */
    public int highlightStart = -1;
    /**
     * 特殊文本范围的结束索引
     */
    public int highlightEnd = -1;
    /**
     * Text drawn for the last visible line in the collapsed state, cut shorter when the ellipsis
     * and action need room.
     */
    public String truncatedText = "";
    /**
     * 内联省略号
     */
    public boolean hasInlineEllipsis = false;
    /**
     * 使用图标代替展开/收起文字
     */
    public boolean useIconForEllipsis = false;
    /**
     * 是否需要重新布局
     */
    public boolean needsLayout = true;
    /**
     * 是否支持展开
     */
    public boolean expandable = true;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        ellipsis = "...";
        // -1 means no limit, so every rendered line counts as visible.
        maxLines = ta.getInt(R.styleable.ExpandTextView_etv_maxLines, -1);
        animDuration = ta.getInt(R.styleable.ExpandTextView_etv_animDuration, 300);
        // With no attribute, the size falls back to a fresh TextPaint's default text size.
        textSize = ta.getDimensionPixelSize(R.styleable.ExpandTextView_etv_textSize, (int) new TextPaint().getTextSize());
        textColor = ta.getColor(R.styleable.ExpandTextView_etv_textColor, 0xFF000000);
        actionColor = ta.getColor(R.styleable.ExpandTextView_etv_actionColor, 0xFF000000);
        highlightColor = ta.getColor(R.styleable.ExpandTextView_etv_actionColor, Color.parseColor("#222222"));
        lineSpacing = ta.getFloat(R.styleable.ExpandTextView_etv_lineSpacing, 1.0f);
        expandable = ta.getBoolean(R.styleable.ExpandTextView_etv_expandable, true);

        expandIcon = ta.getDrawable(R.styleable.ExpandTextView_etv_expandIcon);
        // Icon size and collapse icon are read only when an expand icon is given; otherwise
        // iconWidth starts at 0 before the reserve below.
        if (expandIcon != null) {
            iconWidth = ta.getDimensionPixelSize(R.styleable.ExpandTextView_etv_iconWidth, 40);
            iconHeight = ta.getDimensionPixelSize(R.styleable.ExpandTextView_etv_iconHeight, 14);
            collapseIcon = ta.getDrawable(R.styleable.ExpandTextView_etv_collapseIcon);
        }

        CharSequence text = ta.getText(R.styleable.ExpandTextView_etv_text);
        if (text != null) {
            this.text = text.toString();
        }

        CharSequence expandText = ta.getText(R.styleable.ExpandTextView_etv_expandText);
        if (expandText != null) {
            this.expandText = expandText.toString();
        }

        CharSequence collapseText = ta.getText(R.styleable.ExpandTextView_etv_collapseText);
        if (collapseText != null) {
            this.collapseText = collapseText.toString();
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        actionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        actionPaint.density = context.getResources().getDisplayMetrics().density;
        actionPaint.setColor(actionColor);
        actionPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        actionPaint.setTextSize(textSize);

        highlightPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.density = context.getResources().getDisplayMetrics().density;
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setTextSize(textSize);

        // 预留的宽度为图标宽度的两倍加上收起文字的宽度
        iconWidth = iconWidth + ((this.collapseText == null ? 0 : (int) actionPaint.measureText(this.collapseText)) + iconWidth);

        // The TypedArray is returned to the pool, so no attribute may be read after this.
        ta.recycle();
    }

    /**
     * Adds to collapsedHeight and expandedHeight instead of assigning them, so both must be zero
     * on entry; updateText resets them before requesting layout.
     */
    public final synchronized void layoutText(String text, int viewWidth) {
        // Clamped at 0 so StaticLayout never gets a negative width when padding exceeds the view
        // width.
        int contentWidth = Math.max(0, viewWidth - getPaddingLeft() - getPaddingRight());

        //利用StaticLayout可以获取到文本每一行以及每一行的详细信息（高、宽、字符起始位置等）
        StaticLayout layout = new StaticLayout(text, textPaint, contentWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacing, 0, true);

        int renderedLineCount = layout.getLineCount();
        // Example: maxLines 3 with 5 rendered lines gives 3, and maxLines 8 gives 5.
        visibleLineCount = (maxLines == -1 || maxLines > renderedLineCount) ? renderedLineCount : maxLines;
        List<TextLine> lines = new ArrayList<>();

        int actualHeight = 0;
        for (int i = 0; i < renderedLineCount; i++) {
            //每行的起始索引
            int lineStart = layout.getLineStart(i);
            //每行的结束索引
            int lineEnd = layout.getLineEnd(i);

            int lineTop = layout.getLineTop(i);
            int lineBottom = layout.getLineBottom(i);
            int baseline = layout.getLineBaseline(i);
            // Only the baseline is shifted by the top padding; top and bottom stay layout-relative
            // because they only feed height sums.
            baseline += getPaddingTop();
            float width = layout.getLineWidth(i);

            TextLine line = new TextLine();
            line.setStart(lineStart);
            // StaticLayout's end is exclusive, while TextLine stores the last character index.
            line.setEnd(lineEnd - 1);
            // Highlight data is attached only when highlightStart >= 0 and highlightEnd > 0. It
            // goes to every line starting at or before highlightStart, with the end clamped to
            // lineEnd. Lines starting after highlightStart get plain text.
            if (this.highlightStart >= 0 && this.highlightEnd > 0) {
                if (this.highlightStart >= lineStart) {
                    if (this.highlightEnd <= lineEnd) {
                        line.setHighlightedText(text.substring(lineStart, lineEnd), this.highlightStart, this.highlightEnd, highlightColor);
                    } else {
                        line.setHighlightedText(text.substring(lineStart, lineEnd), this.highlightStart, lineEnd, highlightColor);
                    }
                } else {
                    line.setText(text.substring(lineStart, lineEnd));
                }
            } else {
                line.setText(text.substring(lineStart, lineEnd));
            }

            line.setTop(lineTop);
            line.setBottom(lineBottom);
            line.setBaseline(baseline);
            line.setWidth(width);
            line.setHeight(line.getBottom() - line.getTop());
            lines.add(line);
            // Only the first visibleLineCount lines count toward the collapsed height, while
            // actualHeight sums them all.
            if (i < visibleLineCount) {
                collapsedHeight += line.getHeight();
            }
            actualHeight += line.getHeight();
        }

        collapsedHeight += (getPaddingTop() + getPaddingBottom());
        expandedHeight += (getPaddingTop() + getPaddingBottom());
        ellipsisWidth = textPaint.measureText(ellipsis);

        // Taken only when maxLines hides lines; this decides how the last visible line shares its
        // width with the ellipsis and the action.
        if (visibleLineCount < renderedLineCount) {
            //当设置了最大行数，且实际渲染的行数大于maxLines时表示需要展示展开收起的视图
            useIconForEllipsis = expandIcon != null && collapseIcon != null;

            //获取显示行数的最后一行的宽度
            float len = lines.get(visibleLineCount - 1).getWidth();
            // Same value as contentWidth when the padding fits, but not clamped at 0.
            float free = viewWidth - getPaddingLeft() - getPaddingRight();
            float iconLen = ellipsisWidth + iconWidth;

            String lastLine = lines.get(visibleLineCount - 1).getText();
            //剩余空间不足以放下省略号和展开标识时截断最后一行
            if ((free - len) < iconLen) {
                hasInlineEllipsis = true;
                for (int i = lastLine.length() - 1; i > 0; i--) {
                    String newLine = lastLine.substring(0, i);
                    float newWidth = textPaint.measureText(newLine);
                    if (free - newWidth >= iconLen) {
                        ellipsisX = newWidth + getPaddingLeft();
                        truncatedText = newLine;
                        break;
                    }
                }
            } else {
                truncatedText = lastLine;
                hasInlineEllipsis = false;
            }

            // When the last full line leaves less than iconWidth free, one extra line height is
            // reserved, because onDraw moves the expanded-state action down a line in that case.
            if (contentWidth - lines.get(renderedLineCount - 1).getWidth() < iconWidth) {
                expandedHeight += lines.get(renderedLineCount - 1).getHeight();
            }
        } else {
            useIconForEllipsis = false;
            hasInlineEllipsis = false;
        }

        expandedHeight += actualHeight;

        // All lines fit: full height. Otherwise the view starts collapsed.
        viewHeight = visibleLineCount == renderedLineCount ? expandedHeight : collapsedHeight;
        displayedLineCount = visibleLineCount;
        this.lines = lines;
        // The click listener is attached only when there is something to expand, and this method
        // never removes it.
        if (this.expandable) {
            if (viewHeight < expandedHeight) {
                setClickable(true);
                setOnClickListener(this);
            }
        }
    }

    /**
     * The property name makes ObjectAnimator call setViewHeight on each frame, and the duration is
     * fixed at 100 ms.
     */
    public final void animateHeight(int start, int end) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "viewHeight", start, end);
        animator.setDuration(100);
        animator.start();
    }

    public void updateText(String text) {
        // Null or empty text is ignored and the old text stays.
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            this.needsLayout = true;
            this.collapsedHeight = 0;
            this.expandedHeight = 0;
            requestLayout();
        }
    }

    public String getText() {
        return text;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    @Override
    public void onClick(View v) {
        // Nothing to toggle when every line fits.
        if (this.visibleLineCount == this.lines.size()) {
            return;
        }
        // Collapsed switches to all lines and expanded switches back; onDraw reads
        // displayedLineCount to choose which last-line branch applies.
        if (displayedLineCount == visibleLineCount) {
            displayedLineCount = lines.size();
            animateHeight(collapsedHeight, expandedHeight);
        } else if (displayedLineCount == lines.size()) {
            displayedLineCount = visibleLineCount;
            animateHeight(expandedHeight, collapsedHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout.
        if (lines.size() == 0) return;
        for (int i = 0; i < displayedLineCount; i++) {
            TextLine line = lines.get(i);

            // Lines before the last displayed one are drawn whole; the last displayed line goes to
            // one of the two state branches below.
            if (i < displayedLineCount - 1) {

                if (line.getHighlightStart() >= 0 && line.getHighlightEnd() >= 0) {
                    // The view-wide highlightStart and highlightEnd are converted to offsets into
                    // this line's text, clamped to its length.
                    int localStart = Math.min(Math.max(this.highlightStart - line.getStart(), 0), line.getLength());
                    int localEnd = Math.min(Math.max(this.highlightEnd - line.getStart(), localStart), line.getLength());
                    // Example: line start 10, highlight 12 to 15, length 20 gives localStart 2 and
                    // localEnd 5, so the else branch draws [0,2) normally, [2,5) highlighted and
                    // [5,20) normally.
                    if (localStart == 0) {
                        String highlightText = line.getText().substring(0, localEnd);

                        // X offsets are measured with textPaint even for the piece drawn with
                        // highlightPaint.
                        float textWidth = this.textPaint.measureText(highlightText);
                        canvas.drawText(line.getText().substring(0, localEnd), (float) this.getPaddingLeft(), line.getBaseline(), this.highlightPaint);
                        canvas.drawText(line.getText().substring(localEnd, line.getLength()), textWidth + (float) this.getPaddingLeft(), line.getBaseline(), this.textPaint);
                    } else {
                        String highlightText = line.getText().substring(0, localStart);
                        float textWidth = this.textPaint.measureText(highlightText);
                        canvas.drawText(line.getText().substring(0, localStart), (float) this.getPaddingLeft(), line.getBaseline(), this.textPaint);
                        String preHighlightText = line.getText().substring(localStart, localEnd);
                        canvas.drawText(preHighlightText, textWidth + (float) this.getPaddingLeft(), line.getBaseline(), this.highlightPaint);
                        float vw = this.textPaint.measureText(preHighlightText);
                        canvas.drawText(line.getText().substring(localEnd, line.getLength()), textWidth + vw + (float) this.getPaddingLeft(), line.getBaseline(), this.textPaint);
                    }
                } else {
                    canvas.drawText(line.getText(), (float) this.getPaddingLeft(), line.getBaseline(), this.textPaint);
                }
            } else if (displayedLineCount == visibleLineCount && visibleLineCount < lines.size()) {
                //收起状态，最后一行后绘制展开标识
                float ty = line.getBaseline();
                // The ellipsis appears only when layoutText cut the line.
                if (hasInlineEllipsis) {
                    canvas.drawText(ellipsis, ellipsisX, ty, textPaint);
                }
                // Drawn from the left padding, so a cut line ends just where ellipsisX starts.
                canvas.drawText(truncatedText, getPaddingLeft(), ty, textPaint);

                // The action starts right after the ellipsis, or in the reserved width at the
                // right edge when there is no ellipsis.
                float tx = hasInlineEllipsis ? ellipsisX + ellipsisWidth : viewWidth - getPaddingRight() - iconWidth;
                // The collapsed state draws collapseIcon or collapseText, and the icon is scaled
                // to the widened iconWidth.
                if (useIconForEllipsis) {
                    Bitmap bitmap = toScaledBitmap(collapseIcon, iconWidth, iconHeight);
                    canvas.drawBitmap(bitmap, tx, line.getBaseline() - iconHeight + 5, null);
                } else {
                    if (hasInlineEllipsis) {
                        canvas.drawText(collapseText, tx, ty, actionPaint);
                    } else {
                        float x = viewWidth - getPaddingRight() - iconWidth;
                        canvas.drawText(collapseText, x, ty, actionPaint);
                    }
                }
            } else if (displayedLineCount == lines.size()) {
                canvas.drawText(line.getText(), getPaddingLeft(), line.getBaseline(), textPaint);

                //展开状态，最后一行后绘制收起标识
                float x = viewWidth - getPaddingRight() - iconWidth;
                float len = line.getWidth();
                float free = viewWidth - getPaddingLeft() - getPaddingRight();

                float tx = x;
                float ty = line.getBaseline();

                // Uses the same test as layoutText, so the lowered action lands in the extra
                // height reserved there.
                if (free - len < iconWidth) {
                    ty += line.getHeight();
                }

                // When every line fits, the last line is drawn with no action.
                if (lines.size() <= visibleLineCount) return;

                if (useIconForEllipsis) {
                    Bitmap bitmap = toScaledBitmap(expandIcon, iconWidth, iconHeight);
                    canvas.drawBitmap(bitmap, tx, ty - iconHeight + 5, null);
                } else {
                    // The expanded state draws expandText or expandIcon.
                    canvas.drawText(expandText, tx, ty, actionPaint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Unspecified width, an already laid-out text, or empty text all reuse the stored
        // viewHeight as an exact height.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                || !needsLayout || TextUtils.isEmpty(this.text)) {
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
        } else {
            //已经开始布局了
            System.out.println("lihua--onMeasure--"+getText());
            // Cleared first so the requestLayout calls made by the animation don't run layout
            // again.
            needsLayout = false;
            layoutText(this.text, viewWidth);
            // Grows the view from 0 to its starting height.
            animateHeight(0, viewHeight);
        }

    }

    /**
     * Only stores the text. Unlike updateText, it leaves needsLayout, the heights and the layout
     * untouched.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setViewHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // The intrinsic size must be positive for createBitmap to succeed, and non-opaque
        // drawables get an alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toScaledBitmap(Drawable drawable, int width, int height) {
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        Bitmap oldbmp = toBitmap(drawable);
        Matrix m = new Matrix();
        // Example: a 20x7 drawable scaled to 110x14 uses factors 5.5 and 2.
        m.postScale(((float) width / dw), ((float) height / dh));
        return Bitmap.createBitmap(oldbmp, 0, 0, dw, dh, m, true);
    }
}
