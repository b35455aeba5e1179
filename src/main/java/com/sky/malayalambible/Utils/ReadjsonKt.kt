/*
 * Reads the bundled miracle_prayers.json asset as text and turns its "mprayer" array into Mprayer
 * objects.
 */
@file:JvmName("ReadjsonKt")

package com.sky.malayalambible.Utils

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.model.Mprayer
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

 fun readJsonFromAssets(mainActivity: MainActivity): String {

    return try {
        val inputStream = mainActivity.assets.open("jsonFile/miracle_prayers.json" )
        // Sizes the buffer with available() and fills it with a single read call.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charsets.UTF_8)
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }
}
fun parseData(mainActivity: MainActivity): ArrayList<Mprayer> {
    val dataList = ArrayList<Mprayer>()

    try {
        val jsonStr = readJsonFromAssets(mainActivity)
        val jsonObj = JSONObject(jsonStr)
        val mprayerArray = jsonObj.getJSONArray("mprayer")

        for (i in 0 until mprayerArray.length()) {
            val prayerObj = mprayerArray.getJSONObject(i)
            val slNo = prayerObj.getInt("Sl.No")
            val content = prayerObj.getString("Contents")
            val description = prayerObj.getString("Description")
                dataList.add(Mprayer(slNo, content, description))
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    return dataList
}
