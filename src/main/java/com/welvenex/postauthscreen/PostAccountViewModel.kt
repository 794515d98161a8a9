package com.welvenex.postauthscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built in the PostAccountController scope from what that scope holds.
 */
class PostAccountViewModel(
    val controller: PostAccountController,
    val state: MutableStateFlow<PostAccountState?>,
    val navigation: ViewModelNavigation,
    val callback: ViewModelCallback,
) : ViewModel()
