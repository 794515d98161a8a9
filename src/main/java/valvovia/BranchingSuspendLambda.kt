/*
 * Packs one of five unrelated suspend tasks into a single function object. Each public constructor
 * fixes a tag and spreads its arguments over the generic value, ref, subject and payload slots,
 * and invoke casts them back by tag. Tag 0 animates a lazy-layout item placement offset, 1
 * classifies text, 2 runs a delayed reconnection, 3 shows a text context menu and 4 applies a
 * suggested selection. Only tag 1 uses invoke's argument.
 */
package valvovia

import android.view.textclassifier.TextClassifier

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimationKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.utils.getLogger

// Suspend block that runs one of several tasks, selected by tag.
class BranchingSuspendLambda private constructor(
    private val tag: Int,
    private val value: Any,
    private val ref: Any?,
    private val subject: Any?,
    private val payload: Any?
) : suspend (Any?) -> Unit {

    /**
     * Tag 2 stores delayMillis in value, trigger in ref, scheduler in subject and action in
     * payload.
     */
    constructor(
        delayMillis: Long,
        trigger: () -> Boolean,
        scheduler: ReconnectionScheduler,
        action: suspend () -> Unit
    ) : this(2, delayMillis, trigger, scheduler, action)

    /**
     * Tag 0 keeps the target offset in value, the spec in subject and the animation in payload,
     * and leaves ref unused.
     */
    constructor(
        animation: LazyLayoutItemAnimation,
        spec: FiniteAnimationSpec<IntOffset>,
        offset: IntOffset
    ) : this(0, offset, null, spec, animation)

    constructor(
        behaviors: PlatformSelectionBehaviors,
        text: CharSequence,
        selection: TextRange,
        state: TextFieldSelectionState
    ) : this(4, selection, behaviors, text, state)

    /**
     * Tag 1 leaves ref null; selection is a packed Long passed through unchanged to classifyText.
     */
    constructor(
        behaviors: PlatformSelectionBehaviorsImpl,
        text: CharSequence,
        selection: Long
    ) : this(1, selection, null, behaviors, text)

    constructor(
        handler: ContextMenuOpener,
        position: Offset,
        provider: TextContextMenuProvider,
        data: ContextMenuDataSource
    ) : this(3, position, handler, provider, data)

    /**
     * The casts rely on each slot holding what the tag's constructor put there; a tag outside 0 to
     * 3 falls to the tag 4 branch.
     */
    override suspend fun invoke(receiver: Any?) {
        when (tag) {
            0 -> {
                val spec = subject as FiniteAnimationSpec<IntOffset>
                val animation = payload as LazyLayoutItemAnimation
                val target = value as IntOffset
                var animSpec = spec
                try {
                    val isAnimating = animation.o.isRunning
                    // While a placement animation is running, a SpringSpec is kept and any other
                    // spec is swapped for LazyLayoutItemAnimationKt.a; when idle, the given spec
                    // is used as is.
                    if (isAnimating) {
                        animSpec = if (spec is SpringSpec<*>) spec else LazyLayoutItemAnimationKt.a
                    }
                    if (!isAnimating) {
                        animation.o.snapTo(target)
                        animation.c()
                    }
                    val delta = animation.o.value - target
                    val animatable = animation.o
                    animatable.animateTo(
                        delta,
                        animSpec,
                        block = PlacementDeltaUpdater(animation, delta)
                    )
                    // Clears the placement-in-progress flag through the class's synthetic accessor
                    LazyLayoutItemAnimation.`_access$setPlacementAnimationInProgress`(
                        animation,
                        false
                    )
                    animation.g = false
                } catch (e: CancellationException) {
                    // On cancellation the in-progress flags are left as they are
                }
            }
            1 -> {
                // For this tag the caller must pass a TextClassifier as invoke's argument, or the
                // cast throws ClassCastException.
                val classifier = receiver as TextClassifier
                val behaviors = subject as PlatformSelectionBehaviorsImpl
                val preset = payload as CharSequence
                PlatformSelectionBehaviorsImpl.`_access$classifyText_M8tDOmk`(
                    behaviors,
                    preset,
                    value as Long,
                    classifier
                )
            }
            2 -> {
                val trigger = ref as () -> Boolean
                val scheduler = subject as ReconnectionScheduler
                val action = payload as suspend () -> Unit
                // Suspends for the stored delay first; action runs only if trigger then returns
                // false and the scheduler's network monitor reports a connection.
                delay(value as Long)
                if (!trigger() && scheduler.networkMonitor.isNetworkConnected) {
                    getLogger()
                    action()
                }
                // Reached after the delay whether or not action ran, clearing the scheduled flag.
                scheduler.isReconnectScheduled = false
            }
            3 -> {
                val handler = ref as ContextMenuOpener
                val hook = handler.onBeforeShow
                // The optional onBeforeShow hook receives the stored position before the menu is
                // shown.
                if (hook != null) {
                    hook(value as Offset)
                }
                val clipboard = subject as TextContextMenuProvider
                val action = payload as ContextMenuDataSource
                clipboard.showTextContextMenu(action)
            }
            else -> {
                val range = ref as PlatformSelectionBehaviors
                val text = subject as CharSequence
                val state = payload as TextFieldSelectionState
                val selection = value as TextRange
                range.suggestSelectionForLongPressOrDoubleClick(
                    text,
                    selection
                )?.let { candidate ->
                    if (state.e) return@let
                    // The suggestion is dropped if the field's text or selection differs from the
                    // values the request was made with. For example, a request made for text "ab"
                    // with selection 0..0 applies only while the field still holds "ab" and 0..0.
                    if (state.textFieldState.visualText.text != text) return@let
                    if (state.textFieldState.visualText.selection != selection) return@let
                    // Skips writing when the candidate already equals the current selection.
                    if (candidate == state.textFieldState.visualText.selection) return@let
                    state.textFieldState.selectCharsIn(candidate)
                }
            }
        }
    }
}
