/*
 * Chains a ComponentVisibleModifierElement built from the three arguments after the receiver, so
 * earlier modifiers keep their place.
 */
package gpm.premier.component.presnetationlayer.misc

import androidx.compose.ui.Modifier

fun <T> Modifier.onComponentVisible(
    event: T,
    onComponentVisibleEvent: (T) -> Unit,
    visibilityRatio: Float
): Modifier {
    return this then ComponentVisibleModifierElement(
        event = event,
        onComponentVisibleEvent = onComponentVisibleEvent,
        visibilityRatio = visibilityRatio
    )
}
