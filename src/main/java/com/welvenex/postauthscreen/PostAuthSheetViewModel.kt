package com.welvenex.postauthscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built in the PostAuthSheetController scope from what that scope holds.
 */
class PostAuthSheetViewModel(
    val controller: PostAuthSheetController,
    val state: MutableStateFlow<PostAuthSheetState?>,
    val navigation: ViewModelNavigation,
    val callback: ViewModelCallback,
) : ViewModel()
