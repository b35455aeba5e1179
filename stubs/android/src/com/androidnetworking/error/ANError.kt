// Stand-in for Fast Android Networking's error (com.androidnetworking.error), which no registry here
// serves: why a download failed, with the HTTP status when the server answered (0 otherwise).
package com.androidnetworking.error

class ANError(message: String, val errorCode: Int = 0, cause: Throwable? = null) : Exception(message, cause)
