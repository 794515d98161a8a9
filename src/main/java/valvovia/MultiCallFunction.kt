/*
 * Packs many unrelated callbacks into one zero-argument function. index picks a branch, and first
 * and second are the two captured values, which that branch casts to the types it needs. Most
 * branches act through side effects on those values and return Unit: they remove listeners, write
 * state, forward to a callback or launch coroutines. Branches 3, 13 and the fallback return a
 * message string, 8 returns the decoded drawable, 15 returns annotated text and 16 returns true.
 */
package valvovia

import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.view.SurfaceView
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.window.embedding.ActivityEmbeddingController
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import coil3.decode.toImageDecoderSourceOrNull
import coil3.gif.AnimatedImageDecoder
import coil3.gif.`AnimatedImageDecoder$decode$lambda$3$lambda$2$$inlined$decodeDrawable$1`
import coil3.gif.internal.maybeWrapImageSourceToRewriteFrameDelay
import coil3.gif.internal.squashToDirectByteBuffer
import gpm.tnt_premier.feature.analytics.events.ClickFiltersResetEvent
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import gpm.tnt_premier.objects.channels.ChannelV2
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import one.premier.core.network.entity.ApiCallResult
import one.premier.features.catalog.businesslayer.CatalogPreset
import one.premier.features.catalog.businesslayer.ComplexFilterItem
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.features.catalog.presentationlayer.CatalogState
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.`CatalogResultsPage$Content$lambda$2$lambda$1$$inlined$filter$1`
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFilterListTemplate
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.viewmodel.AdClickAreaViewModel
import androidx.compose.material.AnchoredDraggableState as MaterialAnchoredDraggableState

/**
 * Runs one of several small actions, selected by [index], on the two captured values.
 */
