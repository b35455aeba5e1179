/*
 * Keeps a table of daily verses filled and dated, using candidate verses from the bundled
 * dailyVerse.json asset. When the table is empty, or its newest date is later than today, the
 * table is cleared and refilled. Otherwise one verse is added for each calendar day that has
 * passed since the newest stored date. When APPTYPE is 1, verses come from the JSON list in order,
 * with chapters. Other builds draw random book numbers with chapter 0 and a random verse from that
 * book. Each new row is dated today, then one day earlier for every further verse inserted in the
 * same call.
 */
package com.sky.malayalambible.view

import java.io.InputStream
import java.io.IOException
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.Entity.roomEntity.VerseDisplay
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

fun verseoftheday(mainActivity: MainActivity){
    // Each view model comes from a ViewModelProvider on mainActivity, so it is the same instance
    // that anything else asking that activity for the class receives.
    val Bibleviewmodel: verse_viewModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    val verseviewmodel: verse_of_the_day_viewModel = ViewModelProvider(mainActivity).get(verse_of_the_day_viewModel::class.java)
    val secondviewmodel: com.sky.malayalambible.viewModel.BibleSecondViewModel = ViewModelProvider(mainActivity).get(
        com.sky.malayalambible.viewModel.BibleSecondViewModel::class.java)
    val bibleViewModel: BibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)

    var date: Calendar = Calendar.getInstance()

    // Formatting and then parsing with this day-only pattern sets times to local midnight, so
    // comparisons are by calendar day (14:30 on a day becomes 00:00 that day).
    val sdf = SimpleDateFormat("dd/MM/yyyy")

    // If reading the asset fails, the string is empty and the JSONArray constructor throws
    // JSONException.
    val inputString = readJsonFromAssets(mainActivity)
    val verse = JSONArray(inputString)


    // Rebuild when there are no rows, or when today's date is earlier than the newest stored date,
    // for example after the device date is set back.
    if (verseviewmodel.getdata().isEmpty()||(sdf.parse(sdf.format(Calendar.getInstance().timeInMillis)).time < sdf.parse(
            sdf.format(
                verseviewmodel.displayMaxTImeStam()
            )
        ).time)
    ) {

        if (verseviewmodel.getdata().isNotEmpty()) {
            verseviewmodel.DeleteAlldata()
        }

        // When APPTYPE is 1, the JSON entries are used in file order; any other value takes random
        // books with chapter 0 instead.
        if (utils.APPTYPE == 1) {

            // a counts inserted verses and sets how many days back each one is dated; i indexes
            // the JSON array.
            var a = 0
            var i = 0
            // The condition holds while there are 10 or fewer rows, so an empty table fills to 11
            // rows unless the JSON entries run out first.
            while (verseviewmodel.getdata().size <= 10) {

                // i moves past the entry it reads; the loop breaks once i reaches the array
                // length.
                val book: JSONObject = verse.getJSONObject(i++)
                    if (verse.length() > i) {
                        // Only entries whose Book_Id, Chapter and Verse strings have at most two
                        // characters are considered; a Verse of "12" passes, while "123" is
                        // skipped.
                        if (book.getString("Book_Id").length <= 2 && book.getString("Chapter").length <= 2 && book.getString(
                                "Verse"
                            ).length <= 2
                        ) {
                            // Only entries for which checkverse returns true are stored; inside
                            // this branch the APPTYPE test always picks the parsed chapter.
                            if (Bibleviewmodel.checkverse(
                                    book.getString("Book_Id").toInt(),
                                    if (utils.APPTYPE == 1) book.getString("Chapter").toInt() else 0,
                                    book.getString("Verse").toInt()
                                )
                            ) {
                                val calender1: Calendar = Calendar.getInstance()
                                // Subtracting a from the day of month relies on Calendar's lenient
                                // rollover. On 2 March with a = 3, the day becomes -1, which
                                // resolves to 27 February in a non-leap year. The time of day is
                                // kept from now.
                                calender1.set(Calendar.DAY_OF_MONTH, calender1.get(Calendar.DAY_OF_MONTH) - a++)

                                val verse1 = com.sky.malayalambible.Entity.roomEntity.VerseDisplay(
                                    0,
                                    book.getString("Category_Name"),
                                    book.getInt("Category_Id"),
                                    book.getString("Book"),
                                    book.getInt("Book_Id"),
                                    if (utils.APPTYPE == 1) book.getInt("Chapter") else 0,
                                    book.getString("Verse"),
                                    calender1.timeInMillis
                                )
                                verseviewmodel.insertdata(verse1)

                            }
                        }

                    } else {
                        break
                    }

            }
        }else{
            // If versebybook returns an empty list, random() throws NoSuchElementException.
            val arrayList = Bibleviewmodel.displayAllverseList
            val bookIds=secondviewmodel.getbookdetails()
            var a = 0
            val intRange = 0..113
            // There are ten attempts. The first failed checkverse, or an empty
            // displayAllverseList, returns from the whole function and keeps the rows already
            // inserted.
            repeat(10){
                val rand: Int= intRange.random()
                val verse= Bibleviewmodel.versebybook(rand,0).random().verse_num
                if (arrayList.size > 0){
                    if (Bibleviewmodel.checkverse(rand, 0,verse )){
                        val calender1: Calendar = Calendar.getInstance()
                        calender1.set(Calendar.DAY_OF_MONTH, calender1.get(Calendar.DAY_OF_MONTH) - a++)
                        val verse1 = VerseDisplay(
                            0,
                            "",
                            0,
                            bibleViewModel.getBookname(rand),
                            rand,
                            0,
                            verse.toString(),
                            calender1.timeInMillis
                        )
                        verseviewmodel.insertdata(verse1)
                    }else{
                        return
                    }
                }else{
                    return
                }
            }



        }

        }else{
        // Day-of-month distance between today and the newest stored verse
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > Date(verseviewmodel.displayMaxTImeStam()).date)
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - Date(verseviewmodel.displayMaxTImeStam()).date
        else
            Date(verseviewmodel.displayMaxTImeStam()).date - Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // This is the whole number of days between today and the newest stored date, both at
        // midnight. Rounding absorbs 23- or 25-hour days. A date three days back gives 259200000 /
        // 86400000 = 3 loops, and the same day gives 0.
        val loop = Math.round(Math.abs(sdf.parse(sdf.format(Calendar.getInstance().timeInMillis)).time - sdf.parse(
            sdf.format(verseviewmodel.displayMaxTImeStam())).time) / 86400000.0).toInt()

        if (utils.APPTYPE == 1) {
            // c is shared across all days, so the verses added in this call are dated today,
            // yesterday, and so on back.
            var c = 0
            for (i in 0 .. loop-1){

                // a restarts at 0 for each day, so every scan starts at the first JSON entry and
                // relies on checker to pass over entries already stored.
                var a = 0
                // stays 1 until one new verse has been stored for this day
                var pending = 1
                while (pending == 1) {
                    // If the whole array is scanned without finding a new verse, every stored row
                    // is deleted and this day's search ends. Later days then scan against an empty
                    // table.
                    if (verse.length() <= a) {
                        verseviewmodel.DeleteAlldata()
                        break

                    }
                    val book: JSONObject = verse.getJSONObject(a++)
                    if (book.getString("Book_Id").length <= 2 && book.getString("Chapter").length<= 2 && book.getString("Verse").length <= 2 ) {
                        if (Bibleviewmodel.checkverse(
                                book.getString("Book_Id").toInt(),
                                if (utils.APPTYPE == 1) book.getString("Chapter").toInt() else 0,
                                book.getString("Verse").toInt()
                            )
                        ) {
                            // An entry is added only when checker returns false for its book,
                            // chapter and verse.
                            if (!verseviewmodel.checker(
                                    book.getString("Book_Id").toInt(),
                                    if (utils.APPTYPE == 1) book.getString("Chapter").toInt() else 0,
                                    book.getString("Verse")
                                )
                            ) {
                                val calender1 = Calendar.getInstance()
                                calender1.set(Calendar.DAY_OF_MONTH, calender1.get(Calendar.DAY_OF_MONTH) - c++)

                                val verse1 = com.sky.malayalambible.Entity.roomEntity.VerseDisplay(
                                    0,
                                    book.getString("Category_Name"),
                                    book.getInt("Category_Id"),
                                    book.getString("Book"),
                                    book.getInt("Book_Id"),
                                    if (utils.APPTYPE == 1) book.getInt("Chapter") else 0,
                                    book.getString("Verse"),
                                    calender1.timeInMillis
                                )

                                verseviewmodel.insertdata(verse1)
                                // Clearing pending ends the scan after exactly one insertion for
                                // this day.
                                pending = 0
                            }
                        }

                    }
                }
            }
        }else{
            val arrayList = Bibleviewmodel.displayAllverseList

            var c = 0
            val intRange = 0..113
            for (i in 0 .. loop-1){

                // For each missing day, one row is removed with deleteLast, and then random picks
                // refill the table to 10 rows.
                verseviewmodel.deleteLast()
                var a = 0
                while(verseviewmodel.getdata().size<10) {

                    // a counts attempts for this day; getJSONObject throws JSONException once a is
                    // outside the JSON array's range.
                    verse.getJSONObject(a++)

                    // The range 0..113 is inclusive, so there are 114 possible book numbers.
                    val rand: Int = intRange.random()

                    val verse= Bibleviewmodel.versebybook(rand,0).random().verse_num
                    // Attempts per day are capped by the size of displayAllverseList. After that,
                    // the loop breaks and the table may hold fewer than 10 rows.
                    if (arrayList.size>a){
                        if (Bibleviewmodel.checkverse(rand, 0,verse )){
                            if (!verseviewmodel.checker(
                                    rand, 0,verse.toString()
                                )
                            ) {
                                val calender1 = Calendar.getInstance()
                                calender1.set(Calendar.DAY_OF_MONTH, calender1.get(Calendar.DAY_OF_MONTH) - c++)

                                val verse1 = com.sky.malayalambible.Entity.roomEntity.VerseDisplay(
                                    0,
                                    "",
                                    0,
                                    bibleViewModel.getBookname(rand),
                                    rand,
                                    0,
                                    verse.toString(),
                                    calender1.timeInMillis
                                )
                                verseviewmodel.insertdata(verse1)

                            }
                        }

                    }else{
                        break
                    }
                }
            }
        }
    }
}

/**
 * Reads the whole dailyVerse.json asset into a string. The buffer is sized by available() and
 * filled by a single read call.
 */
fun readJsonFromAssets(mainActivity: MainActivity): String {
    var json = ""
    try {
        val inputStream: InputStream = mainActivity.assets.open("JSON/dailyVerse.json")
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        // The bytes are decoded as UTF-8.
        json = String(buffer, Charsets.UTF_8)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // The result is the empty string when an IOException was caught.
    return json
}
