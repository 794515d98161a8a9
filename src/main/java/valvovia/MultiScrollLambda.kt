/*
 * Runs one suspend action on a state object passed as Any by applying the float f to it. The
 * constant i picks both the type that obj is cast to and whether f is used to settle, fling,
 * scroll, snap or mutate that state.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.material.SwipeableState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardPlayerTemplate

class MultiScrollLambda(
    private val f: Float,
    private val i: Int,
    private val obj: Any,
) : suspend CoroutineScope.() -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // i selects the kind of state in obj that the value f is applied to
        when (i) {
            // Each cast throws ClassCastException if obj is not the type its case expects. Cases 0
            // and 1 differ only in the class they cast to: the material3 internal
            // AnchoredDraggableState or the androidx.compose.material one.
            0 -> (obj as AnchoredDraggableState<*>).settle(f)
            1 -> (obj as androidx.compose.material.AnchoredDraggableState<*>).settle(f)
            2 -> (obj as CarouselSwipeableState).performFling(f)
            3 -> (obj as ChannelCardPlayerTemplate).scaffoldState.toolbarState.scrollBy(f)
            4 -> (obj as Animatable<Float, *>).snapTo(f)
            5 -> (obj as PullRefreshState).i.mutate(block = RefreshIndicatorAnimation(f, 2, obj, null))
            6 -> (obj as SwipeRefreshNestedScroll).state.dispatchScrollDelta(f)
            else -> (obj as SwipeableState<*>).performFling(f)
        }
    }
}
