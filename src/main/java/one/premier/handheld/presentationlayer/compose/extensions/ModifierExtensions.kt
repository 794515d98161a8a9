/*
 * Appends the built modifier chain only when condition is true; otherwise the receiver is returned
 * unchanged.
 */
package one.premier.handheld.presentationlayer.compose.extensions

import androidx.compose.ui.Modifier

fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        then(Modifier.modifier())
    } else {
        this
    }
}
