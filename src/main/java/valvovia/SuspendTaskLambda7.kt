/*
 * Runs one of several suspending tasks chosen by kind, each acting on subject cast to a concrete
 * type. The value passed at construction is a fixed parameter, and the argument passed to
 * invokeSuspend is the per-call input. Tasks adjust a fling velocity or forward a pre-fling, drive
 * a pulse loop, show a context menu at a position, check storage space, fire delayed callbacks, or
 * animate an offset with MagnifierSpringSpec. The class keeps no mutable state of its own, and
 * invokeSuspend returns the task's result or Unit.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.d_2
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.util.lerp
import androidx.compose.ui.viewinterop.AndroidViewHolder
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadStorageInteractorImpl
import kotlinx.coroutines.delay
import one.premier.ui_core.badge.pulseFrameDuration
import ru.renritec.player.core.delegates.ProgressUpdaterDelegate

public class SuspendTaskLambda7(
	private val kind: Int,
	private val subject: Any,
	private val value: Any? = null,
) {
	// Kinds 0, 3, 7, 9 and the last one take their velocity or position from the argument
	suspend fun invokeSuspend(argument: Any?): Any? {
		// A subject or value of the wrong type for the chosen kind fails with ClassCastException.
		// Kinds 1, 4, 5, 6, 8, 10 and 11 read value, which must then be non-null.
		when (kind) {
			0 -> {
				val controller = subject as d_2
				val velocity = argument as Velocity
				val flingInfo = d_2.k(
					controller,
					if (controller.N == Orientation.Vertical) velocity.y else velocity.x
				)
				val offset = controller.M.requireOffset()
				val minPosition = controller.M.anchors.minPosition()
				// At either bound the fling result is reported on the drag axis
				val result = if (offset >= controller.M.anchors.maxPosition() || offset <= minPosition) {
					Velocity(
						if (controller.N == Orientation.Horizontal) flingInfo else 0f,
						if (controller.N == Orientation.Vertical) flingInfo else 0f
					)
				} else {
					// Strictly between the bounds, the value computed by d_2.k is dropped and the
					// incoming velocity is returned unchanged.
					velocity
				}
				return result
			}
			1 -> {
				(subject as AndroidViewHolder).b.dispatchPreFling(value as Velocity)
				return Unit
			}
			2 -> {
				val node = subject as PulseAnimationNode
				val startTime = System.currentTimeMillis()
				// Scale grows from 1 to 3 over a 2-second cycle while alpha fades out between 20% and 55% of it
				while (node.isAttached) {
					delay(pulseFrameDuration)
					// For example, 2500 ms after start gives 500 ms into the cycle, so progress is
					// 0.25, scale 1.5 and alpha about 0.86. Alpha stays 1 until progress 0.2 and
					// reaches 0 at 0.55.
					val progress = (((System.currentTimeMillis() - startTime) % 2000).toFloat() / 2000).coerceIn(0f, 1f)
					node.pulseScale = lerp(1f, 3f, progress)
					node.pulseAlpha = 1f - ((progress - 0.2f) / 0.35000002f).coerceIn(0f, 1f)
					node.invalidateDraw()
				}
				return Unit
			}
			3 -> {
				val state = subject as TextFieldSelectionState
				val position = argument as Offset
				state.updateClipboardEntry()
				// When platformSelectionBehaviors is null no menu appears, but the clipboard entry
				// has already been refreshed.
				state.platformSelectionBehaviors?.onShowContextMenu(
					state.textFieldState.visualText.text,
					state.textFieldState.visualText.selection,
					position
				)
				return Unit
			}
			4 -> {
				val spaceInfo = (subject as DownloadStorageInteractorImpl).getSpaceInfo()
				// Each call queries space afresh, and the Boolean answer is returned directly.
				return spaceInfo.isEnoughSpace(value as Long)
			}
			5 -> {
				// If the coroutine is cancelled during the delay, delay throws and none of the
				// cleanup or onTimeout steps run.
				delay(value as Long)
				val node = subject as DelayedCallbackNode
				node.registrationHandle?.unregister()
				node.job?.cancel()
				node.onTimeout.invoke()
				return Unit
			}
			6 -> {
				delay(value as Long)
				(subject as ProgressUpdaterDelegate).scheduleProgressUpdate()
				return Unit
			}
			7 -> {
				return (subject as Scrollable2DNode).R.semanticsScrollBy(argument as Offset)
			}
			8 -> {
				(subject as Animatable<Offset, AnimationVector2D>).animateTo(value as Offset, MagnifierSpringSpec)
				return Unit
			}
			9 -> {
				val manager = subject as SelectionManager
				val position = argument as Offset
				val contextInfo = manager.contextTextAndSelection
				// A null context result shows nothing, and unlike kind 3 and the last branch, no
				// clipboard entry is refreshed here.
				if (contextInfo != null) {
					val (text, range) = contextInfo
					manager.platformSelectionBehaviors?.onShowContextMenu(text, range, position)
				}
				return Unit
			}
			10 -> {
				val timeout = value as Long
				// The two delays add up to the timeout, so 100 gives 92 then 8 ms. Below 8, the
				// first delay returns at once and the wait is about 8 ms. If no continuation is
				// pending, nothing is resumed.
				delay(timeout - 8L)
				delay(8L)
				// Wakes the waiting pointer handler with a timeout failure
				(subject as PointerEventWaiter).pendingContinuation?.resumeWith(
					Result.failure(PointerEventTimeoutCancellationException(timeout))
				)
				return Unit
			}
			11 -> {
				(subject as TextFieldMagnifierNodeImpl28).y.animateTo(value as Offset, MagnifierSpringSpec)
				return Unit
			}
			else -> {
				// This branch also catches every kind above 11 and any negative kind. It works
				// like kind 9 but refreshes the clipboard entry first.
				val sub = subject as TextFieldSelectionManager
				val position = argument as Offset
				sub.updateClipboardEntry()
				sub.contextTextAndSelection?.let { (text, range) ->
					sub.platformSelectionBehaviors?.onShowContextMenu(text, range, position)
				}
				return Unit
			}
		}
	}
}
