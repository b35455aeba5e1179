// Stand-in for Fast Android Networking's error (com.androidnetworking.error), which no registry here
// serves: why a download failed.
package com.androidnetworking.error

class ANError(message: String, cause: Throwable? = null) : Exception(message, cause)
