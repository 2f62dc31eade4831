/*
 * Holds one line's layout data. The caller sets text, offsets and vertical metrics through
 * setters, and setHighlightedText sets the text and the highlight together. Apart from getLength,
 * nothing is computed or checked here; each getter returns what was last set.
 */
package textline;

/** One laid-out line of ExpandTextView: its text, vertical bounds, width and highlighted span. */
public class TextLine {
    /**
     * Starts empty so getLength gives 0 before any text is set; setText(null) would make getLength
     * throw.
     */
    private String text = "";
    private int start;
    private int end;
    private int top;
    private int bottom;
    private int baseline;
    private int height;
    private float width;
    /**
     * -1 in both highlight fields means no highlight has been set; only setHighlightedText changes
     * them.
     */
    private int highlightStart = -1;
    private int highlightEnd = -1;
    private int highlightColor;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getLength() { return text.length(); }
    public int getStart() { return start; }
    public void setStart(int start) { this.start = start; }
    public int getEnd() { return end; }
    public void setEnd(int end) { this.end = end; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public int getBottom() { return bottom; }
    public void setBottom(int bottom) { this.bottom = bottom; }
    public int getBaseline() { return baseline; }
    public void setBaseline(int baseline) { this.baseline = baseline; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getHighlightStart() { return highlightStart; }
    public int getHighlightEnd() { return highlightEnd; }
    public int getHighlightColor() { return highlightColor; }

    /** The line's text with the part from start to end (positions in the whole text) highlighted. */
    public void setHighlightedText(String text, int start, int end, int color) {
        // Replaces any earlier text. For example, setHighlightedText("abc", 10, 12, color) leaves
        // getLength at 3 while the highlight runs from 10 to 12.
        this.text = text;
        highlightStart = start;
        highlightEnd = end;
        highlightColor = color;
    }
}
