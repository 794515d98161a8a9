/*
 * Modifier helpers that apply a block only when a condition holds or a value is non-null, and
 * otherwise return the receiver unchanged.
 */
package ru.renritec.player.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        modifier(this)
    } else {
        this
    }
}

internal fun <T> Modifier.ifNotNull(
    value: T?,
    modifier: (ModifierCallable<T>) -> Modifier
): Modifier {
    return if (value != null) {
        // The block's result replaces the whole chain, so it must build on localModifier to keep
        // earlier modifiers.
        modifier(
            ModifierCallable<T>(
                localModifier = this,
                value = value
            )
        )
    } else {
        this
    }
}
