/*
 * Writes images to files. saveBitmap compresses a Bitmap to JPEG at quality 90 on the calling
 * thread. saveImage builds an Observable that prepares fileName.png under the app's external files
 * dir, fills it from the Uri when needed, and passes source and target to
 * ImageUtils2.compressImage. That work runs on the io scheduler, and the file or error is
 * delivered on the main thread.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileOutputStream
import io.reactivex.rxjava3.schedulers.Schedulers

class ImageSaver {

    companion object {

        fun saveBitmap(bitmap: Bitmap, file: File?) {
            try {
                // Overwrites any bytes already in the file; any
                // failure, a null file included, is only printed.
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun saveImage(context: Context, uri: Uri, filePath: String, fileName: String): Observable<File> {
            return Observable.create<File> { emitter ->
                try {
                    // Any old file is deleted and an empty one created, so each call starts from
                    // an empty target.
                    var cacheFile = File(context.getExternalFilesDir(filePath), "${fileName}.png")
                    if (cacheFile.exists()) {
                        cacheFile.delete()
                    }
                    cacheFile.createNewFile()
                    // When UriUtils gives no path, the Uri's bytes are streamed into cacheFile;
                    // compressImage then reads from the same file it writes to.
                    var fromStr = UriUtils.uri2File(uri)?.absolutePath
                    //无法解析路径时先把内容复制到目标文件
                    if (fromStr.isNullOrEmpty()) {
                        context.contentResolver.openInputStream(uri)?.also { input ->
                            FileOutputStream(cacheFile).use { output -> input.copyTo(output) }
                        }?.close()
                        fromStr = cacheFile.absolutePath
                    }
                    ImageUtils2.compressImage(fromStr, cacheFile)
                    emitter.onNext(cacheFile)
                    emitter.onComplete()
                } catch (e: Exception) {
                    // Sends the error to the subscriber; the onComplete in finally comes after a
                    // terminal event, so the emitter ignores it.
                    emitter.onError(e)
                } finally {
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
