package com.welvenex.postauthscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built in the PostModalWindowController scope from what that scope holds.
 */
class PostModalWindowViewModel(
    val controller: PostModalWindowController,
    val state: MutableStateFlow<PostModalWindowState?>,
    val navigation: ViewModelNavigation,
    val callback: ViewModelCallback,
) : ViewModel()
