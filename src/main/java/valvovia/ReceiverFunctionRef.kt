/*
 * Packs five bound three-argument callbacks into one function class. The kind value chooses both
 * the owner, name and JVM signature given to FunctionReferenceImpl at construction and the branch
 * that invoke dispatches to. The constructor taking Any? handles kinds 2 to 4, and the
 * BufferedChannel constructor handles 0 and 1. invoke casts each argument to the target's
 * parameter type and returns Unit on every path that does not throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickRenderState
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel

/**
 * Bound reference to a three-argument function, chosen by [kind]:
 * 0 and 1 are the cancellation handlers of a [BufferedChannel], 2 is
 * [SubscriptionsViewModel.onCancelSubscription], 3 and 4 are the dots and long click handlers of
 * [ShowcasesClickRenderState].
 */
class ReceiverFunctionRef : FunctionReferenceImpl, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixed at construction; invoke treats any value outside 0 to 3 like 4.
     */
    @JvmField
    val kind: Int

    /**
     * Any kind other than 3 or 4 gets onCancelSubscription metadata; for example, kind 2 yields
     * owner SubscriptionsViewModel and name onCancelSubscription.
     */
    constructor(target: Any?, kind: Int) : super(
        3,
        target,
        if (kind == 3 || kind == 4) ShowcasesClickRenderState::class.java else SubscriptionsViewModel::class.java,
        when (kind) {
            3 -> "onClickDots"
            4 -> "onLongClick"
            else -> "onCancelSubscription"
        },
        when (kind) {
            // The descriptor lists ShowcaseItem, Rect and SectionState and returns void, matching
            // the casts in invoke's kind 3 branch.
            3 -> "onClickDots(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;Landroidx/compose/ui/geometry/Rect;Lone/premier/features/showcases/core/presentationlayer/SectionState;)V"
            4 -> "onLongClick(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;Landroidx/compose/ui/geometry/Rect;Lone/premier/features/showcases/core/presentationlayer/SectionState;)V"
            else -> "onCancelSubscription(Ljava/lang/String;Ljava/lang/String;Z)V"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * Kind 1 selects the ChannelResult variant, whose JVM name carries the mangled suffix Kotlin
     * adds for an inline-class parameter; every other kind gets onCancellationImplDoNotCall.
     */
    constructor(channel: BufferedChannel<*>, kind: Int) : super(
        3,
        channel,
        BufferedChannel::class.java,
        if (kind == 1) "onCancellationChannelResultImplDoNotCall" else "onCancellationImplDoNotCall",
        if (kind == 1) {
            "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
        } else {
            "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
        },
        0,
    ) {
        this.kind = kind
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind is the only link between these branches and the metadata chosen in the
        // constructors, so both must change together.
        when (kind) {
            0 -> {
                val cause = p1 as Throwable
                val context = p3 as CoroutineContext
                (receiver as BufferedChannel<Any?>).onCancellationImplDoNotCall(cause, p2, context)
            }
            1 -> {
                val cause = p1 as Throwable
                val element = p2 as ChannelResult<Any?>
                val context = p3 as CoroutineContext
                (receiver as BufferedChannel<Any?>).onCancellationChannelResultImplDoNotCall(cause, element, context)
            }
            2 -> {
                val subscriptionId = p1 as String
                val productId = p2 as String
                // A null or non-Boolean p3 fails this cast and throws before the view model is
                // called.
                val flag = p3 as Boolean
                (receiver as SubscriptionsViewModel).onCancelSubscription(subscriptionId, productId, flag)
            }
            3 -> {
                val item = p1 as ShowcaseItem
                val rect = p2 as Rect
                val state = p3 as SectionState
                (receiver as ShowcasesClickRenderState).onClickDots(item, rect, state)
            }
            else -> {
                // Reached for kind 4 and for any kind above 4 or below 0; it calls onLongClick.
                val item = p1 as ShowcaseItem
                val rect = p2 as Rect
                val state = p3 as SectionState
                (receiver as ShowcasesClickRenderState).onLongClick(item, rect, state)
            }
        }
        // Every target returns void, so the reference always yields Unit.
        return Unit
    }
}
