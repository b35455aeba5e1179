package com.sky.malayalambible.view

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.Entity.ApiEntity.calendar.festivalstorage
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.sky.malayalambible.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

var filterEnable = false

fun roomhandler(mainActivity: MainActivity, festival_year: MutableState<Int>, month: MutableState<Calendar>) {
    val api_festival_viewmodel = ViewModelProvider(mainActivity).get(api_festival_viewmodel::class.java)
    var festivalroomviewmodel = ViewModelProvider(mainActivity).get(local_festival_srotage_viewmodel::class.java)
    if(!festivalroomviewmodel.samplewuery(festival_year.value.toString()).isNullOrEmpty()) {
        println("getlastfestchedyar"+" "+festivalroomviewmodel.samplewuery(festival_year.value.toString()).get(festivalroomviewmodel.samplewuery(festival_year.value.toString()).size - 1).last_fetched_year)
    }

        val sdf = SimpleDateFormat(
            "M"
        )

        val sdfdate = SimpleDateFormat(
            "d"
        )



    if (checkForInternet(mainActivity)) {

        if (filterEnable == false) {
            val currentMonth = sdf.format(month.value.getTimeInMillis())
            // Fetch in January, or when nothing is stored for this year yet
            if(currentMonth.toInt() == 1 || !festivalroomviewmodel.isavaiable(festival_year.value.toString())) {
                println("statususer Normalcall")
                api_festival_viewmodel.getcalendarviewmode(
                    utils.getCALENDERCATID(), festival_year.value.toString(),
                    if(festivalroomviewmodel.isavaiable(festival_year.value.toString())){
                        festivalroomviewmodel.samplewuery(festival_year.value.toString()).get(festivalroomviewmodel.samplewuery(festival_year.value.toString()).size - 1).last_fetched_year.toString()
                    }else "0"
                ).enqueue(object :
                    Callback<festivalstorage> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(
                        call: Call<festivalstorage>,
                        response: Response<festivalstorage>
                    ) {
                        println("responc8evalue" + " " + response.body()?.data)
                        println("checkvaliable" + " " + festivalroomviewmodel.isavaiable(festival_year.value.toString()))

                        if (response.code() == 200) {
                            if (response!!.body()!!.result == "1") {
                                filterEnable = false


                                for (i in 0 until response.body()!!.data.size) {

                                    val local_festival_srorage: local_festival_srorage =
                                        local_festival_srorage(
                                            0,
                                            /* background_image = */ response.body()!!.data.get(i).background_image,
                                            /* book_number = */ response.body()!!.data.get(i).book_number,
                                            /* calendar_id = */ response.body()!!.data.get(i).calendar_id,
                                            /* category_id = */ response.body()!!.data.get(i).category_id,
                                            /* chapter_number = */ response.body()!!.data.get(i).chapter_number,
                                            /* country = */ response.body()!!.data.get(i).country,
                                            /* district = */ response.body()!!.data.get(i).district,
                                            /* fasting_end_date = */ response.body()!!.data.get(i).fasting_end_date,
                                            /* fasting_start_date = */ response.body()!!.data.get(i).fasting_start_date,
                                            /* festivel_date = */ response.body()!!.data.get(i).festivel_date,
                                            /* festivel_description = */ response.body()!!.data.get(i).festivel_description,
                                            /* festivel_image = */ response.body()!!.data.get(i).festivel_image,
                                            /* festivel_short_description = */ response.body()!!.data.get(i).festivel_short_description,
                                            /* festivel_title = */ response.body()!!.data.get(i).festivel_title,
                                            /* festivel_type = */ response.body()!!.data.get(i).festivel_type,
                                            /* last_fetched_year = */ response.body()!!.data.get(i).last_fetched_year,
                                            /* state = */ response.body()!!.data.get(i).state,
                                            /* theme_color = */ response.body()!!.data.get(i).theme_color,
                                            /* verse_number = */ response.body()!!.data.get(i).verse_number,
                                            /* year = */ response.body()!!.data.get(i).year,
                                            sdf.format(response.body()!!.data.get(i).festivel_date),
                                            sdfdate.format(response.body()!!.data.get(i).festivel_date)
                                        )
                                    if (!festivalroomviewmodel.isavaiableFestivalDate(response.body()!!.data.get(i).festivel_date)) {
                                        festivalroomviewmodel.insertdata(local_festival_srorage)
                                    }

                                }

                            }
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onFailure(call: Call<festivalstorage?>, t: Throwable) {
                        println("Api Error" + " " + t.message.toString())
                    }
                })
            }
        } else {
            println("statususer filtercall")
            println("lastfetchedyear" + " " + festivalroomviewmodel.getMaxFetcheryear(festival_year.value.toString()))
            api_festival_viewmodel.getcalendarviewmode(
                utils.getCALENDERCATID(), festival_year.value.toString(),
                if(festivalroomviewmodel.isavaiable(festival_year.value.toString())){
                    festivalroomviewmodel.samplewuery(festival_year.value.toString()).get(festivalroomviewmodel.samplewuery(festival_year.value.toString()).size - 1).last_fetched_year.toString()
                }else "0"
            ).enqueue(object :
                Callback<festivalstorage> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<festivalstorage>,
                    response: Response<festivalstorage>
                ) {
                    println("responc8evalue" + " " + response.body()?.data)
                    println("checkvaliable" + " " + festivalroomviewmodel.isavaiable(festival_year.value.toString()))

                    if (response.code() == 200) {
                        if (response!!.body()!!.result == "1") {
                            filterEnable = false


                            for (i in 0 until response.body()!!.data.size) {

                                val local_festival_srorage: local_festival_srorage =
                                    local_festival_srorage(
                                        0,
                                        /* background_image = */ response.body()!!.data.get(i).background_image,
                                        /* book_number = */ response.body()!!.data.get(i).book_number,
                                        /* calendar_id = */ response.body()!!.data.get(i).calendar_id,
                                        /* category_id = */ response.body()!!.data.get(i).category_id,
                                        /* chapter_number = */ response.body()!!.data.get(i).chapter_number,
                                        /* country = */ response.body()!!.data.get(i).country,
                                        /* district = */ response.body()!!.data.get(i).district,
                                        /* fasting_end_date = */ response.body()!!.data.get(i).fasting_end_date,
                                        /* fasting_start_date = */ response.body()!!.data.get(i).fasting_start_date,
                                        /* festivel_date = */ response.body()!!.data.get(i).festivel_date,
                                        /* festivel_description = */ response.body()!!.data.get(i).festivel_description,
                                        /* festivel_image = */ response.body()!!.data.get(i).festivel_image,
                                        /* festivel_short_description = */ response.body()!!.data.get(i).festivel_short_description,
                                        /* festivel_title = */ response.body()!!.data.get(i).festivel_title,
                                        /* festivel_type = */ response.body()!!.data.get(i).festivel_type,
                                        /* last_fetched_year = */ response.body()!!.data.get(i).last_fetched_year,
                                        /* state = */ response.body()!!.data.get(i).state,
                                        /* theme_color = */ response.body()!!.data.get(i).theme_color,
                                        /* verse_number = */ response.body()!!.data.get(i).verse_number,
                                        /* year = */ response.body()!!.data.get(i).year,
                                        sdf.format(response.body()!!.data.get(i).festivel_date),
                                        sdfdate.format(response.body()!!.data.get(i).festivel_date)
                                    )
                                if (!festivalroomviewmodel.isavaiableFestivalDate(response.body()!!.data.get(i).festivel_date)) {
                                    festivalroomviewmodel.insertdata(local_festival_srorage)
                                }

                            }

                        }
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onFailure(call: Call<festivalstorage?>, t: Throwable) {
                    println("Api Error" + " " + t.message.toString())
                }
            })

        }

    }
}

object MyCustomCalendarIcons {
    val event = ImageVector.Builder(
        name = "phase",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportHeight = 960f,
        viewportWidth = 960f
    ).path(
        fill = SolidColor(Color.Red)
    ) {
        moveTo(786.826f, 914f)
        lineToRelative(-179f, -179f)
        lineToRelative(59.913f, -59.913f)
        lineToRelative(119f, 119f)
        lineToRelative(226.978f, -227.044f)
        lineToRelative(60.239f, 60.239f)
        lineTo(786.826f, 914f)
        close()
        moveTo(120f, 776f)
        verticalLineToRelative(-63f)
        horizontalLineToRelative(400f)
        verticalLineToRelative(63f)
        horizontalLineTo(120f)
        close()
        moveTo(120f, 529f)
        verticalLineToRelative(-63f)
        horizontalLineToRelative(627f)
        verticalLineToRelative(63f)
        horizontalLineTo(120f)
        close()
        moveTo(120f, 282f)
        verticalLineToRelative(-63f)
        horizontalLineToRelative(627f)
        verticalLineToRelative(63f)
        horizontalLineTo(120f)
        close()
    }.build()


}
