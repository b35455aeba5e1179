package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.Bookmark_viewModel

@Composable
fun deleteBookmark(bookmark_alertState: MutableState<Boolean>,booknum: MutableState<Int>,chapternum:  MutableState<Int>,versenum:  MutableState<Int>, mainActivity: MainActivity, fonterFamily: MutableState<FontFamily>) {
    val context: Context = mainActivity
    val titletextcolor = if(utils.sharedHelper.getBoolean(context,utils.dark)){
        android.graphics.Color.parseColor("#000000")
    }else {
        var themes=utils.sharedHelper.getString(context,utils.theme)
        if (themes.isNullOrEmpty()){
            themes=if(utils.APPTYPE==1){
                if (utils.APPTHEME==5){
                    "#043153"
                }else{
                    "#3e54af"
                }
            }else{
                "#009000"
            }
            android.graphics.Color.parseColor(themes)
        }else{
            android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))
        }
    }
    var viewModel = ViewModelProvider(mainActivity).get(Bookmark_viewModel::class.java)

    if (bookmark_alertState.value){
        AlertDialog(
            onDismissRequest = { },
            buttons = {
               Card(
                    modifier = Modifier
                        .height(150.dp)
                        .width(320.dp),
                    backgroundColor = Color.White
                ) {
                    deleteBookmarkBody(
                        mainActivity,
                        fonterFamily,
                        bookmark_alertState,
                        titletextcolor,
                        viewModel,
                        booknum,
                        chapternum,
                        versenum
                    )
                }
            },
            shape = RoundedCornerShape(10.dp),
        )
    }
}
