/*
 * Decides whether a comment may be posted. isValidComment trims the text and rejects blank input
 * or text that punctuationRegex reduces to nothing. It then strips [3dm_...] image tags and judges
 * what is left by digit length, by image-tag count, or by how many Chinese characters and ASCII
 * letters it holds. The two count methods feed that check and can also be called on their own.
 */
package app.util2

/**
 * 评论验证工具类
 * 提供评论内容验证、图片标签统计、字符统计等功能
 */
object CommentValidator {

    // 标点匹配正则：去掉换行和空格后编译，"#" 后的说明文字也会留在表达式中
    private val punctuationRegex = Regex("""[\p{P}]|                          # 通用标点（英文标点等）
[\u3000-\u303F]|                 # 中文标点核心区间（、，。！？；：""''（）等）
[\uFF00-\uFFEF]|                 # 全角符号（含全角中文标点、英文标点）
[\u2014\u2018\u2019\u201C\u201D]|# 补充标点（破折号、中英文引号）
[\u2026\u203B\u2049\u3014\u3015]|# 补充中文相关标点（省略号、方括号等）
[、·～『』「」｜〃《》【】￥—]      # 常见中文特殊标点（避免区间遗漏）
""".replace("\n", "").replace(" ", ""))

    // 空白检测正则
    private val blankRegex = Regex("^\\s*$")

    // 纯符号检测正则（包含各种Unicode符号）
    private val symbolRegex = Regex("^[\\p{P}\\p{S}\\u3000-\\u303F\\uFF00-\\uFFEF]+$")

    // 中文检测正则
    private val chineseCharRegex = Regex("[\\u4E00-\\u9FA5]")

    // 字母检测正则（大小写字母）
    private val latinLetterRegex = Regex("[a-zA-Z]")

    // 数字检测正则
    private val digitRegex = Regex("\\d")

    // 图片标签正则表达式，例如：[3dm_001]
    private val imageTagRegex = Regex("\\[3dm_.*?]")

    // 整型数字正则
    private val integerRegex = Regex("^\\d+$")

    const val lengthLimit: Int = 8

    // ==================== 基本统计方法 ====================

    /**
     * 获取评论中图片标签的数量
     */
    fun countImageTags(imageText: String): Int {
        if (imageText.isEmpty()) return 0

        var count = 0
        var matcher = imageTagRegex.find(imageText)

        // The non-greedy .*? ends each tag at its first ']', and the next search starts just past
        // it, so "[3dm_1]x[3dm_2]" counts 2. '.' does not match line breaks, so a tag split across
        // lines is not counted.
        while (matcher != null) {
            count++
            matcher = if (matcher.range.last + 1 < imageText.length) {
                imageTagRegex.find(imageText, matcher.range.last + 1)
            } else {
                null
            }
        }

        return count
    }

    /**
     * 统计评论中有多少中文和字母内容
     */
    fun countChineseAndLetters(mText: String): Int {
        if (mText.isEmpty()) return 0

        // Tests one char at a time, so "ab好1" gives 3. Only U+4E00–U+9FA5 and ASCII letters
        // qualify.
        return mText.count { char ->
            chineseCharRegex.matches(char.toString()) ||
                    latinLetterRegex.matches(char.toString())
        }
    }

    // ==================== 验证方法 ====================

    /**
     * 判断评论输入是否有效
     */
    fun isValidComment(inputString: CharSequence?, hasImage: Boolean): Boolean {
        if (inputString.isNullOrEmpty()) return false

        val trimmed = inputString.toString().trim()

        if (blankRegex.matches(trimmed)) return false

        if (punctuationRegex.replace(trimmed, "").isEmpty()) return false

        // Removing tags can leave only spaces, for example "[3dm_1] [3dm_2]" leaves " ". The
        // whole-string blank match then clears it to empty.
        val cleanStr = trimmed
            .replace(imageTagRegex, "") // 替换图片标签
            .replace(blankRegex, "")    // 全为空白时清空

        // All-digit text passes only from five digits on: "12345" is valid, "1234" is not.
        if (integerRegex.matches(cleanStr)) return cleanStr.length >= 5

        // With no text left, five or more image tags are needed. Otherwise one Chinese character
        // or letter is enough when hasImage is set, and two are needed when it is not.
        return if (cleanStr.isEmpty()) {
            countImageTags(trimmed) >= 5
        } else {
            val countChar = countChineseAndLetters(cleanStr)
            if (hasImage) countChar >= 1 else countChar >= 2
        }
    }
}
