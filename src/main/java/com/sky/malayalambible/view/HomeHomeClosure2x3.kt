/*
 * Draws a 200 dp card with a two-page horizontal pager above a Scroll button. The pager reads its
 * state from the shared atomic reference, and that same reference and the coroutine scope are
 * handed to the page content.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalPagerApi::class)
class HomeHomeClosure2x3(private val state: AtomicReference<PagerState?>, private val scope: CoroutineScope) {
  @Composable
  operator fun invoke() {
      Card(modifier = Modifier.height(200.dp)) {
          Column {
              // The reference must already hold a PagerState when this composes, since the
              // non-null assertion throws NullPointerException on an empty reference.
              HorizontalPager(count = 2, state = state.get()!!, content = HomeHomeClosure2x3x1x1x1(scope, state))
              Button(onClick = HomeHomeClosure2x3x1x1x2) { Text(text = "Scroll") }
          }
      }
  }
}
