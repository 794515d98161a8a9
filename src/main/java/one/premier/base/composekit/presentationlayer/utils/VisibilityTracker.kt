/*
 * Wraps content in a Box, stores its clipped and unclipped window bounds after each layout, and
 * works out in a snapshot flow what share of the content is on screen. The first effect turns the
 * two rects, the host view's visibility and the screen size into a ratio and a fully-visible flag.
 * The second effect watches that flag and key and calls onFullyVisible. The ratio divides by the
 * smaller of content area and screen area, so content larger than the screen can still reach 1
 * when it fills the screen.
 */
package one.premier.base.composekit.presentationlayer.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import kotlin.math.max
import kotlin.math.min

/**
 * Трекает видимость композиции на экране пользователя.
 */
@Composable
internal fun VisibilityTracker(
    key: Any?,
    onFullyVisible: (key: Any?) -> Unit,
    content: @Composable () -> Unit
) {
    val containerView = LocalView.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Screen size arrives in whole dp and is turned into pixels inside the flow, so it can be
    // compared with the pixel-based window rects.
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp

    val containerRect = remember { mutableStateOf<Rect?>(null) }
    val contentRect = remember { mutableStateOf<Rect?>(null) }
    // True only when the computed ratio is exactly 1f; it drives the callback effect at the end.
    val contentVisible = remember { mutableStateOf(false) }

    val visibilityPercent = remember { mutableStateOf(0f) }

    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            coordinates.boundsInWindow().let { bounds ->
                containerRect.value = bounds
                // The container rect holds the clipped bounds and the content rect the full
                // unclipped bounds, so their intersection is the part that is on screen.
                contentRect.value = Rect(coordinates.positionInWindow(), coordinates.size.toSize())
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }

    val localContainerRect = containerRect.value
    val localContentRect = contentRect.value
    // Restarts whenever either rect changes. The view's isVisible is not snapshot state, so a
    // change to it is only seen when the flow block re-runs for another reason.
    LaunchedMainEffect(localContainerRect, localContentRect) {
        snapshotFlow {
            val isViewVisible = containerView.isVisible
            val currentContainerRect = containerRect.value
            val currentContentRect = contentRect.value

            val screenArea = with(density) { screenWidth.dp.toPx() * screenHeight.dp.toPx() }
            val visibleContentPercent =
                if (isViewVisible &&
                    currentContainerRect != null &&
                    currentContentRect != null &&
                    screenArea > 0f
                ) {
                    // Rect.intersect gives a negative width or height when the rects do not
                    // overlap, so each side is clamped to 0 before multiplying.
                    currentContentRect.intersect(currentContainerRect).let { intersection ->
                        val visibleArea = max(0f, intersection.width) * max(0f, intersection.height)
                        val actualContentArea = currentContentRect.width * currentContentRect.height
                        // Example: a 1000×400 px item with 200 px of its height clipped gives
                        // 200000 / min(400000, screen area) = 0.5. A zero-size content gives 0/0 =
                        // NaN, which never equals 1f.
                        val normalizedPercent = visibleArea / min(actualContentArea, screenArea)
                        max(0f, normalizedPercent)
                    }
                } else {
                    0f
                }
            visibleContentPercent
        }.collectLatest { percent ->

            visibilityPercent.value = percent
            contentVisible.value = percent == 1f
        }
    }

    val localContentVisible = contentVisible.value
    // The callback runs each time the content becomes fully visible, and again if key changes
    // while the content stays fully visible.
    LaunchedMainEffect(localContentVisible, key) {
        if (contentVisible.value) {
            onFullyVisible(key)
        }
    }
}
