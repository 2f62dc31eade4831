/*
 * Holds the emoji tables, built once in a static block, and draws codes as images in text. Each
 * code is "[" + prefix + name + "]" and maps to a drawable in emojiMap. emojiNames sets the order
 * the picker shows, allEmojis is the list deleteEmoji checks membership against, and emojiSpanMap
 * is the table addEmojiSpans looks up. The getters return the static fields themselves, so a
 * change made through one is seen everywhere.
 */
package app.emoji2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.evsazo.game.R;

public class EmojiUtils {
    public static final Map<Pattern, Integer> emojiPatterns = new HashMap<>();
    /**
     * Maps each code to a drawable id; the grid adapter reads it to show each cell.
     */
    public static HashMap<String, Integer> emojiMap = null;
    /**
     * A copy of emojiMap taken after it is filled, read by addEmojiSpans.
     */
    public static HashMap<String, Integer> emojiSpanMap = null;
    /**
     * Used in every code and in the addEmojiSpans regex, where it goes in unescaped, so it must
     * contain no regex metacharacters. Changing it after the class loads alters the pattern but
     * not the keys already built.
     */
    public static String prefix = "3dm_";
    /**
     * The grid and the paging follow this list, which holds the same 48 codes as emojiMap in the
     * same order.
     */
    public static List<String> emojiNames = new ArrayList<>();
    /**
     * Eight codes, each also in emojiNames, exposed through getAtomicEmojis.
     */
    public static List<String> atomicEmojis = new ArrayList<>();
    public static List<String> allEmojis = new ArrayList<>();

