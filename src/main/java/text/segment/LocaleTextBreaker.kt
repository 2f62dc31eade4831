/*
 * Builds one SegmentBreaker over the whole text for the given locale.
 */
package text.segment

import java.util.Locale

class LocaleTextBreaker(locale: Locale, text: CharSequence) {

    val breaker = SegmentBreaker(text, 0, text.length, locale)

}
