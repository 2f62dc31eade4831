// Stand-in for ImageSelector (com.donkingliang.imageselector, not served): string test.
package com.donkingliang.imageselector.utils;

public class StringUtils {
    /** True for null, empty or blank text. */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }
}
