package com.sky.malayalambible.view

import androidx.lifecycle.ViewModel

// The image editor's view model (dependence/ViewModelModule.kt); the editor screens reach the filters through it.
class EditImageViewModel(private val editImageRepository: EditImageRepository) : ViewModel()
