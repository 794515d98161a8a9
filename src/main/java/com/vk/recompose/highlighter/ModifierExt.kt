package com.vk.recompose.highlighter

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import kotlinx.coroutines.delay

/**
 * Created once and shared by all callers; composed still gives each element its own remembered
 * counters.
 */
private val highlighterModifier = Modifier.composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "recomposeHighlighter"
        }
    } else {
        NoInspectorInfo
    },
    factory = {
        // A plain array, not a State, so that counting does not trigger another recomposition
        val totalCompositionsCount = remember { arrayOf(0L) }
        totalCompositionsCount[0]++
        val totalRecompositions = remember { mutableStateOf(0L) }

        // Restarted on every composition, since the key changes each time
        LaunchedEffect(totalCompositionsCount[0]) {
            delay(1000L)
            // After a second with no further composition, the recorded count catches up and the
            // highlight clears.
            totalRecompositions.value = totalCompositionsCount[0]
        }

        Modifier.drawWithCache {
            onDrawWithContent {
                drawContent()

                // Read during draw, so turning the flag off hides highlights on redraw without
                // recomposing.
                if (!RecomposeHighlighterConfig.isEnabled) return@onDrawWithContent

                // Draw highlight on top of the content while recompositions are recent
                val recentRecompositions = totalCompositionsCount[0] - totalRecompositions.value
                // Example: 6 compositions counted against 5 recorded gives 1, so the overlay
                // shows. A first composition (1 vs 0) is highlighted too.
                if (recentRecompositions <= 0) return@onDrawWithContent
                drawRect(Color.Red.copy(alpha = 0.3f))
            }
        }
    },
)

/**
 * Highlights the current element when it recomposes.
 */
@Stable
fun Modifier.recomposeHighlighter(): Modifier {
    return this.then(highlighterModifier)
}
