/*
 * Provides a Compose pager indicator that places PagerIndicatorContent inside a BoxWithConstraints
 * sized by the caller's modifier. It passes along a MutableState of PagerIndicatorState that the
 * caller also holds. The preview and the remembered default state both build that state with a
 * range from 0 up to the default style's visibleDotCount. A bounds-checked lookup returns a zeroed
 * ItemSize for any index outside a SnapshotStateList.
 */
package one.premier.composeatomic.atomicdesign.atoms.other

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * By default the indicator uses the default style and animation, horizontal orientation and 8000
 * ms, and isAnimated is a remembered true. The style argument reaches the content under the name
 * currentIndent.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier,
    state: MutableState<PagerIndicatorState>,
    style: DotStyle? = DotStyle.defaultDotStyle,
    animation: DotAnimation? = DotAnimation.defaultDotAnimation,
    orientation: Orientation? = Orientation.Horizontal,
    animationMillis: Int = 8000,
    isAnimated: Boolean = remember { true }
) {

    BoxWithConstraints(
        modifier = modifier
    ) {
        PagerIndicatorContent(
            state = state,
            isAnimated = isAnimated,
            animationMillis = animationMillis,
            pageAnimation = animation,
            currentIndent = style,
            orientation = orientation
        )

    }
}

@Composable
@Preview
fun PagerIndicatorPreview() {
    val modifier = Modifier
        .background(Color.Black)
        .height(10.dp)
        .width(150.dp)
    Box(
        modifier = modifier
    ) {
        // The preview shows page 1 of 10, with a range that runs from 0 through visibleDotCount
        // inclusive.
        val pagerState = remember {
            mutableStateOf(
                PagerIndicatorState(
                    1,
                    10,
                    0..DotStyle.defaultDotStyle.visibleDotCount
                )
            )
        }
        PagerIndicator(
            modifier = Modifier,
            state = pagerState
        )
    }
}


/**
 * Returns the [ItemSize] at [index], or an empty one when [index] is out of bounds.
 */
internal fun SnapshotStateList<ItemSize>.itemSizeAt(index: Int) =
    if (index in 0..lastIndex) {
        // For an empty list lastIndex is -1, so 0..lastIndex is empty and every index falls
        // through to the zeroed ItemSize.
        this[index]
    } else ItemSize(0f, 0f, 0f)

/**
 * Creates a [PagerIndicatorState] that is remembered across compositions.
 *
 */
@Composable
fun rememberPagerIndicatorState() =
    remember {
        // The state starts with zero pages and page 0, and its range is inclusive, so it spans
        // visibleDotCount + 1 indices.
        mutableStateOf(
            PagerIndicatorState(
                currentPage = 0, range = 0..DotStyle.defaultDotStyle.visibleDotCount,
                pageCount = 0
            )
        )
    }
