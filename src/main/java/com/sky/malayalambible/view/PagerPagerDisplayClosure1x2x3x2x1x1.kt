/*
 * Draws one search-result card in a lazy list: the verse at the given index, with the search term
 * highlighted, a reference line below it and a row of three action buttons. State is read from
 * AtomicReference holders with non-null assertions during composition, so each holder must be
 * filled before an item is composed. Click handling and button labels are handed to separate
 * closure objects, which are built from the same index and shared references.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Each holder is dereferenced with !!, so a null colour list, font state, view model or result
 * list throws while composing.
 */
internal class PagerPagerDisplayClosure1x2x3x2x1x1(private val colorsList: AtomicReference<List<Color>?>, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val mainActivity: MainActivity, private val viewModel: AtomicReference<BibleViewModel?>, private val newTest: AtomicReference<List<verse>?>, private val word: TextFieldValue, private val clipboardManager: ClipboardManager, private val toast: MutableState<Boolean>, private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>, private val navController: NavHostController, private val context: Context) {
  /**
   * index selects both the verse in newTest and the card colour, and it must lie within the bounds
   * of newTest.
   */
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    val elevation = 10.dp
    // Card colours repeat for items beyond the fifth
    Card(modifier = Modifier.fillMaxWidth().padding(10.dp), backgroundColor = colorsList.get()!!.get(when {
        // Index 5 still uses colour 5, index 6 maps to 1 and index 10 to 0, so the list needs at
        // least six colours.
        index>5 -> index%5
        else -> index
      }), elevation = elevation, content = {
      Column {
        val builder = AnnotatedString.Builder()
        builder.append(newTest.get()!!.get(index).content)
        val current = newTest.get()!!.get(index)
        // Highlight the searched word, matched case-insensitively
        val i = current.content.uppercase(Locale.ROOT).indexOf(word.text.uppercase(Locale.ROOT))
        // The span starts at the match offset and is as long as the search text. For content "In
        // the beginning" and the word "THE", i is 3 and the span covers 3 to 6. The offsets come
        // from the uppercased copy but are applied to the original text.
        builder.addStyle(SpanStyle(color = Color.Red, background = Color.Yellow), i, word.text.length+i)
        val annotatedString: AnnotatedString = builder.toAnnotatedString()
        // Text runs right-to-left only when the isarabic string resource is exactly "true".
        Text(annotatedString, Modifier.padding(20.dp), Color.Black, getNonScaledSp(utils.textcontent), fontFamily = fonterFamily.get()!!.value, textAlign = TextAlign.Justify, style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr))
        // Chapter and verse are stored zero-based and shown plus one, so chapter_num 0 and
        // verse_num 2 display as 1:3. When utils.APPTYPE is 2, the chapter is left out.
        Text("- ${viewModel.get()!!.getBookname(newTest.get()!!.get(index).book_num)}  ${if (utils.APPTYPE == 2) "" else (newTest.get()!!.get(index).chapter_num+1)}:${newTest.get()!!.get(index).verse_num+1}", Modifier.padding(20.dp), Color.Black, getNonScaledSp(utils.textcontent), fontWeight = FontWeight.Bold, fontFamily = fonterFamily.get()!!.value, textAlign = TextAlign.End)
        // Weight 1 on each button splits the row equally.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
          // Only this action receives the clipboard manager and toast flag.
          Button(onClick = PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x1(
            viewModel,
            newTest,
            index,
            clipboardManager,
            mainActivity,
            toast,
          ), modifier = Modifier.weight(1F, true).padding(10.dp), colors = ButtonDefaults.buttonColors(backgroundColor = Color.White), content = { PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x2(
            mainActivity,
            fonterFamily
          )(this) })
          // This action receives the navigation controller and the load-issue flag.
          Button(onClick = PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x3(
            loadIssueHandler,
            mainActivity,
            newTest,
            index,
            navController,
            viewModel
          ), modifier = Modifier.weight(1F, true).padding(10.dp), colors = ButtonDefaults.buttonColors(backgroundColor = Color.White), content = { PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x4(
            mainActivity,
            fonterFamily
          )(this) })
          // This action needs only the view model, results, index and context.
          Button(onClick = PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x5(
            viewModel,
            newTest,
            index,
            context
          ), modifier = Modifier.weight(1F, true).padding(10.dp), colors = ButtonDefaults.buttonColors(backgroundColor = Color.White), content = { PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x6(
            mainActivity,
            fonterFamily
          )(this) })
        }
      }
    })
  }
}
