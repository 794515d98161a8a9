/*
 * Runs one suspending call picked by caseIndex from twelve branches (0 to 10, plus a fallback),
 * each casting the stored receiver, argument and extra to the types that branch needs. Branches 0
 * to 2 set a drag target on an anchored-draggable state and run restartable with two helper
 * blocks. Branches 3, 4, 6, 8 and 9 call a network API and return its converted result. Branch 5
 * streams content into a byte channel, 7 snaps a seekable transition to a state, and 10 shows a
 * tooltip. The constructor must pair caseIndex with values of matching types, because a mismatch
 * only fails as a cast error when invoke runs.
 */
package valvovia

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.MutatePriority
import androidx.compose.material.AnchoredDraggableState
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import io.ktor.http.content.OutputStreamContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.toOutputStream
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withTimeout
import one.premier.feature.payment.data.PaymentRepositoryImpl
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.service.products.impl.data.ServiceProductsRepositoryImpl
import one.premier.feature.sport.impl.data.SportRepositoryImpl
import one.premier.features.onboardings.impl.data.OnboardingsProviderImpl

/** Suspend block that runs one of several small coroutine bodies, chosen by [caseIndex]. */
class SuspendDispatchLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val extra: Any?,
    private val caseIndex: Int,
) : suspend () -> Any? {

    /**
     * Leaves receiver null, which suits only branches that never read receiver, such as 5 and 8;
     * other indices would fail on their receiver cast.
     */
    constructor(argument: Any?, extra: Any?, caseIndex: Int) : this(null, argument, extra, caseIndex)

    /**
     * Fixes caseIndex at 9, so the event id goes into extra and argument stays null, matching what
     * branch 9 reads.
     */
    constructor(sportRepository: SportRepositoryImpl, eventId: String) : this(sportRepository, null, eventId, 9)

    override suspend fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as AnchoredDraggableState<Any?>
                // The target is stored on the state before restartable is called, so code reading
                // dragTarget through receiver during the run sees argument.
                receiver.dragTarget = argument
                androidx.compose.material.restartable(
                    AnchorPositionLambda(receiver, 4),
                    RestartBlock(extra as Function4<*, *, *, *, *>, receiver, null, 11),
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as androidx.compose.material3.internal.AnchoredDraggableState<Any?>
                receiver.dragTarget = argument
                androidx.compose.material3.internal.restartable(
                    DragTargetBlockM3(receiver, 4),
                    RestartBlock(extra as Function4<*, *, *, *, *>, receiver, null, 12),
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>
                val argument = argument
                receiver.dragTarget = argument
                androidx.compose.foundation.gestures.restartable(
                    SettleBlock(receiver, 3),
                    RestartBlock(extra as Function4<*, *, *, *, *>, receiver, null, 13),
                )
                // Runs after restartable returns. If confirmValueChange rejects argument, the
                // state is left as restartable left it.
                val confirm = receiver.confirmValueChange
                if (confirm(argument)) {
                    val target = receiver.anchors.positionOf(argument)
                    // Moves to the anchor position of argument with the last recorded velocity,
                    // then records argument as both the settled and the current value.
                    receiver.k.dragTo(target, receiver.lastVelocity)
                    receiver.settledValue = argument
                    receiver.currentValue = argument
                }
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as FeedProvider
                // The URL is built from argument as a path with a null second parameter, and only
                // the unwrapped result is returned.
                receiver.api.getCardfaceCatalogByUrl(
                    receiver.buildUrl(argument as String, null),
                    extra as Map<String, String>,
                    null,
                ).result
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as OnboardingsProviderImpl
                // Language and platform come from the provider's own helpers; argument is the
                // trigger and extra is the final parameter.
                receiver.onboardingsApi.getConfigsByTrigger(
                    receiver.networkMetadata.acceptLanguage(),
                    argument as String,
                    receiver.deviceInfoFeature.getPlatform(),
                    extra as String,
                )
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val writer = argument as ByteWriteChannel
                val body = extra as OutputStreamContent
                // use closes the stream even when body.b throws, so the channel side is not left
                // open.
                writer.toOutputStream().use { stream -> body.b(stream) }
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as PaymentRepositoryImpl
                // The same mapper is used both ways: it builds the request from the payment
                // information plus extra, then converts the response result back.
                receiver.paymentApi.createPayment(
                    receiver.paymentDtoMapper.map(argument as PaymentInformation, extra as String)
                ).result
                .let(receiver.paymentDtoMapper::map)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                val receiver = receiver as SeekableTransitionState<Any?>
                val argument = argument
                val transition = extra as Transition<Any?>
                // Clears fraction and sets l to Long.MIN_VALUE before the new state is applied.
                receiver.b()
                receiver.l = Long.MIN_VALUE
                receiver.fraction = 0.0f
                // -4 and -5 mark the current and the target state; -3 means a new target
                val targetSeekTimeNanos = when {
                    argument == receiver.currentState -> -4.0f
                    argument == receiver.targetState -> -5.0f
                    else -> -3.0f
                }
                // For example, if argument equals currentState, -4f reaches resetAnimationFraction
                // and no composition wait follows; only a new target (-3f) waits.
                transition.updateTarget(argument)
                transition.playTimeNanos = 0L
                // Target and current are both set to argument, so the state rests at argument with
                // fraction 0.
                receiver.targetState = argument
                receiver.fraction = 0.0f
                receiver.currentState = argument
                transition.resetAnimationFraction(targetSeekTimeNanos)
                if (targetSeekTimeNanos == -3.0f) {
                    receiver.waitForCompositionAfterTargetStateChange()
                }
                // Called in all three cases, after any wait.
                transition.onTransitionEnd()
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = argument as ServiceProductsRepositoryImpl
                // This branch takes the repository from argument, not receiver.
                receiver.converter.convert(receiver.api.getServiceProducts(extra as String))
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as SportRepositoryImpl
                // Only the game part of the event response is converted and returned.
                receiver.api.getSportEvent(extra as String).result.game
                .let { receiver.eventConverter.convert(it) }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as TooltipStateImpl
                val intent = argument as TooltipShowAction
                val mutatePriority = extra as MutatePriority
                try {
                    // A persistent tooltip runs its action with no time limit; otherwise
                    // withTimeout cancels the action after 1500 ms and throws.
                    if (receiver.isPersistent) {
                        intent.invoke()
                    } else {
                        // a non-persistent tooltip is shown for at most 1500 ms
                        withTimeout(1500L) { intent.invoke() }
                    }
                } finally {
                    // Runs on completion, timeout or cancellation. The tooltip is dismissed unless
                    // the priority is PreventUserInput.
                    if (mutatePriority != MutatePriority.PreventUserInput) receiver.dismiss()
                }
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val inputChannel = receiver as SendChannel<Any?>
                val argument = argument as Triple<*, *, *>
                inputChannel.send(argument)
                (extra as ReceiveChannel<*>).receive()
            }
        }
}
