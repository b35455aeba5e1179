/*
 * A JUnit rule that sets up and tears down the test database. Before each test it swaps the
 * Architecture Components executor for one that runs disk and main-thread work inline. After each
 * test it closes bibleDatabase, clears its INSTANCE field by reflection so the next getInstance
 * opens the database again, and restores the default executor.
 */
package com.sky.malayalambible.data

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.databases.bibleDatabase
import org.junit.rules.ExternalResource

// Runs Room's LiveData queries at once on the test thread, and gives each test a new database.
class DbRule : ExternalResource() {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    override fun after() {
        bibleDatabase.getInstance(app).close()
        // Reflection resets the private singleton field to null.
        bibleDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}

/**
 * Observes forever and returns the value delivered during the observe call. It relies on DbRule's
 * inline executor, and !! throws if nothing was delivered.
 */
fun <T> LiveData<T>.now(): T {
    var value: T? = null
    observeForever { value = it }
    return value!!
}
