/*
 * Holds component colors as nested immutable data classes: a scheme wraps the loader colors, which
 * give four variants with three progress colors each.
 */
package ru.allevex.tokens.tokens.semantic.color.base

import androidx.compose.ui.graphics.Color

public data class ComponentsColorScheme(
    val loader: Loader
) {
    public data class Loader(
        val default: Progress,
        val contrast: Progress,
        val staticLight: Progress,
        val staticDark: Progress,
    ) {
        public data class Progress(
            val progress100: Color,
            val progress50: Color,
            val progress0: Color,
        )
    }
}
