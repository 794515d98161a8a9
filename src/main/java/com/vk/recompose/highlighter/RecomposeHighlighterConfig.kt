/*
 * A global switch for the highlighter, kept in Compose snapshot state so that composition and
 * drawing that read isEnabled react when it is set.
 */
package com.vk.recompose.highlighter

import androidx.compose.runtime.mutableStateOf

object RecomposeHighlighterConfig {

    private val enabledState = mutableStateOf(false)

    var isEnabled: Boolean
        get() = enabledState.value
        set(value) {
            enabledState.value = value
        }
}
