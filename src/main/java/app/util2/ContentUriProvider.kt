package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** content:// addresses for the app's own files, through its "<package>.provider" FileProvider. */
object ContentUriProvider {
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /** Lets the app that receives the intent read and/or write its content:// data. */
    @JvmStatic
    fun grantUriFlags(intent: Intent, read: Boolean, write: Boolean) {
        if (read) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (write) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}
