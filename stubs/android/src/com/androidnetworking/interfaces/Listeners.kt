// Stand-in for Fast Android Networking's listeners (com.androidnetworking.interfaces), which no
// registry here serves. They are called on the main thread.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface DownloadListener {
    fun onDownloadComplete()
    fun onError(error: ANError)
}

interface DownloadProgressListener {
    fun onProgress(bytesDownloaded: Long, totalBytes: Long)
}

fun interface AnalyticsListener {
    fun onReceived(timeTakenInMillis: Long, bytesSent: Long, bytesReceived: Long, isFromCache: Boolean)
}
