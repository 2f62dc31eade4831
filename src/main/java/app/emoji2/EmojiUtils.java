package app.emoji2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import collection.KeyValueMap;
import res.EmojiDrawables;

/**
 * Static emoji tables, built once at class load and shared by all callers. Every code has the form
 * "[" + prefix + name + "]".
 */
public class EmojiUtils {
    public static final Map<Pattern, Integer> emojiPatterns = new HashMap<>();
    public static KeyValueMap<String, Integer> emojiMap = null;
    public static KeyValueMap<String, Integer> emojiSpanMap = null;
    /**
     * The prefix is spliced unquoted into the regex in addEmojiSpans, so it must hold no regex
     * metacharacters. Changing it also changes which stored text is recognised.
     */
    public static String prefix = "3dm_";
    public static List<String> emojiNames = new ArrayList<>();
    public static List<String> atomicEmojis = new ArrayList<>();
    public static List<String> allEmojis = new ArrayList<>();

    static {
        emojiMap = new KeyValueMap<>();
        emojiSpanMap = new KeyValueMap<>();
        emojiMap.put("[" + prefix + "微笑]", EmojiDrawables.emoji_smile);
        emojiMap.put("[" + prefix + "赞]", EmojiDrawables.emoji_thumbs_up);
        emojiMap.put("[" + prefix + "大笑]", EmojiDrawables.emoji_laugh);
        emojiMap.put("[" + prefix + "震惊]", EmojiDrawables.emoji_shocked);
        emojiMap.put("[" + prefix + "哇]", EmojiDrawables.emoji_wow);
        emojiMap.put("[" + prefix + "Hi~]", EmojiDrawables.emoji_hi);
        emojiMap.put("[" + prefix + "偷笑]", EmojiDrawables.emoji_snicker);
        emojiMap.put("[" + prefix + "可怜]", EmojiDrawables.emoji_pitiful);
        emojiMap.put("[" + prefix + "得意]", EmojiDrawables.emoji_smug);
        emojiMap.put("[" + prefix + "吃瓜]", EmojiDrawables.emoji_eat_melon);
        emojiMap.put("[" + prefix + "吐血]", EmojiDrawables.emoji_spit_blood);
        emojiMap.put("[" + prefix + "狗头]", EmojiDrawables.emoji_doge);
        emojiMap.put("[" + prefix + "无语]", EmojiDrawables.emoji_speechless);
        emojiMap.put("[" + prefix + "没眼看]", EmojiDrawables.emoji_cant_watch);
        emojiMap.put("[" + prefix + "生闷气]", EmojiDrawables.emoji_sulk);
        emojiMap.put("[" + prefix + "叹气]", EmojiDrawables.emoji_sigh);
        emojiMap.put("[" + prefix + "鄙视]", EmojiDrawables.emoji_despise);
        emojiMap.put("[" + prefix + "晕]", EmojiDrawables.emoji_dizzy);
        emojiMap.put("[" + prefix + "发呆]", EmojiDrawables.emoji_daze);
        emojiMap.put("[" + prefix + "围观]", EmojiDrawables.emoji_onlook);
        emojiMap.put("[" + prefix + "石化]", EmojiDrawables.emoji_petrified);
        emojiMap.put("[" + prefix + "亲亲]", EmojiDrawables.emoji_smooch);
        emojiMap.put("[" + prefix + "心碎]", EmojiDrawables.emoji_heartbroken);
        emojiMap.put("[" + prefix + "菜鸡]", EmojiDrawables.emoji_noob);
        emojiMap.put("[" + prefix + "小丑]", EmojiDrawables.emoji_clown);
        emojiMap.put("[" + prefix + "撒钱]", EmojiDrawables.emoji_throw_money);
        emojiMap.put("[" + prefix + "溜了]", EmojiDrawables.emoji_sneak_off);
        emojiMap.put("[" + prefix + "敲木鱼]", EmojiDrawables.emoji_wooden_fish);
        emojiMap.put("[" + prefix + "舒服]", EmojiDrawables.emoji_comfy);
        emojiMap.put("[" + prefix + "听歌]", EmojiDrawables.emoji_music);
        emojiMap.put("[" + prefix + "YES]", EmojiDrawables.emoji_yes);
        emojiMap.put("[" + prefix + "NO]", EmojiDrawables.emoji_no);
        emojiMap.put("[" + prefix + "打你]", EmojiDrawables.emoji_beat_you);
        emojiMap.put("[" + prefix + "玫瑰花]", EmojiDrawables.emoji_rose);
        emojiMap.put("[" + prefix + "KISS]", EmojiDrawables.emoji_kiss);
        emojiMap.put("[" + prefix + "碰拳]", EmojiDrawables.emoji_fist_bump);
        emojiMap.put("[" + prefix + "666]", EmojiDrawables.emoji_666);
        emojiMap.put("[" + prefix + "便便]", EmojiDrawables.emoji_poop);
        emojiMap.put("[" + prefix + "玩]", EmojiDrawables.emoji_play);
        emojiMap.put("[" + prefix + "YYDS]", EmojiDrawables.emoji_yyds);
        emojiMap.put("[" + prefix + "来不及了快上车]", EmojiDrawables.emoji_hop_on);
        emojiMap.put("[" + prefix + "wc初音未来]", EmojiDrawables.emoji_miku);
        emojiMap.put("[" + prefix + "吃瓜群众]", EmojiDrawables.emoji_melon_crowd);
        emojiMap.put("[" + prefix + "公告]", EmojiDrawables.emoji_announcement);
        emojiMap.put("[" + prefix + "喝茶]", EmojiDrawables.emoji_tea);
        emojiMap.put("[" + prefix + "坏笑]", EmojiDrawables.emoji_smirk);
        emojiMap.put("[" + prefix + "囧]", EmojiDrawables.emoji_awkward);
        emojiMap.put("[" + prefix + "让我康康]", EmojiDrawables.emoji_let_me_see);
        // This order sets the grid order and the page split. Each entry needs a key in emojiMap,
        // or its cell shows no image.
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
        // deleteEmoji tests membership in allEmojis, so a code missing here is deleted one
        // character at a time.
        allEmojis.addAll(emojiNames);
        // addEmojiSpans looks codes up in emojiSpanMap, not emojiMap, so this must run after the
        // puts above.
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
        // The + 0.5 rounds to nearest for non-negative dp, since the cast truncates toward zero.
        // For example, 17 dp at density 2.75 is 46.75, which gives 47.
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static List<String> getAllEmojis() {
        return allEmojis;
    }

    public static KeyValueMap<String, Integer> getEmojiMap() {
        return emojiMap;
    }

    public static List<String> getAtomicEmojis() {
        return atomicEmojis;
    }

    public static List<String> getEmojiNames() {
        return emojiNames;
    }

    public static String[] splitBuilder(SpannableStringBuilder spannableStringBuilder) {
        // Splits after each "]" and before each "[", keeping both brackets. For example, "a[x]b"
        // gives "a", "[x]", "b".
        return spannableStringBuilder.toString().split("(?<=\\])|(?=\\[)");
    }

    public static String[] splitText(String str) {
        return str.split("(?<=\\])|(?=\\[)");
    }

    // Replaces every known emoji code in the text with an image span; size 1, 2 and 3 are 20, 17 and 15 dp
    public static SpannableString addEmojiSpans(Context context, SpannableString spannableString, int size) {
        // Null or empty input returns a new empty string rather than the argument.
        if (spannableString == null || spannableString.length() == 0) {
            return new SpannableString("");
        }
        // The reluctant .*? makes "[3dm_a][3dm_b]" match as two codes, not one spanning both.
        // Codes absent from emojiSpanMap stay plain text.
        Matcher matcher = Pattern.compile("\\[" + prefix + ".*?\\]").matcher(spannableString);
        // Spans are set on the argument itself, which is also what is returned.
        while (matcher.find()) {
            String code = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            Integer num = emojiSpanMap.get(code);
            if (num != null) {
                Drawable drawable = context.getResources().getDrawable(num.intValue());
                if (size == 1) {
                    drawable.setBounds(0, 0, dpToPx(context, 20), dpToPx(context, 20));
                } else if (size == 2) {
                    drawable.setBounds(0, 0, dpToPx(context, 17), dpToPx(context, 17));
                } else if (size == 3) {
                    drawable.setBounds(0, 0, dpToPx(context, 15), dpToPx(context, 15));
                } else {
                    // Bounds always start at 0,0, which EmojiSpan relies on when it reports
                    // bounds.right as the width.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays outside the
                // span.
                spannableString.setSpan(new EmojiSpan(drawable, spannableString.toString()), start, end, 33);
            }
        }
        return spannableString;
    }
}
