/*
 * Lays out one frame of a backdrop scaffold from the given constraints. It first works out how
 * tall the front layer may be and keeps that height in a FloatRef. It then builds a modifier chain
 * of optional nested scrolling, drag anchors, vertical dragging and semantics, and draws the front
 * layer inside a Surface using that chain. Last, it draws the back layer in a bottom-aligned Box.
 * That Box's padding depends on whether the front layer got the full available height.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.anchoredDraggable
import androidx.compose.material.draggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope

/**
 * Colors arrive as packed Long values and become Color objects where used; elevation and
 * peekHeight are turned into dp, while topOffset is subtracted from the pixel height.
 */
class BackdropScaffoldContentLambda(
    private val topOffset: Float,
    private val clampHeight: Boolean,
    private val nestedScrollEnabled: Boolean,
    private val backdropState: BackdropScaffoldState,
    private val anchoredState: AnchoredDraggableState<BackdropValue>,
    private val scope: CoroutineScope,
    private val shape: Shape,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val elevation: Float,
    private val peekHeight: Float,
    private val frontLayerMinHeight: Float,
    private val appBarHeight: Float,
    private val appBarContent: @Composable () -> Unit,
    private val appBarColor: Long,
    private val backLayerContent: @Composable (SnackbarHostState) -> Unit
) {
    @Composable
    public operator fun invoke(constraints: Constraints, floatValue: Float) {
        val maxHeightPx = constraints.maxHeight.toFloat()

        // Kept as a shared reference because the anchors lambda reads it as well
        val desiredFrontLayerHeight = Ref.FloatRef().also {
            // the maximum height available for the front layer
            val maxFrontLayerHeight = maxHeightPx - topOffset

            // If clamping is enabled then don't allow the height to exceed floatValue
            it.element = if (clampHeight) {
                // For example, maxHeight 2000 and topOffset 300 give 1700; with clamping and
                // floatValue 1200 the height becomes 1200, with floatValue 2500 it stays 1700.
                min(maxFrontLayerHeight, floatValue)
            } else {
                maxFrontLayerHeight
            }
        }

        // The same flag also decides below whether dragging is enabled, so turning it off removes
        // both nested scrolling and drag.
        val nestedScroll = if (nestedScrollEnabled) {
            Modifier.nestedScroll(backdropState.nestedScrollConnection)
        } else Modifier

        // The anchors lambda gets the same FloatRef, so the anchors it sets on anchoredState use
        // the height chosen above.
        val composeModifier = nestedScroll
            .draggableAnchors(
                anchoredState,
                Orientation.Vertical,
                DraggableAnchorsLambda(frontLayerMinHeight, backdropState, desiredFrontLayerHeight, 0)
            )
            .anchoredDraggable(
                anchoredState,
                Orientation.Vertical,
                enabled = nestedScrollEnabled
            )
            .semantics(
                properties = remember(backdropState, scope) {
                    // remember keeps one semantics lambda per backdropState and scope pair, so it
                    // is rebuilt only when either of them changes.
                    SemanticsPropertiesLambda(8, backdropState, scope)
                }
            )
        Surface(
            modifier = composeModifier,
            shape = shape,
            color = Color(backgroundColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            elevation = elevation.dp
        ) {
            // The front-layer content object is built and called at once inside the Surface, so it
            // is drawn with the Surface's shape, color and content color.
            FrontLayerContentLambda(
                appBarHeight,
                appBarContent,
                appBarColor,
                nestedScrollEnabled,
                backdropState,
                scope
            )()
        }

        // The peekHeight padding applies only when the backdrop is revealed and the height was not
        // clamped below the full space; with the example above, 1700 gets the padding while a
        // clamped 1200 gets none.
        Box(
            modifier = Modifier.padding(
                bottom = if (
                    backdropState.isRevealed &&
                    desiredFrontLayerHeight.element == maxHeightPx - topOffset
                ) {
                    peekHeight.dp
                } else 0.dp
            ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The back layer receives the scaffold's snackbar host state as its only argument.
            backLayerContent(backdropState.snackbarHostState)
        }
    }
}
