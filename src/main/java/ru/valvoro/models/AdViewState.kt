/*
 * Closed set of states an ad view reports: playing, stopped, interaction on or off, or a key
 * press.
 */
package ru.valvoro.models

import android.view.KeyEvent

sealed interface AdViewState {
    object Playing : AdViewState
    object Stopped : AdViewState
    data class Interaction(val isInteracting: Boolean) : AdViewState
    data class KeyClicked(val keyCode: Int, val event: KeyEvent?) : AdViewState
}
