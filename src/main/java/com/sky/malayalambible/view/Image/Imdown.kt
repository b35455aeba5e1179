package com.sky.malayalambible.view.image

// Moved from Imagedownload.kt (not built yet): the terms and privacy pages reset it.
var imdown = false
