/*
 * Immutable snapshot of filter loading: busy flag, loaded filters, optional error message.
 */
package com.sky.malayalambible.view

data class ImageFilterState(
    val isLoading: Boolean = false,
    val imageFilters: List<ImageFilter> = emptyList(),
    val error: String? = null
)
