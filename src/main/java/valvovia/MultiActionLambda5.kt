/*
 * Packs many unrelated zero-argument actions into one Function0; kind picks how receiver is cast
 * and what is done with it. Each branch casts receiver to the type it expects, so a kind paired
 * with the wrong receiver throws ClassCastException. Branches either return a value read from or
 * built on the receiver, or perform a side effect and return Unit. Kinds 0 to 28 have their own
 * branches, and every other value falls to the draw-invalidation branch at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.graphics.BitmapFactory
import androidx.compose.ui.draw.BlockDropShadowNode
import androidx.compose.ui.draw.BlockInnerShadowNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import androidx.datastore.core.okio.OkioStorage
import androidx.paging.PagingDataPresenter
import co.touchlab.stately.collections.ConcurrentMutableList
import co.touchlab.stately.collections.ConcurrentMutableListIterator
import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import com.airbnb.lottie.compose.LottieAnimationState
import com.segment.analytics.kotlin.core.utilities.EventsFileManager
import com.skydoves.balloon.Balloon
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarState
import okio.Path
import ru.rustore.sdk.reactive.backpressure.processor.BufferEmitProcessor
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adcontentproviders.MraidContentProvider
import ru.valvoro.ctc_android_adsdk.adcontentproviders.NskContentProvider
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.view.NskAdsView

// Zero-argument actions on a captured receiver, chosen by kind.
class MultiActionLambda5(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // AdViewer is used as the coroutine scope, so the returned Deferred runs
            // AdViewerAsyncLambda within the viewer's own scope.
            val adViewer = receiver as AdViewer
            adViewer.async(block = AdViewerAsyncLambda(adViewer, null))
        }
        1 -> {
            (receiver as AndroidPlatformTextInputSession).d.cancel()
            Unit
        }
        2 -> (receiver as AsyncImagePainter).request
        3 -> {
            (receiver as BackwardsCompatNode).updateModifierLocalConsumer()
            Unit
        }
        4 -> {
            val balloon = receiver as Balloon
            // h is cleared first, then both popup windows are dismissed and the pending
            // auto-dismiss callback is removed, so it cannot fire on an already closed balloon.
            balloon.h = false
            balloon.bodyWindow.dismiss()
            balloon.overlayWindow.dismiss()
            balloon.handler.removeCallbacks(balloon.autoDismissRunnable)
            Unit
        }
        // Decodes with default BitmapFactory.Options and returns the decoder's result.
        5 -> (receiver as BitmapFactoryDecoder).decode(BitmapFactory.Options())
        6 -> {
            val node = receiver as BlockDropShadowNode
            // The stored block w receives the node itself as its argument.
            node.w.invoke(node)
            Unit
        }
        7 -> {
            val node = receiver as BlockInnerShadowNode
            node.w.invoke(node)
            Unit
        }
        // Returns receiver unchanged; the cast only checks its type.
        8 -> receiver as Rect
        9 -> {
            (receiver as BufferEmitProcessor).a()
            Unit
        }
        10 -> {
            val node = receiver as GraphicsContextNode
            // The holder is created lazily on first use and stored back on the node, so later
            // calls reuse the same instance.
            var holder = node.contextHolder
            if (holder == null) {
                holder = GraphicsContextHolder()
                node.contextHolder = holder
            }
            // A graphics context is fetched only when the holder has none; reset runs before the
            // new context is assigned.
            if (holder.graphicsContext == null) {
                val context = node.requireGraphicsContext()
                holder.reset()
                holder.graphicsContext = context
            }
            holder
        }
        11 -> (receiver as CarouselSwipeableState<*>).anchors
        12 -> (receiver as TextInputInterceptorHolder).interceptor.value as PlatformTextInputInterceptor
        13 -> CollapsingToolbarScaffoldState(receiver as CollapsingToolbarState)
        14 -> {
            val list = receiver as ConcurrentMutableList<Any?>
            // The iterator wraps a listIterator of the inner list d together with the owning
            // concurrent list.
            ConcurrentMutableListIterator(list, list.d.listIterator())
        }
        15 -> {
            (receiver as EventsFileManager).finish()
            Unit
        }
        16 -> receiver as File
        17 -> {
            val holder = receiver as CompositionHolder
            // The composition is deactivated only while isActive holds false; a null composition
            // is skipped.
            if (!(holder.isActive.value as Boolean)) {
                holder.composition?.deactivate()
            }
            Unit
        }
        // The !! throws when the layout node has no parent.
        18 -> (receiver as LayoutNode).parent!!.innerCoordinator.coordinates
        19 -> (receiver as LottieAnimationState).value
        20 -> {
            (receiver as ModifierLocalManager).triggerUpdates()
            Unit
        }
        21 -> MraidView((receiver as MraidContentProvider).context)
        22 -> NskAdsView((receiver as NskContentProvider).b)
        23 -> {
            val storage = receiver as OkioStorage<*>
            // The path comes from the producer in d and must be absolute. For example, a relative
            // path such as a/b.db throws IllegalStateException, while /data/a/../b.db is returned
            // as /data/b.db.
            val path = storage.d.invoke() as Path
            if (!path.isAbsolute) {
                val message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = " +
                    storage.d + ", instead got " + path
                throw IllegalStateException(message)
            }
            path.normalized()
        }
        24 -> {
            val node = receiver as LayoutBoundsVisibilityNode
            val bounds = node.viewportBoundsHolder?.bounds
            // Visibility is rechecked only when the viewport bounds changed and the node already
            // has layout bounds; the new viewport is stored either way.
            if (node.lastViewportBounds != bounds) {
                node.lastViewportBounds = bounds
                val lastBounds = node.lastBounds
                if (lastBounds != null) {
                    node.checkVisibility(node.visibilityState, lastBounds, bounds)
                }
            }
            Unit
        }
        25 -> {
            val node = receiver as OnVisibilityChangedNode
            val bounds = node.viewportBounds?.bounds
            // The same change check as the previous branch, but any change in viewport bounds
            // forces an update with no layout-bounds condition.
            if (node.lastViewport != bounds) {
                node.lastViewport = bounds
                node.forceUpdate()
            }
            Unit
        }
        26 -> {
            val flow = (receiver as PagingDataPresenter<*>).l
            // tryEmit never suspends; its result is not checked here.
            flow.tryEmit(Unit)
            Unit
        }
        27 -> {
            val popup = receiver as PopupLayout
            val coordinates = popup.parentLayoutCoordinates
            (if (coordinates == null || !coordinates.isAttached) null else coordinates) != null &&
                popup.popupContentSize != null
        }
        // receiver is a path producer; its result is turned into a java.io.File.
        28 -> ((receiver as Function0<*>).invoke() as Path).toFile()
        else -> {
            (receiver as DrawInvalidationNode).invalidateDraw()
            Unit
        }
    }
}
