/*
 * Appends a ShimmerElement bound to the given effect after the existing modifiers.
 */
package one.premier.ui_core.shimmer

import androidx.compose.ui.Modifier

fun Modifier.shimmerEffect(shimmerEffect: ShimmerEffect): Modifier {
    return this then ShimmerElement(effect = shimmerEffect)
}
