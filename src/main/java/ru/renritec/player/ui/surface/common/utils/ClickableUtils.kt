/*
 * Compose modifier extensions that make an element clickable without any visual press indication.
 * The conditional variant adds click handling only when a callback is given, and otherwise leaves
 * the modifier chain unchanged.
 */
package ru.renritec.player.ui.surface.common.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    return clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
}

@Composable
fun Modifier.conditionClickableWithoutIndication(onClick: (() -> Unit)?) =
    then(
        if (onClick == null) {
            Modifier
        } else {
            Modifier.clickableWithoutIndication(onClick = onClick)
        }
    )
