package com.sky.malayalambible.view

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The image editor's view model (dependence/ViewModelModule.kt); the editor screens reach the filters through it.
class EditImageViewModel(private val editImageRepository: EditImageRepository) : ViewModel() {
    var imageFilterState by mutableStateOf(ImageFilterState())
        private set

    // the image's filter previews; without OpenGL ES (GPUImage) the state holds the error
    fun loadImageFilters(image: Bitmap) {
        imageFilterState = ImageFilterState(isLoading = true)
        viewModelScope.launch {
            imageFilterState = withContext(Dispatchers.IO) {
                try {
                    ImageFilterState(imageFilters = editImageRepository.getImagesFilters(image))
                } catch (e: Throwable) {
                    ImageFilterState(error = e.toString())
                }
            }
        }
    }
}
