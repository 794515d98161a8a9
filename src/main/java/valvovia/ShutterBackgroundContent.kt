/*
 * Wraps caller content in a full-size Box with a half-transparent black background and top-start
 * alignment, for use as the content of an animated visibility block.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ShutterBackgroundContent(
    private val modifier: Modifier,
    private val content: @Composable BoxScope.() -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope
    ) {
        // The caller's modifier comes first in the chain, so its constraints and padding apply
        // before fillMaxSize and the background.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(alpha = 0.5f),
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
