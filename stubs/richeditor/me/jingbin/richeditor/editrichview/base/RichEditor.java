// Stand-in for ByRichEditor (me.jingbin.richeditor, not served; a WebView editor): an EditText
// editor with bold, heading and blockquote styles, inline images, undo/redo, and HTML output.
// It reports the format at the cursor (FORMAT_*), line breaks (LINE_BREAK*) and the text length
// with the undo/redo state, as the app's toolbar expects.
package me.jingbin.richeditor.editrichview.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayDeque;
import java.util.Deque;

public class RichEditor extends AppCompatEditText {
    public static final long FORMAT_NONE = 0;
    public static final long FORMAT_BOLD = 6;
    public static final long FORMAT_BLOCKQUOTE = 9;
    public static final long FORMAT_HEADING = 10;
    public static final int LINE_BREAK = 1;
    public static final int LINE_BREAK_QUOTE_END = 2;
    private static final float HEADING_SIZE = 1.5f;

    public interface OnOutHandleListener {
        void onGetHtml(String html);

        void onReady();
    }

    public interface OnFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(long format);
    }

    public interface OnLineBreakListener {
        void onLineBreak(int type);
    }

    public interface OnTextLengthChangeListener {
        void onTextLengthChange(long length, boolean undoEnabled, boolean redoEnabled);
    }

    private final Deque<CharSequence> undoStack = new ArrayDeque<>();
    private final Deque<CharSequence> redoStack = new ArrayDeque<>();
    private boolean restoring;
    private boolean bold, heading, blockquote;
    private OnOutHandleListener outHandleListener;
    private OnFocusChangeListener focusListener;
    private OnSelectedChangeListener selectedListener;
    private OnLineBreakListener lineBreakListener;
    private OnTextLengthChangeListener lengthListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) {
                    undoStack.push(new SpannableStringBuilder(s));
                    redoStack.clear();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (restoring || count == 0) return;
                Editable text = getText();
                if (bold) text.setSpan(new StyleSpan(Typeface.BOLD), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (s.subSequence(start, start + count).toString().contains("\n")) {
                    // heading and blockquote are paragraph styles: a line break ends them
                    boolean quoteEnds = blockquote;
                    blockquote = false;
                    heading = false;
                    if (lineBreakListener != null) lineBreakListener.onLineBreak(quoteEnds ? LINE_BREAK_QUOTE_END : LINE_BREAK);
                    return;
                }
                if (heading) text.setSpan(new RelativeSizeSpan(HEADING_SIZE), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (blockquote) text.setSpan(new QuoteSpan(), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyLength();
            }
        });
    }

    private void notifyLength() {
        if (lengthListener != null) {
            lengthListener.onTextLengthChange(length(), !undoStack.isEmpty(), !redoStack.isEmpty());
        }
    }

    public void setOnOutHandleListener(OnOutHandleListener listener) {
        outHandleListener = listener;
        if (isAttachedToWindow()) listener.onReady();
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        selectedListener = listener;
    }

    public void setOnLineBreakListener(OnLineBreakListener listener) {
        lineBreakListener = listener;
    }

    public void setOnTextLengthChangeListener(OnTextLengthChangeListener listener) {
        lengthListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (outHandleListener != null) outHandleListener.onReady();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusListener != null) focusListener.onFocusChange(focused);
    }

    /** The styles at the cursor become the typing styles, and the format is reported. */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        if (text == null) return;
        int at = Math.max(0, selStart - 1);
        blockquote = text.getSpans(at, selStart, QuoteSpan.class).length > 0;
        heading = text.getSpans(at, selStart, RelativeSizeSpan.class).length > 0;
        bold = false;
        for (StyleSpan span : text.getSpans(at, selStart, StyleSpan.class)) bold |= span.getStyle() == Typeface.BOLD;
        if (selectedListener != null) {
            selectedListener.onSelectedChange(blockquote ? FORMAT_BLOCKQUOTE : heading ? FORMAT_HEADING : bold ? FORMAT_BOLD : FORMAT_NONE);
        }
    }

    public void focusEditor() {
        requestFocus();
        setSelection(length());
    }

    public void blurFocus() {
        clearFocus();
    }

    /** Bold for the selected text, or for what is typed next. */
    public void setBold() {
        bold = !bold;
        styleSelection(StyleSpan.class, bold ? new StyleSpan(Typeface.BOLD) : null, getSelectionStart(), getSelectionEnd());
    }

    /** A heading of the given level for the cursor's paragraph (every level is one larger size). */
    public void setHeading(int level, boolean on) {
        heading = on;
        int[] p = paragraph();
        styleSelection(RelativeSizeSpan.class, on ? new RelativeSizeSpan(HEADING_SIZE) : null, p[0], p[1]);
    }

    public void setBlockquote(boolean on) {
        blockquote = on;
        int[] p = paragraph();
        styleSelection(QuoteSpan.class, on ? new QuoteSpan() : null, p[0], p[1]);
    }

    private int[] paragraph() {
        String text = getText().toString();
        int cursor = getSelectionStart();
        int start = text.lastIndexOf('\n', cursor - 1) + 1;
        int end = text.indexOf('\n', cursor);
        return new int[]{start, end < 0 ? text.length() : end};
    }

    private void styleSelection(Class<?> type, Object span, int start, int end) {
        if (start >= end) return;
        Editable text = getText();
        for (Object old : text.getSpans(start, end, type)) {
            if (!(old instanceof StyleSpan) || ((StyleSpan) old).getStyle() == Typeface.BOLD) text.removeSpan(old);
        }
        if (span != null) text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Inserts the picture at [url] (a file:// address, quoted or not) as an image of the HTML. */
    public void insertImage(String url, String alt) {
        String src = url.replace("\"", "");
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        Drawable drawable = null;
        if (src.startsWith("file://")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.substring(7), options);
            options.inSampleSize = Math.max(1, options.outWidth / width);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(src.substring(7), options);
            if (bitmap != null) drawable = new BitmapDrawable(getResources(), bitmap);
        }
        if (drawable == null) drawable = new ColorDrawable(Color.LTGRAY);
        int height = drawable.getIntrinsicWidth() > 0
                ? width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() : width * 9 / 16;
        drawable.setBounds(0, 0, width, height);
        SpannableStringBuilder image = new SpannableStringBuilder("\uFFFC\n");
        image.setSpan(new ImageSpan(drawable, src), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getText().insert(getSelectionStart(), image);
    }

    /** Hands the content as HTML to the OnOutHandleListener. */
    public void requestHtml() {
        // The HTML reaches the listener synchronously, inside this call, whereas a WebView editor
        // can only read its page's HTML back later through a script callback.
        outHandleListener.onGetHtml(Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE));
    }

    /** Replaces the content with [html]; the undo history starts over. */
    public void setHtml(String html) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        undoStack.clear();
        redoStack.clear();
        notifyLength();
    }

    public void undo() {
        restore(undoStack, redoStack);
    }

    public void redo() {
        restore(redoStack, undoStack);
    }

    private void restore(Deque<CharSequence> from, Deque<CharSequence> to) {
        if (from.isEmpty()) return;
        to.push(new SpannableStringBuilder(getText()));
        restoring = true;
        setText(from.pop());
        restoring = false;
        setSelection(length());
        notifyLength();
    }
}
