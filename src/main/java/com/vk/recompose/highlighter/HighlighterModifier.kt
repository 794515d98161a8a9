/*
 * Adds the recomposition highlight only while RecomposeHighlighterConfig is enabled, checking the
 * flag during composition.
 */
package com.vk.recompose.highlighter

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private fun Modifier.applyHighlighter(): Modifier = composed {
    if (RecomposeHighlighterConfig.isEnabled) Modifier.recomposeHighlighter() else Modifier
}
