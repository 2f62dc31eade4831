/*
 * Turns a byte count into text with a B, KB, MB or GB unit, with two decimals for the larger
 * units.
 */
package app.util2

//格式化文件大小
class FileSizes {

    companion object {

        fun formatSize(size: Long): String {
            var mSize: Long = size
            // Whole kilobytes, truncated: 1536 bytes gives 1, so the result is 1.00KB.
            mSize = mSize / 1024 // kb

            if (mSize < 1) {
                return "$size B"
            }

            if (mSize / 1024.toDouble() < 1) {
                return String.format("%.2f", mSize.toDouble()) + "KB"
            } else if (mSize / 1024.toDouble() / 1024 < 1) {
                return String.format("%.2f", mSize / 1024.toDouble()) + "MB"
            }

            return String.format("%.2f", mSize / 1024.toDouble() / 1024) + "GB"


        }
    }

}