    static {
        // Every code added to emojiNames below needs an entry here too, or its grid cell shows no
        // image and addEmojiSpans leaves it as plain text.
        emojiMap = new HashMap<>();
        emojiSpanMap = new HashMap<>();
        emojiMap.put("[" + prefix + "微笑]", R.drawable.emoji_1);
        emojiMap.put("[" + prefix + "赞]", R.drawable.emoji_2);
        emojiMap.put("[" + prefix + "大笑]", R.drawable.emoji_3);
        emojiMap.put("[" + prefix + "震惊]", R.drawable.emoji_4);
        emojiMap.put("[" + prefix + "哇]", R.drawable.emoji_5);
        emojiMap.put("[" + prefix + "Hi~]", R.drawable.emoji_6);
        emojiMap.put("[" + prefix + "偷笑]", R.drawable.emoji_7);
        emojiMap.put("[" + prefix + "可怜]", R.drawable.emoji_8);
        emojiMap.put("[" + prefix + "得意]", R.drawable.emoji_9);
        emojiMap.put("[" + prefix + "吃瓜]", R.drawable.emoji_10);
        emojiMap.put("[" + prefix + "吐血]", R.drawable.emoji_11);
        emojiMap.put("[" + prefix + "狗头]", R.drawable.emoji_12);
        emojiMap.put("[" + prefix + "无语]", R.drawable.emoji_13);
        emojiMap.put("[" + prefix + "没眼看]", R.drawable.emoji_14);
        emojiMap.put("[" + prefix + "生闷气]", R.drawable.emoji_15);
        emojiMap.put("[" + prefix + "叹气]", R.drawable.emoji_16);
        emojiMap.put("[" + prefix + "鄙视]", R.drawable.emoji_17);
        emojiMap.put("[" + prefix + "晕]", R.drawable.emoji_18);
        emojiMap.put("[" + prefix + "发呆]", R.drawable.emoji_19);
        emojiMap.put("[" + prefix + "围观]", R.drawable.emoji_20);
        emojiMap.put("[" + prefix + "石化]", R.drawable.emoji_21);
        emojiMap.put("[" + prefix + "亲亲]", R.drawable.emoji_22);
        emojiMap.put("[" + prefix + "心碎]", R.drawable.emoji_23);
        emojiMap.put("[" + prefix + "菜鸡]", R.drawable.emoji_24);
        emojiMap.put("[" + prefix + "小丑]", R.drawable.emoji_25);
        emojiMap.put("[" + prefix + "撒钱]", R.drawable.emoji_26);
        emojiMap.put("[" + prefix + "溜了]", R.drawable.emoji_27);
        emojiMap.put("[" + prefix + "敲木鱼]", R.drawable.emoji_28);
        emojiMap.put("[" + prefix + "舒服]", R.drawable.emoji_29);
        emojiMap.put("[" + prefix + "听歌]", R.drawable.emoji_30);
        emojiMap.put("[" + prefix + "YES]", R.drawable.emoji_31);
        emojiMap.put("[" + prefix + "NO]", R.drawable.emoji_32);
        emojiMap.put("[" + prefix + "打你]", R.drawable.emoji_33);
        emojiMap.put("[" + prefix + "玫瑰花]", R.drawable.emoji_34);
        emojiMap.put("[" + prefix + "KISS]", R.drawable.emoji_35);
        emojiMap.put("[" + prefix + "碰拳]", R.drawable.emoji_36);
        emojiMap.put("[" + prefix + "666]", R.drawable.emoji_37);
        emojiMap.put("[" + prefix + "便便]", R.drawable.emoji_38);
        emojiMap.put("[" + prefix + "玩]", R.drawable.emoji_39);
        emojiMap.put("[" + prefix + "YYDS]", R.drawable.emoji_40);
        emojiMap.put("[" + prefix + "来不及了快上车]", R.drawable.emoji_41);
        emojiMap.put("[" + prefix + "wc初音未来]", R.drawable.emoji_42);
        emojiMap.put("[" + prefix + "吃瓜群众]", R.drawable.emoji_43);
        emojiMap.put("[" + prefix + "公告]", R.drawable.emoji_44);
        emojiMap.put("[" + prefix + "喝茶]", R.drawable.emoji_45);
        emojiMap.put("[" + prefix + "坏笑]", R.drawable.emoji_46);
        emojiMap.put("[" + prefix + "囧]", R.drawable.emoji_47);
        emojiMap.put("[" + prefix + "让我康康]", R.drawable.emoji_48);
        emojiNames.add("[" + prefix + "微笑]");
        emojiNames.add("[" + prefix + "赞]");
        emojiNames.add("[" + prefix + "大笑]");
        emojiNames.add("[" + prefix + "震惊]");
        emojiNames.add("[" + prefix + "哇]");
        emojiNames.add("[" + prefix + "Hi~]");
        emojiNames.add("[" + prefix + "偷笑]");
        emojiNames.add("[" + prefix + "可怜]");
        emojiNames.add("[" + prefix + "得意]");
        emojiNames.add("[" + prefix + "吃瓜]");
        emojiNames.add("[" + prefix + "吐血]");
        emojiNames.add("[" + prefix + "狗头]");
        emojiNames.add("[" + prefix + "无语]");
        emojiNames.add("[" + prefix + "没眼看]");
        emojiNames.add("[" + prefix + "生闷气]");
        emojiNames.add("[" + prefix + "叹气]");
        emojiNames.add("[" + prefix + "鄙视]");
        emojiNames.add("[" + prefix + "晕]");
        emojiNames.add("[" + prefix + "发呆]");
        emojiNames.add("[" + prefix + "围观]");
        emojiNames.add("[" + prefix + "石化]");
        emojiNames.add("[" + prefix + "亲亲]");
        emojiNames.add("[" + prefix + "心碎]");
        emojiNames.add("[" + prefix + "菜鸡]");
        emojiNames.add("[" + prefix + "小丑]");
        emojiNames.add("[" + prefix + "撒钱]");
        emojiNames.add("[" + prefix + "溜了]");
        emojiNames.add("[" + prefix + "敲木鱼]");
        emojiNames.add("[" + prefix + "舒服]");
        emojiNames.add("[" + prefix + "听歌]");
        emojiNames.add("[" + prefix + "YES]");
        emojiNames.add("[" + prefix + "NO]");
        emojiNames.add("[" + prefix + "打你]");
        emojiNames.add("[" + prefix + "玫瑰花]");
        emojiNames.add("[" + prefix + "KISS]");
        emojiNames.add("[" + prefix + "碰拳]");
        emojiNames.add("[" + prefix + "666]");
        emojiNames.add("[" + prefix + "便便]");
        emojiNames.add("[" + prefix + "玩]");
        emojiNames.add("[" + prefix + "YYDS]");
        emojiNames.add("[" + prefix + "来不及了快上车]");
        emojiNames.add("[" + prefix + "wc初音未来]");
        emojiNames.add("[" + prefix + "吃瓜群众]");
        emojiNames.add("[" + prefix + "公告]");
        emojiNames.add("[" + prefix + "喝茶]");
        emojiNames.add("[" + prefix + "坏笑]");
        emojiNames.add("[" + prefix + "囧]");
        emojiNames.add("[" + prefix + "让我康康]");
        // The copies are taken only after both tables are complete, so codes added to emojiNames
        // or emojiMap later do not reach allEmojis or emojiSpanMap.
        allEmojis.addAll(emojiNames);
        emojiSpanMap.putAll(emojiMap);
        atomicEmojis.add("[" + prefix + "赞]");
        atomicEmojis.add("[" + prefix + "亲亲]");
        atomicEmojis.add("[" + prefix + "坏笑]");
        atomicEmojis.add("[" + prefix + "发呆]");
        atomicEmojis.add("[" + prefix + "石化]");
        atomicEmojis.add("[" + prefix + "吃瓜]");
        atomicEmojis.add("[" + prefix + "囧]");
        atomicEmojis.add("[" + prefix + "狗头]");
    }

