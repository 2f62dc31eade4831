package app.emoji2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable d, String s) {
        // draw below places the drawable itself, so the alignment does not affect placement.
        super(d, s, ALIGN_BOTTOM);
    }

    // Draws the drawable vertically centered on the text line
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The text middle is y + descent - (descent - ascent) / 2. With y 100, ascent -40 and
        // descent 10 it is 85, so a 20 px drawable starts at 75.
        canvas.translate(x, ((float) ((y + fontMetricsInt.descent) - ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2))) - ((float) ((drawable.getBounds().bottom - drawable.getBounds().top) / 2)));
        drawable.draw(canvas);
        canvas.restore();
    }

    // Adjusts the line metrics so the drawable is centered around the middle of the text
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            int descent = textMetrics.descent;
            int ascent = textMetrics.ascent;
            int height = bounds.bottom - bounds.top;
            int centerY = ascent + (descent - ascent) / 2;
            int halfHeight = height / 2;
            fontMetricsInt.ascent = centerY - halfHeight;
            fontMetricsInt.top = centerY - halfHeight;
            fontMetricsInt.descent = centerY + halfHeight;
            fontMetricsInt.bottom = centerY + halfHeight;
        }
        // The span width is bounds.right, so drawable bounds must start at left 0.
        return bounds.right;
    }
}
