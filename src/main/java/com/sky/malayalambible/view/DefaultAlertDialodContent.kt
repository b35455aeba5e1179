package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of the waiting dialog that stands while an image is fetched.
@Composable
fun DefaultAlertDialodContent() {
    Box(Modifier.size(100.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
