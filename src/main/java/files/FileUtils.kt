package files

import java.io.File

object FileUtils {
    /**
     * The folder [child] under [parent], made with its parents when missing.
     */
    fun getChildFile(parent: File, child: String): File = File(parent, child).apply { mkdirs() }
}
