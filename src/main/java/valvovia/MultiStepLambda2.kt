/*
 * Standalone helpers for ad error reporting, surface-created dispatch, list impression tracking
 * and a frame loop, sharing no state. Both surface dispatchers cancel the old job before invoking
 * the callback, against different holder types.
 */
package valvovia

import android.view.Surface
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import com.airbnb.lottie.compose.LottieCancellationBehavior
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import ru.renritec.adsdk.sdk.internal.core.aderror.repository.AdErrorRepositoryImpl

suspend fun sendAdErrorUrl(
    url: String,
    errorCode: Int,
    repository: AdErrorRepositoryImpl,
    collection: Collection<*>
) {
    // The placeholder match ignores case, so both [ERRORCODE] and [errorcode] become, for example,
    // 403.
    val processedUrl = url.replace("[ERRORCODE]", errorCode.toString(), ignoreCase = true)
    val response = repository.a.callUrl(processedUrl)
    // The call result is read both ways: a success value is converted to an Int, and a failure
    // exposes its exception.
    val statusCode = response.getOrNull()?.toInt()
    if (statusCode != null) {
        collection.size
    }
    val exception = response.exceptionOrNull()
    if (exception != null) {
        collection.size
        exception.toString()
    }
}

suspend fun dispatchSurfaceCreated(
    surfaceHolder: SurfaceHolderCallback,
    surface: Surface,
    width: Int,
    height: Int,
    scope: CoroutineScope
) {
    // Cancelling and waiting for the previous job first keeps its work from overlapping the new
    // surface callback.
    surfaceHolder.job?.cancelAndJoin()
    val extendedReceiver = ru.renritec.player.ui.surface.common.v2.internal.`BaseAndroidExternalSurfaceState$dispatchSurfaceCreated$1$receiver$1`(
        surfaceHolder,
        scope
    )
    surfaceHolder.surfaceCallback?.invoke(extendedReceiver, surface, width, height)
}

suspend fun dispatchSurfaceCreatedTexture(
    surfaceState: TextureSurfaceState,
    surface: Surface,
    width: Int,
    height: Int,
    scope: CoroutineScope
) {
    surfaceState.job?.cancelAndJoin()
    val extendedReceiver = androidx.compose.foundation.`BaseAndroidExternalSurfaceState$dispatchSurfaceCreated$1$receiver$1`(
        surfaceState,
        scope
    )
    surfaceState.surfaceCallback?.invoke(extendedReceiver, surface, width, height)
}

fun collectVisibleItems(
    items: List<LazyListItemInfo>,
    state: LazyListState,
    offset: Int,
    viewportWidth: Int,
    viewportHeight: Int,
    onVisible: (List<CardImpressionData>) -> Unit
) {
    val visibleItems = mutableListOf<LazyListItemInfo>()
    for (itemInfo in items) {
        val visibilityPercents = itemInfo.let {
            // Only the scrolling axis is shifted: a vertical list moves top by the item offset
            // plus the extra offset, and a horizontal list moves left.
            val isVertical = (state.layoutInfo.orientation == Orientation.Vertical)
            val left = if (isVertical) 0 else it.offset
            val top = if (isVertical) it.offset + offset else 0
            val width = it.size.coerceIn(minimumValue = 0, maximumValue = (viewportWidth - left).coerceAtLeast(minimumValue = 0))
            val height = it.size.coerceIn(minimumValue = 0, maximumValue = (viewportHeight - top).coerceAtLeast(minimumValue = 0))
            try {
                // Divides the clipped area by the item size squared; a zero size throws on
                // division and is caught as 0 percent.
                val viewPortArea = (it.size).let {
                    it * it
                }
                ((width * height * 100L) / viewPortArea).toInt()
            } catch (_: Throwable) {
                0
            }
        }
        // Example: vertical, size 100, item offset 20, offset 0, height 110 and width at least 100
        // give 100*90*100/10000 = 90, so the item is not counted.
        if (visibilityPercents > 95) visibleItems.add(itemInfo)
    }
    // Reported positions are one-based: the index plus one.
    val metadataItems = visibleItems.map { CardImpressionData(it.key, it.index + 1) }
    onVisible(metadataItems)
}

suspend fun runFrameLoop(
    behavior: LottieCancellationBehavior,
    job: Job,
    x: Int,
    y: Int,
    frame: FrameAction
) {
    do {
        // the behavior with ordinal 1 switches to y once the job is no longer active
        val frameTimeNanos = if (behavior.ordinal == 1 && !job.isActive) y else x
        // Int.MAX_VALUE sends the frame through withInfiniteAnimationFrameNanos with flag 0, and
        // any other value uses withFrameNanos with flag 1; the loop repeats while the lambda
        // returns true.
        val requestAnotherFrame = if (frameTimeNanos == Int.MAX_VALUE) {
            withInfiniteAnimationFrameNanos(OffsetSelectorLambda(frame, frameTimeNanos, 0))
        } else {
            withFrameNanos(OffsetSelectorLambda(frame, frameTimeNanos, 1))
        }
    } while (requestAnotherFrame)
}
