/*
 * Builds emoji picker pages from the EmojiUtils code list and edits a bound EditText. A listener
 * on each grid inserts the tapped code at the cursor and redraws the whole text with image spans,
 * while the delete entry removes a whole code or one character before the cursor. The constructor
 * computes pageCount and builds the pages. setEditText must be called before any tap, because
 * inserting and deleting read the field directly.
 */
package app.emoji2;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.tianyu.modulemoji.easyemoji.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

import com.evsazo.game.R;

public class EmojiPanel {
    /**
     * Emojis per page; createPages and createPage both derive the page ranges from it.
     */
    public static int pageSize = 40;
    public Context context;
    public EditText editText;
    public List<String> emojiNames;
    public int pageCount;

    public EmojiPanel(Context context) {
        this.context = context;
        this.emojiNames = EmojiUtils.getEmojiNames();
        createPages();
    }

    // Deletes a whole emoji code before the cursor, or a single character otherwise
    public void deleteEmoji() {
        if (!TextUtils.isEmpty(this.editText.getText())) {
            int selectionStart = this.editText.getSelectionStart();
            if (selectionStart > 0) {
                String text = this.editText.getText().toString();
                int i = selectionStart - 1;
                // Example: in text "hi[3dm_赞]" with the cursor at 9, the last character is "]",
                // the last "[" is at 2, and "[3dm_赞]" is a known code, so indices 2 to 9 are
                // removed at once.
                if (text.substring(i, selectionStart).equals("]")) {
                    // Cutting the text at the cursor makes lastIndexOf find the "[" before the
                    // cursor rather than one further along.
                    if (selectionStart < text.length()) {
                        text = text.substring(0, selectionStart);
                    }
                    int lastIndexOf = text.lastIndexOf("[");
                    if (lastIndexOf != -1) {
                        String candidate = text.substring(lastIndexOf, selectionStart);
                        if (EmojiUtils.getAllEmojis().contains(candidate)) {
                            this.editText.getEditableText().delete(lastIndexOf, selectionStart);
                            return;
                        } else {
                            this.editText.getEditableText().delete(i, selectionStart);
                            return;
                        }
                    } else {
                        this.editText.getEditableText().delete(i, selectionStart);
                        return;
                    }
                } else {
                    this.editText.getEditableText().delete(i, selectionStart);
                }
            }
        }
    }

    public View createPage(int page) {
        List<String> pageEmojis = new ArrayList<>();
        View pageView = View.inflate(this.context, R.layout.emoji_page, null);
        ExpandGridView expandGridView = pageView.findViewById(R.id.emoji_grid);
        expandGridView.setGravity(Gravity.CENTER_VERTICAL);
        // Pages are numbered from 1. With 48 names and 40 per page, page 1 takes indices 0 to 39
        // and the last page takes 40 to 47.
        if (page == this.pageCount) {
            pageEmojis.addAll(this.emojiNames.subList((page - 1) * pageSize, this.emojiNames.size()));
        } else {
            pageEmojis.addAll(this.emojiNames.subList((page - 1) * pageSize, pageSize * page));
        }
        EmojiGridAdapter emojiGridAdapter = new EmojiGridAdapter(this.context, page, pageEmojis);
        emojiGridAdapter.setListener(new EmojiGridAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                if (emoji != "[删除]") {
                    EmojiPanel.this.insertEmoji(emoji);
                } else {
                    EmojiPanel.this.deleteEmoji();
                }
            }
        });
        expandGridView.setAdapter(emojiGridAdapter);
        return pageView;
    }

    public List<View> createPages() {
        List<View> pages = new ArrayList<>();
        // Rounds up so that a partial last page is still built: 48 / 40 = 1.2 gives 2 pages, and
        // an empty list gives 0.
        this.pageCount = (int) Math.ceil((double) ((1.0f * ((float) this.emojiNames.size())) / ((float) pageSize)));
        for (int i = 1; i <= this.pageCount; i++) {
            pages.add(createPage(i));
        }
        return pages;
    }

    public final void refreshText(String emoji, StringBuilder sb, int position) {
        // Setting the spanned text replaces the whole content, so the caret is placed again just
        // after the inserted code and clamped to the end of the text.
        this.editText.setText(EmojiUtils.addEmojiSpans(this.context, new SpannableString(sb), 1));
        if (emoji.length() + position > this.editText.getText().length()) {
            this.editText.setSelection(this.editText.getText().length());
            return;
        }
        this.editText.setSelection(position + emoji.length());
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void insertEmoji(String emoji) {
        int selectionStart = this.editText.getSelectionStart();
        StringBuilder sb = new StringBuilder(this.editText.getText().toString());
        sb.insert(selectionStart, emoji);
        refreshText(emoji, sb, selectionStart);
    }
}
