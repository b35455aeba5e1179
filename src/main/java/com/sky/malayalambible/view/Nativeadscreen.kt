package com.sky.malayalambible.view

import androidx.compose.runtime.Composable
import com.sky.malayalambible.MainActivity

// Placeholder for the native ad page (issue 17 writes it from the Nativeadscreen closures): no ad shows.
@Composable
fun nativeadscreen(mainActivity: MainActivity) {
}
