/*
 * Records a suppressed exception through Throwable.addSuppressed when the SDK level is KitKat or
 * higher, or unreadable, and otherwise falls back to the ThrowableHelper base implementation.
 */
package app.compat

import android.os.Build
import app.error.ThrowableHelper

open class SuppressionStrategy : ThrowableHelper() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(cause, exception)
    }

    // An SDK level that could not be read counts as supported
    fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    private object SdkVersion {
        /**
         * Read reflectively once, on first use of the object; a lookup failure or a non-positive
         * value becomes null.
         */
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        } catch (t: Throwable) {
            null
        }.let { if (it != null && it > 0) it else null }
    }
}
