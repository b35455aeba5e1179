// Stand-in for Fast Android Networking's request (com.androidnetworking.common), which no registry
// here serves: startDownload fetches the URL over HttpURLConnection on a background thread into
// dirPath/fileName and reports progress, completion or the error to the listeners on the main thread.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.AnalyticsListener
import com.androidnetworking.interfaces.DownloadListener
import com.androidnetworking.interfaces.DownloadProgressListener
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class ANRequest private constructor(private val url: String, private val file: File) {
    private val main = Handler(Looper.getMainLooper())
    private var analyticsListener: AnalyticsListener? = null
    private var progressListener: DownloadProgressListener? = null

    fun setAnalyticsListener(listener: AnalyticsListener) = apply { analyticsListener = listener }

    fun setDownloadProgressListener(listener: DownloadProgressListener) = apply { progressListener = listener }

    fun startDownload(listener: DownloadListener) {
        Thread {
            val start = System.currentTimeMillis()
            try {
                val received = fetch()
                main.post {
                    analyticsListener?.onReceived(System.currentTimeMillis() - start, 0, received, false)
                    listener.onDownloadComplete()
                }
            } catch (e: ANError) {
                main.post { listener.onError(e) }
            } catch (e: Exception) {
                main.post { listener.onError(ANError(e.toString(), e)) }
            }
        }.start()
    }

    private fun fetch(): Long {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw ANError("HTTP $code for $url")
            file.parentFile?.mkdirs()
            try {
                return copy(connection, connection.contentLengthLong)
            } catch (e: Exception) {
                file.delete() // the app takes an existing file as downloaded
                throw e
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun copy(connection: HttpURLConnection, total: Long): Long {
        var done = 0L
        var percent = -1L
        connection.inputStream.use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    // Progress is a share of the whole: reported when the size is known, once a percent.
                    if (total > 0 && done * 100 / total != percent) {
                        percent = done * 100 / total
                        val sofar = done
                        main.post { progressListener?.onProgress(sofar, total) }
                    }
                }
            }
        }
        return done
    }

    /**
     * setTag and setPriority drop their argument and just return the builder, unlike Fast Android
     * Networking, which keeps the tag so that requests can be cancelled by it.
     */
    class DownloadBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
        fun setTag(tag: Any) = this

        fun setPriority(priority: Priority) = this

        fun build() = ANRequest(url, File(dirPath, fileName))
    }
}
