/*
 * Draws on a Canvas, sized by the caller's modifier, using a draw callback built from direction.
 */
package ru.renritec.player.ui.rewind.common.composable

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import valvovia.CallbackDispatcher4

@Composable
@NonRestartableComposable
public fun RewindIcon(modifier: Modifier, direction: RewindIconDirection) {
    // Keyed on direction, so one callback survives recompositions and a new one is built only when
    // direction changes.
    val onDraw = remember(direction) { CallbackDispatcher4(direction, 28) }
    Canvas(modifier, onDraw)
}
