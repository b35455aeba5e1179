// Stand-in for Fast Android Networking's request priority (com.androidnetworking.common), which no
// registry here serves. Each download runs on its own thread, so the priority does not reorder them.
package com.androidnetworking.common

enum class Priority { MEDIUM }
