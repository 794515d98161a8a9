/*
 * Routes each value emitted by a flow to one of many unrelated consumers, chosen by the integer
 * kind fixed at construction, while first and second hold the objects that branch needs. Depending
 * on kind, a value goes to ad VAST bookkeeping, swipeable anchor settling, paging loads or
 * presenter updates, offset animations, side-effect handling, unsubscribe dialog control, or a
 * WorkManager constraints listener. No cast is checked against kind. If first, second or the
 * emitted type does not match the kind, the first emission fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.SwipeableState
import androidx.compose.material.getOffset as swipeableOffset
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import androidx.constraintlayout.compose.carousel.getOffset as carouselOffset
import androidx.navigation.NavHostController
import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingData
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingLogger
import androidx.paging.Z
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.feature.unsubscribe.entity.UnsubscribeState
import one.premier.features.player.actions.SideEffect
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import one.premier.ui.unsubscribe.impl.UnsubscribeDialogHandheldUIFeatureImpl
import one.premier.ui.unsubscribe.impl.ui.runWithUnsubscribeDialog
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderVastReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.AdGroupVastHolder
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.event.AdGroupVastHolderVastReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/** Flow collector whose handling of each value is selected by [kind]. */
class CollectorAdapter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Lets callers pass the coroutine scope in the middle position. It is stored as first, which
     * is where the scope-based branches (kinds 0, 4 and 6) read it.
     */
    constructor(second: Any?, scope: CoroutineScope, kind: Int) : this(kind, scope, second)

    /** Moves the swipeable state in [second] to the anchor of the target value [first]. */
    suspend fun settleToTarget(anchors: Map<Float, Any?>) {
        // Kind 1 uses the carousel state, and every other kind uses the material SwipeableState;
        // from emit that other kind is only 5. In both branches a missing anchor for first throws
        // before the state is touched, so currentValue is never set to a value that has no anchor.
        when (kind) {
            1 -> {
                val pos = anchors.carouselOffset(first)
                    ?: throw IllegalArgumentException("The target value must have an associated anchor.")
                val self = second as CarouselSwipeableState<Any?>
                // currentValue is assigned only after the a call returns.
                self.a(pos)
                self.currentValue = first
            }
            else -> {
                val self = second as SwipeableState<Any?>
                val pos = anchors.swipeableOffset(first)
                    ?: throw IllegalArgumentException("The target value must have an associated anchor.")
                // Same order as the carousel branch, but here the cast of second happens before
                // the anchor lookup.
                self.a(pos)
                self.currentValue = first
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val action = value as AdGroupVastLoaderVastReceivedEvent
                val engineScope = first as CoroutineScope
                val vastHolder = second as AdGroupVastHolder
                // The indexed write is done while holding the scope object's monitor, so other
                // code that locks the same scope cannot interleave with it. The event forwarded
                // below is sent after the lock is released.
                synchronized(engineScope) {
                    vastHolder.e[action.adBreakIndex.value] = action.result
                }
                when (action.result) {
                    is Vast.VastData -> {
                        val tag = vastHolder.d
                        action.adBreakIndex.toString()
                    }
                    is Vast.VastError -> {
                        val tag = vastHolder.d
                        action.adBreakIndex.toString()
                    }
                }
                // Builds a holder-level event from the same index and result and passes it on
                // through emitOutside.
                vastHolder.emitOutside(AdGroupVastHolderVastReceivedEvent(action.adBreakIndex, action.result))
            }
            1 -> settleToTarget(value as Map<Float, Any?>)
            2 -> (first as PageFetcherSnapshot<Any, Any>).doLoad(second as LoadType, value as GenerationalViewportHint)
            3 -> {
                val event = value as PageEvent<Any>
                val self = first as PagingDataPresenter<Any>
                // Level 2 is checked first, so the event string is built only when that level is
                // loggable.
                if (PagingLogger.isLoggable(2)) {
                    PagingLogger.log(2, "Collected $event", null)
                }
                // withContext suspends until the block finishes on the presenter's context, so the
                // upstream cannot deliver the next PageEvent until this block completes.
                withContext(
                    self.a,
                    Z(event, self, second as PagingData<Any>, null) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val target = value as Offset
                val self = second as Animatable<Offset, *>
                // Animates only when both offsets are specified and the vertical coordinate
                // differs. For example, current (0, 10) to target (5, 10) snaps at once, while (0,
                // 10) to (0, 40) launches a coroutine in the scope, so emit returns without
                // waiting for the animation.
                if (self.value.isSpecified && target.isSpecified && self.value.y != target.y) {
                    (first as CoroutineScope).launch(
                        block = OffsetAnimationTask(self, target.packedValue, null, 8) as suspend CoroutineScope.() -> Unit
                    )
                } else self.snapTo(target)
            }
            5 -> settleToTarget(value as Map<Float, Any?>)
            6 -> {
                val target = value as Offset
                val self = second as TextFieldMagnifierNodeImpl28
                // Same rule as kind 4, applied to the node's y animatable.
                if (self.y.value.isSpecified && target.isSpecified && self.y.value.y != target.y) {
                    (first as CoroutineScope).launch(
                        block = OffsetAnimationTask(self, target.packedValue, null, 11) as suspend CoroutineScope.() -> Unit
                    )
                } else self.y.snapTo(target)
            }
            7 -> (first as TvChannelCardFragmentCompose).handleSideEffects(value as SideEffect, second as NavHostController)
            8 -> {
                val state = value as UnsubscribeState
                val navigator = second as AbstractNavigator
                val self = first as UnsubscribeDialogHandheldUIFeatureImpl
                // Closed clears dialogShown before the navigator call. Any other mode calls
                // showDialog only while dialogShown is false, so once the flag is set, repeated
                // open states do not call it again.
                when (state.dialogMode) {
                    DialogMode.Closed -> {
                        self.dialogShown = false
                        navigator.runWithUnsubscribeDialog(NoCaptureLambda(16))
                    }
                    else -> if (!self.dialogShown) self.showDialog(navigator)
                }
            }
            else -> (first as OnConstraintsStateChangedListener).onConstraintsStateChanged(second as WorkSpec, value as ConstraintsState)
        }
    }
}