class MultiCallFunction(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * A pair whose runtime types do not match the branch throws ClassCastException at the cast.
     * Only the casts to nullable types, in 3, 13, 15 and the fallback, let null through.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // The state listener is always removed. The touch exploration and services
                // listeners are removed only when the holder has them.
                val listener = first as AccessibilityStateListener
                val manager = second as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.touchExplorationListener
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The services-state listener API exists only from API level 33, so older devices
                // skip this step.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.otherA11yServicesListener
                    if (servicesListener != null) {
                        Api33Calls.removeAccessibilityServicesListener(
                            manager,
                            ApiCasts.toServicesStateChangeListener(servicesListener),
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val controller = first as ActivityEmbeddingController
                val callback = second as ActivityWindowInfoCallback
                controller.a.removeEmbeddedActivityWindowInfoCallbackForActivity(callback)
                return Unit
            }
            2 -> {
                (first as AdClickAreaViewModel).onClick(second as Context)
                return Unit
            }
            3 -> {
                val map = first as Map<*, *>?
                val error = (second as ApiCallResult.Failure).error
                // String templates print a null map or error as the text null rather than failing.
                return "Failure send renritec analytics $map, error = $error"
            }
            4 -> {
                // Moves the material3 anchored state to the anchor of second. positionOf yields
                // NaN when second has no anchor; then neither dragTo nor the clearing of m runs,
                // but b is still called with second.
                val state = first as AnchoredDraggableState<Any?>
                val scope = state.o
                val position = state.anchors.positionOf(second)
                if (!position.isNaN()) {
                    scope.dragTo(position)
                    state.m.value = null
                }
                state.b(second)
                return Unit
            }
            5 -> {
                // Same steps as branch 4, applied to the androidx.compose.material anchored state.
                val state = first as MaterialAnchoredDraggableState<Any?>
                val scope = state.o
                val position = state.anchors.positionOf(second)
                if (!position.isNaN()) {
                    scope.dragTo(position)
                    state.m.value = null
                }
                state.b(second)
                return Unit
            }
            // Branches 6, 23, 25 and 28 only call first with second and discard what it returns.
            6 -> {
                (first as (SurfaceView) -> Any?)(second as SurfaceView)
                return Unit
            }
            // The supplier runs now, during this call, and its result replaces whatever the ref
            // held before.
            7 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
                return Unit
            }
            8 -> {
                val decoder = first as AnimatedImageDecoder
                val ref = second as Ref.BooleanRef
                val source = decoder.a.maybeWrapImageSourceToRewriteFrameDelay(decoder.c)
                // use closes the source once decodeDrawable returns or throws, and the decoded
                // drawable becomes the result of invoke.
                return source.use {
                    // Without a platform source, decode from a direct buffer holding the whole stream
                    val decoderSource = source.toImageDecoderSourceOrNull(decoder.b, true)
                        ?: ImageDecoder.createSource(source.source().use { it.squashToDirectByteBuffer() })
                    ImageDecoder.decodeDrawable(
                        decoderSource,
                        `AnimatedImageDecoder$decode$lambda$3$lambda$2$$inlined$decodeDrawable$1`(decoder, ref),
                    )
                }
            }
            // trySend does not suspend, so this runs from plain non-suspending code; its
            // ChannelResult is not checked.
            9 -> {
                (first as Channel<Any?>).trySend(second as RoundedCornerShape)
                return Unit
            }
            // Replaces any callback held before; the new one is stored, not called.
            10 -> {
                (first as CallbackHolder).callback = second as () -> Unit
                return Unit
            }
            11 -> {
                val state = first as BackdropScaffoldState
                val density = second as Density
                state.density = density
                return Unit
            }
            12 -> {
                val controller = first as BaseConstraintController<Any?>
                val listener = second as `BaseConstraintController$track$1$listener$1`
                controller.a.removeListener(listener)
                return Unit
            }
            13 -> {
                // Builds a text line from the view model's simple class name and the middlewares
                // text. A null middlewares value is passed on as null.
                val viewModel = first as Any
                val middlewares = second as String?
                return StringConcat.concat3(viewModel.javaClass.simpleName, " middlewares: ", middlewares)
            }
            14 -> {
                val value = first as TextFieldValue
                val state = second as MutableState<TextFieldValue>
                // Only a change in selection or composition triggers a write. For example, a value
                // that moves the cursor from 2 to 3 is stored, but one that differs from the
                // current value only in its text is not.
                if (value.selection != state.value.selection || value.composition != state.value.composition) {
                    state.value = value
                }
                return Unit
            }
            15 -> {
                val scope = first as TextLinkScope?
                val annotatedString = second as AnnotatedString
                // Falls back to the plain annotatedString both when there is no scope and when
                // applyAnnotators yields null.
                return scope?.applyAnnotators() ?: annotatedString
            }
            16 -> {
                val scope = first as CoroutineScope
                val state = second as TooltipState
                // launch returns at once, so true is returned before the tooltip lambda runs or
                // finishes, and the Job is not kept.
                scope.launch(block = TooltipSuspendLambda(state, null, 0) as suspend CoroutineScope.() -> Unit)
                return true
            }
            17 -> {
                val workManager = first as WorkManagerImpl
                val id = second as UUID
                val workDatabase = workManager.workDatabase
                // runInTransaction runs the runnable and commits before it returns, so the
                // scheduling below sees its database writes.
                workDatabase.runInTransaction(MultiRunnable(3, workManager, id))
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                return Unit
            }
            18 -> {
                // onSelect fires only for items whose complex filters are active; otherwise the
                // branch does nothing.
                val item = first as ComplexFilterItem
                val onSelect = second as (ComplexFilterItem) -> Any?
                if (item.complexFilters.activeValue) {
                    onSelect(item)
                }
                return Unit
            }
            19 -> {
                val state = first as CatalogFiltersState
                val template = second as CatalogFilterListTemplate
                // The analytics event is sent before the reset and only when a reset is possible,
                // so a click with nothing to reset sends no event.
                if (state.canReset) {
                    ClickFiltersResetEvent().send()
                    template.controller.resetFilters()
                }
                return Unit
            }
            20 -> {
                val template = first as CatalogFilterListTemplate
                val filter = second as Filter
                template.onFilterSelected.invoke(filter)
                return Unit
            }
            21 -> {
                // The state is cleared before the callback runs, so onTextChange is called when
                // the state is already empty.
                val state = first as TextFieldState
                val onTextChange = second as (String) -> Any?
                state.text = ""
                onTextChange("")
                return Unit
            }
            22 -> {
                val option = first as Option
                val onActive = second as () -> Any?
                if (option.activeValue) {
                    onActive()
                }
                return Unit
            }
            23 -> {
                (first as (Filter) -> Any?)(second as Filter)
                return Unit
            }
            24 -> {
                val page = first as CatalogHomePage
                // Saves the grid's scroll position as the first visible item index plus that
                // item's scroll offset in pixels.
                val gridState = second as LazyGridState
                page.viewModel.catalogHomeController
                    .updateListPosition(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
                return Unit
            }
            25 -> {
                (first as (CatalogPreset) -> Any?)(second as CatalogPreset)
                return Unit
            }
            26 -> {
                val page = first as CatalogResultsPage
                val owner = second as LifecycleOwner
                // Each call starts another collection of the filtered store state in the owner's
                // lifecycleScope. It runs until that scope is cancelled, which happens when the
                // lifecycle is destroyed. The Job returned by launchIn is not kept.
                val flow: StateFlow<CatalogState> = page.viewModel.store.state()
                `CatalogResultsPage$Content$lambda$2$lambda$1$$inlined$filter$1`(flow)
                    .onEach(MultiSuspendLambda(2, 2, null) as suspend (CatalogState) -> Unit)
                    .launchIn(owner.lifecycleScope)
                return Unit
            }
            27 -> {
                (first as OptionSelectAction).invoke(second as Option)
                return Unit
            }
            28 -> {
                (first as (ChannelV2) -> Any?)(second as ChannelV2)
                return Unit
            }
            else -> {
                // Any index outside 0 to 28, negatives included, lands here. Templates print nulls
                // as text, so a null code with message m gives "onError code:null m".
                val code = first as VideoPlayer.ErrorCode?
                val message = second as String?
                return "onError code:$code $message"
            }
        }
    }
}