    public static int dpToPx(Context context, int dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 15 dp at density 1.5 is 22.5 +
        // 0.5, which gives 23.
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * deleteEmoji uses this list to tell a complete code from a stray "]".
     */
    public static List<String> getAllEmojis() {
        return allEmojis;
    }

    public static HashMap<String, Integer> getEmojiMap() {
        return emojiMap;
    }

    public static List<String> getAtomicEmojis() {
        return atomicEmojis;
    }

    public static List<String> getEmojiNames() {
        // The picker pages slice this list by index.
        return emojiNames;
    }

    public static String[] splitBuilder(SpannableStringBuilder spannableStringBuilder) {
        // Splits with zero-width lookarounds before each "[" and after each "]", so the brackets
        // are kept: "a[x]b" gives "a", "[x]", "b".
        return spannableStringBuilder.toString().split("(?<=\\])|(?=\\[)");
    }

    public static String[] splitText(String text) {
        // Same split as splitBuilder, on a plain string.
        return text.split("(?<=\\])|(?=\\[)");
    }

    // Replaces every known emoji code in the text with an image span; size 1, 2 and 3 are 20, 17 and 15 dp
    public static SpannableString addEmojiSpans(Context context, SpannableString spannableString, int size) {
        // Null or empty input gives a new empty string; any other input gets spans added and is
        // itself returned.
        if (spannableString == null || spannableString.length() == 0) {
            return new SpannableString("");
        }
        // The lazy .*? stops at the first "]" after the prefix, so adjacent codes match
        // separately, and bracketed text that is not a known code is matched but skipped.
        Matcher matcher = Pattern.compile("\\[" + prefix + ".*?\\]").matcher(spannableString);
        // Spans are attached while matching without changing the text, so the match offsets stay
        // valid.
        while (matcher.find()) {
            String code = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            Integer drawableId = emojiSpanMap.get(code);
            if (drawableId != null) {
                // The bounds set here decide the span's width and height, since EmojiSpan measures
                // and centers itself from them.
                Drawable drawable = context.getResources().getDrawable(drawableId.intValue());
                if (size == 1) {
                    drawable.setBounds(0, 0, dpToPx(context, 20), dpToPx(context, 20));
                } else if (size == 2) {
                    drawable.setBounds(0, 0, dpToPx(context, 17), dpToPx(context, 17));
                } else if (size == 3) {
                    drawable.setBounds(0, 0, dpToPx(context, 15), dpToPx(context, 15));
                } else {
                    // Any other size value falls back to the drawable's intrinsic pixel size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                // Text typed at either edge stays outside the span.
                spannableString.setSpan(new EmojiSpan(drawable, spannableString.toString()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
