package com.sky.malayalambible.server

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

// Runs stubs/server/server.py on the port that libdevelopment's settings name, with fresh state.
object StandInServer {
    private var process: Process? = null

    // the server's log, one line a request it answered (its path and status)
    val log: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start() {
        log.clear() // a log of this server's requests only, as its state is fresh too
        // Both output streams go to one reader, so neither pipe can fill up and block the server.
        val p = ProcessBuilder("python3", "stubs/server/server.py", "--port", "8099").redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader()
        // This blocks until the server prints its first line; null means the process exited before
        // starting.
        val first = out.readLine()
        check(first != null && first.startsWith("stand-in server")) { "stand-in server did not start: $first" }
        // Draining the output keeps the server from blocking on a full pipe; as a daemon thread it
        // never keeps the JVM alive.
        thread(isDaemon = true) { out.forEachLine { log.add(it) } }
        process = p
        // The shutdown hook kills the server even if stop() never runs.
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
    }

    fun stop() {
        process?.destroy()
        // Waiting for exit frees port 8099 before the next test class starts another server.
        process?.waitFor()
    }

    // lets the main looper run the view models' coroutines until the condition holds
    fun await(condition: () -> Boolean) {
        // The wait is capped at 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle() runs the tasks posted to the main looper, and the sleep gives Retrofit's
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
