// Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves:
// a small working file download over HttpURLConnection (see common/ANRequest.kt).
// Only the members that this app calls are here.
package com.androidnetworking

import com.androidnetworking.common.ANRequest

object AndroidNetworking {
    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = ANRequest.DownloadBuilder(url, dirPath, fileName)
}
