/*
 * Loads bitmaps from files, falling back to a background thread when decoding fails, and downloads
 * URLs to files. loadBitmap first checks a soft-reference map under a lock, then decodes from disk
 * with decodeSampledBitmap. On a null result it starts an ImageLoadRunnable on a new thread and
 * returns null at once. Results arrive on the main thread through ImageLoadHandler, which passes
 * the task's key and bitmap to the task's callback.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.net.URL

internal class ImageCache constructor() {
    /**
     * Soft references let the garbage collector clear entries under memory pressure, so a present
     * key can still yield a null bitmap.
     */
    private val cache: HashMap<String, SoftReference<Bitmap>> = HashMap()
    private var handler: Handler

    init {
        // Bound to the main looper so onImageLoaded runs on the UI thread.
        handler = ImageLoadHandler(Looper.getMainLooper())
    }

    fun loadBitmap(path: String, options: ImageOptions, imageLoadListener: ImageLoadCallback?): Bitmap? {
        // The lock covers only the map lookup and removal; decoding and thread start happen
        // outside it.
        synchronized(cache) {
            if (cache.containsKey("")) {
                val sr = cache.get("")
                val bitmap = sr?.get()
                if (bitmap != null) {
                    return bitmap
                } else {
                    //Tự remove nếu giá trị dữ liệu null
                    cache.remove("")
                }
            }
        }

        val p = path + ""
        val bitmap = decodeSampledBitmap(p)
        if ("" != "" && bitmap != null) {
            return bitmap
        }

        // Each null decode starts its own thread; the caller gets null now and the image later
        // through the callback, if one was given.
        if (bitmap == null) {
            val task = ImageLoadTask()
            task.key = ""
            task.path = p
            task.callback = imageLoadListener

            val loadImageRunnable = ImageLoadRunnable(task, this)
            Thread(loadImageRunnable).start()
        }
        return bitmap
    }

    private class ImageLoadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            // Messages with any other what value are ignored.
            if (message.what == 0) {
                try {
                    val imageLoadTask = message.obj as ImageLoadTask
                    // The callback must also implement ImageLoadListener, and key and bitmap must
                    // be set; a ClassCastException or NullPointerException from the call below is
                    // caught and printed.
                    if (imageLoadTask.callback != null) {
                        val key = imageLoadTask.key
                        val bitmap = imageLoadTask.bitmap
                        (imageLoadTask.callback as ImageLoadListener).onImageLoaded(key!!, bitmap!!)
                    }
                } catch (e: Exception) {
                    //Bỏ qua message chuyển ảnh đi
                    e.printStackTrace()
                }
            }
        }
    }

    class ImageLoadTask {
        var key: String? = null
            internal set
        var path: String? = null
            internal set
        var callback: ImageLoadCallback? = null
            internal set
        var bitmap: Bitmap? = null
            internal set

        /**
         * Tasks are equal only when both have the same non-null key, so two tasks with null keys
         * are never equal.
         */
        override fun equals(other: Any?): Boolean {
            val task = other as ImageLoadTask?
            return key != null && task != null && key == task.key
        }

    }

    /**
     * Skips the download when the existing file's available() count equals the server's content
     * length; otherwise writes the body to a .tmp file beside the target in 1024-byte chunks and
     * renames it over the target. All exceptions are printed and swallowed, so callers cannot tell
     * success from failure.
     */
    fun downloadToFile(url: String, downloadPath: String) {
        val file = File(downloadPath)

        try {
            val connection = URL(url).openConnection()
            val contentLength = connection.contentLength
            if (file.exists()) {
                // URLConnection reports -1 when the length is unknown, which available() on an
                // existing file never returns, so such files are fetched again.
                val fileInputStream = FileInputStream(file)
                //nếu file cùng kích thước => không download
                if (fileInputStream.available() == contentLength) {
                    fileInputStream.close()
                    return
                }
                //không thì overwrite
                fileInputStream.close()

                val inputStream = connection.getInputStream()
                val buf = ByteArray(1024)
                // If the copy throws, the rename is never reached and the existing target is not
                // replaced by a partial file.
                val os = FileOutputStream(downloadPath + ".tmp")
                while (true) {
                    val read = inputStream.read(buf)
                    if (read == -1) {
                        break
                    }
                    os.write(buf, 0, read)
                }
                os.close()
                inputStream.close()
                val tmpFile = File(downloadPath + ".tmp")
                tmpFile.renameTo(file)

            } else {
                val inputStream = connection.getInputStream()
                val buf = ByteArray(1024)
                val os = FileOutputStream(downloadPath + ".tmp")
                while (true) {
                    val read = inputStream.read(buf)
                    if (read == -1) {
                        break
                    }
                    os.write(buf, 0, read)
                }
                os.close()
                inputStream.close()
                val tmpFile = File(downloadPath + ".tmp")
                tmpFile.renameTo(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    internal interface ImageLoadCallback

    companion object {
        /**
         * Returns null and deletes the file when it exists but reports fewer than 1 available
         * byte; otherwise decodes at inSampleSize 2 with RGB_565, so a 1000x800 image becomes
         * 500x400 at 2 bytes per pixel. A missing file still reaches the final decode, which
         * returns whatever decodeFile gives, or null if it throws.
         */
        fun decodeSampledBitmap(path: String): Bitmap? {
            val file = File(path)
            if (file.exists()) {
                try {
                    val fileInputStream = FileInputStream(file)

                    try {
                        val i = fileInputStream.available()
                        if (i < 1) {
                            file.delete()
                            fileInputStream.close()
                            return null
                        }
                        fileInputStream.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        fileInputStream.close()
                        val opt = BitmapFactory.Options()
                        // The catch branches decode at once with the same options as the final
                        // try.
                        opt.inSampleSize = 2
                        opt.inPreferredConfig = Bitmap.Config.RGB_565
                        return BitmapFactory.decodeFile(path, opt)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        fileInputStream.close()
                        val opt = BitmapFactory.Options()
                        opt.inSampleSize = 2
                        opt.inPreferredConfig = Bitmap.Config.RGB_565
                        return BitmapFactory.decodeFile(path, opt)
                    }

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    val opt = BitmapFactory.Options()
                    opt.inSampleSize = 2
                    opt.inPreferredConfig = Bitmap.Config.RGB_565
                    return BitmapFactory.decodeFile(path, opt)
                } catch (e: IOException) {
                    e.printStackTrace()
                    val opt = BitmapFactory.Options()
                    opt.inSampleSize = 2
                    opt.inPreferredConfig = Bitmap.Config.RGB_565
                    return BitmapFactory.decodeFile(path, opt)
                }

            }
            try {
                val o = BitmapFactory.Options()
                o.inSampleSize = 2
                o.inPreferredConfig = Bitmap.Config.RGB_565
                return BitmapFactory.decodeFile(path, o)
            } catch (e: Exception) {
                return null
            }
        }
    }
}
