/*
 * Lays out content with an AspectRatioMeasurePolicy built from the aspect ratio, the epsilon
 * tolerance and the resize mode. The policy is remembered and rebuilt only when one of those three
 * values changes.
 */
package ru.renritec.player.ui.surface.common.v2.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import valvovia.AspectRatioMeasurePolicy
import ru.renritec.player.ui.surface.common.v2.PlayerSurfaceV2ResizeMode

@Composable
fun AspectRatioLayout(
    modifier: Modifier,
    aspectRatio: Float,
    resizeMode: PlayerSurfaceV2ResizeMode,
    epsilon: Float = 0.01f,
    content: @Composable () -> Unit
) {
    val measurePolicy: MeasurePolicy = remember(aspectRatio, epsilon, resizeMode) {
        AspectRatioMeasurePolicy(aspectRatio, epsilon, resizeMode)
    }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
