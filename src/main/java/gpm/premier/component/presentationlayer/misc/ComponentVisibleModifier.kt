/*
 * Adds a node that calls onComponentVisibleEvent with event on every global positioning pass that
 * meets visibilityRatio, not just once.
 */
package gpm.premier.component.presentationlayer.misc

import androidx.compose.ui.Modifier

fun <T> Modifier.onComponentVisible(
    event: T,
    onComponentVisibleEvent: (T) -> Unit,
    visibilityRatio: Float
): Modifier = this then ComponentVisibleModifierElement(
    event = event,
    onComponentVisibleEvent = onComponentVisibleEvent,
    visibilityRatio = visibilityRatio
)
