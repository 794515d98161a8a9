/*
 * Draws the content for a backward rewind inside an animated visibility scope. It is a clipped,
 * full-size box with a remembered background draw lambda, and it holds a left-pointing icon with
 * the rewind state's backward label. The icon and label size values are passed straight through.
 * Only the background depends on the color.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import ru.renritec.player.ui.rewind.common.composable.RewindIconDirection
import ru.renritec.player.ui.rewind.common.viewmodel.RewindViewModel
import ru.renritec.player.ui.rewind.renritec.RewindIconWithLabel

class RewindLeftAnimatedContent(
    private val backgroundColor: Long,
    private val rewindState: RewindViewModel.RewindState,
    private val iconSize: Int,
    private val labelSize: Int
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Keyed on the color alone, so the draw lambda is rebuilt only when the color changes.
        val backgroundPainter = remember(backgroundColor) {
            DrawBackgroundLambda(backgroundColor, 12)
        }
        Box(
            modifier = Modifier
                .clipToBounds()
                .fillMaxSize()
                .drawBehind(backgroundPainter)
        ) {
            // CenterStart with start padding puts the label on the left in left-to-right layouts
            // and on the right in right-to-left layouts. A null backwardLabel becomes an empty
            // string, so a label is always passed.
            RewindIconWithLabel(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 34.dp),
                iconSize = iconSize,
                textSize = labelSize,
                iconDirection = RewindIconDirection.Left,
                label = rewindState.backwardLabel ?: ""
            )
        }
    }
}
