/*
 * Draws an 80dp grey card with a single centred message, invoked with an AnimatedVisibilityScope
 * so it can serve as animated content. The message depends on the captured text field value: an
 * empty query shows a prompt to enter text, and any other query shows the shared count followed by
 * a resource string. Both messages are read from the activity's resources and use the same bold,
 * white, 18-unit non-scaled font in the given family.
 */
package com.sky.gnbbible.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.grey

    /**
     * word is fixed when this object is built, while count is a MutableState read on every
     * invocation, so a count change recomposes the text.
     */
    internal class ThemeFivePagerPopuperthemefiveClosure1x3(private val word: TextFieldValue, private val count: MutableState<Int>, private val mainActivity: MainActivity, private val fonterFamily: FontFamily) {
        @Composable
        operator fun invoke(p1: AnimatedVisibilityScope) {
            Card(modifier = Modifier
                .fillMaxWidth()
                .height(80.dp), backgroundColor = grey, content = {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center, modifier = Modifier){
                    // For example, an empty query shows R.string.pleaseentertext, while a
                    // non-empty query with a count of 7 shows "7 " followed by
                    // R.string.recordfound.
                    if(word.text.isNotEmpty()){
                        Text(text = count.value.toString() +" ${mainActivity.resources.getString(R.string.recordfound)}", fontSize = 18.nonScaledSp, fontWeight = FontWeight.Bold, color = Color.White, fontFamily =fonterFamily )
                    }else {
                        val pleaseEnterSomethingToSearchText:String   = mainActivity.resources.getString(R.string.pleaseentertext)
                        Text(
                            text = pleaseEnterSomethingToSearchText,
                            fontSize = 18.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            fontFamily = fonterFamily
                        )
                    }
                }
            })
        }
    }
