package com.vk.recompose.highlighter

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The modifier callers chain with `.then(HighlighterModifier)`: highlights recompositions while
 * RecomposeHighlighterConfig is enabled, else adds nothing. Wrapped in composed so the flag is
 * read during composition.
 */
val HighlighterModifier: Modifier = Modifier.composed {
    if (RecomposeHighlighterConfig.isEnabled) Modifier.recomposeHighlighter() else Modifier
}
