// Stand-in for Firebase Performance's URL connection hook (com.google.firebase.perf.network), which
// no registry here serves: no metrics are gathered; the connection is handed back unchanged.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: URLConnection): URLConnection = connection
}
