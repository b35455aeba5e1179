/*
 * Wraps one SharedPreferences file named after the package, fetched again on every call. Each
 * typed getter falls back to false, an empty string, 0 or an empty list when a key is missing.
 * Writes use apply(), so they show in memory at once and reach disk in the background. Lists are
 * stored as Gson JSON strings.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// The app's settings store (utils.sharedHelper): one SharedPreferences file, read and written by key.
class SharedHelper {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun putBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    /**
     * A missing key reads as an empty string, never null, so callers can test isNotEmpty()
     * directly.
     */
    fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    fun putString(context: Context, key: String, value: String?) =
        prefs(context).edit().putString(key, value).apply()

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, 0L)

    fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    fun setLists(list: List<String>, context: Context, key: String) {
        prefs(context).edit().putString(key, Gson().toJson(list)).apply()
    }

    /**
     * A key never set parses the default "[]" into an empty list. The key must hold JSON written
     * by setLists, since other text fails to parse.
     */
    fun getList(context: Context, key: String): ArrayList<String> =
        Gson().fromJson(prefs(context).getString(key, "[]"), object : TypeToken<ArrayList<String>>() {}.type)
}
