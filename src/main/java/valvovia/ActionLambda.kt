/*
 * Takes an integer code, an untyped target and a boolean, casts the target to the type that code
 * needs, and applies the boolean to it in one suspend call. The branches animate a swipe or drag
 * state, expand or collapse a rail, scroll, collect player metadata, copy selected text, update a
 * view model, or send on a channel. If a code is paired with the wrong target, the cast throws
 * ClassCastException before any action runs.
 */
package valvovia

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.SwipeableState
import androidx.compose.material.animateTo
import androidx.compose.material3.ModalWideNavigationRailState
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync
import ru.welsavia.channelone.tv1player.player.MetadataStateHandler
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.MetadataStateBus

/** Runs one of several boolean-driven suspend actions on [target], selected by [kind]. */
class ActionLambda(
    private val kind: Int,
    private val target: Any,
    private val value: Boolean,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                target as SwipeableState<Boolean>
                // Skips the animation when the state already holds the requested value, so the
                // same value twice does not animate again.
                if (value != target.currentValue) target.animateTo(value)
            }

            1 -> {
                target as ModalWideNavigationRailState
                if (value) target.expand() else target.collapse()
            }

            2 -> {
                target as ScrollState
                // A false value does nothing; true asks to scroll as far down as the content
                // allows.
                if (value) target.animateScrollTo(Int.MAX_VALUE)
            }

            3 -> {
                target as ModernValvoroTVPlayer
                // collect returns only when the flow completes, so this branch can suspend for a
                // long time.
                MetadataStateBus.metadataState.collect(
                    MetadataStateHandler(
                        target,
                        value,
                    ),
                )
            }

            4 -> {
                target as AnchoredDraggableState<Boolean>
                if (value != target.currentValue) target.animateTo(value)
            }

            5 -> {
                target as TextFieldSelectionManager
                // Stops when copyWithResult yields null; a null clipboard also skips the write.
                val text = target.copyWithResult(value) ?: return
                target.clipboard?.setClipEntry(text.toClipEntry())
            }

            6 -> {
                target as ValvoroTVPlayerViewModel
                target.updateSocdem(value)
            }

            else -> {
                // Every code outside 0 to 6 lands here, including negative ones.
                target as VtvAdSdkSync
                target.prepareChannel.send(value)
            }
        }
    }
}
