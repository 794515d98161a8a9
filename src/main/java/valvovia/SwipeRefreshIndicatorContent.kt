/*
 * Draws the content of a swipe-to-refresh indicator, centred in a box that fills the space it is
 * given. While refreshing it shows a spinning circular progress indicator sized from the indicator
 * spec. Otherwise it shows the static image drawn by the supplied painter.
 */
package valvovia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.swiperefresh.CircularProgressPainter

class SwipeRefreshIndicatorContent(
    val indicatorSpec: SwipeIndicatorSpec,
    val indicatorColor: Color,
    val changedFlags: Int,
    val painter: CircularProgressPainter,
) {

    /**
     * Renders the refresh indicator.
     */
    @Composable
    operator fun invoke(refreshing: Boolean) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (refreshing) {
                // The size is the outer diameter: with arcRadius 7.5.dp and strokeWidth 2.5.dp it
                // is (7.5 + 2.5) × 2 = 20.dp, so the stroke fits fully inside the bounds.
                CircularProgressIndicator(
                    modifier = Modifier.size((indicatorSpec.arcRadius + indicatorSpec.strokeWidth) * 2),
                    color = indicatorColor,
                    strokeWidth = indicatorSpec.strokeWidth,
                )
            } else {
                Image(painter, "Refreshing")
            }
        }
    }
}
