/*
 * Runs one player-fragment action, chosen by actionType, each time it is invoked as a no-argument
 * function. Type 0 reports the time since the fragment last resumed. Types 1 and 2 raise a warning
 * or dismiss a dialog. Types 3 and 4 switch the screen into and out of casting, and any other type
 * retries. Every branch acts directly on the owning fragment's views, view model and listeners.
 */
package valvovia

import android.view.View
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.WarningId

class ChromeCastWarningAction(val ownerRef: ValvoroTVPlayerFragment, val actionType: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                val companion = ValvoroTVPlayerFragment.Companion
                // Returns a Long boxed as Any; for example, a resume at 1000 and a call at 4500
                // give 3500.
                return System.currentTimeMillis() - ownerRef.lastResumeTimeMillis
            }

            1 -> {
                ownerRef.warningHandler.handleWarning(WarningId.WARNTO)
                return Unit
            }

            2 -> {
                val companion2 = ValvoroTVPlayerFragment.Companion
                ownerRef.dismissDialogIfExist()
                return Unit
            }

            3 -> {
                val companion3 = ValvoroTVPlayerFragment.Companion
                ownerRef.viewModel.stopPlayer()
                val valvoroTVPlayerFragment = ownerRef
                // The cast overlay is looked up on each call; if the container lacks it, only the
                // visibility change is skipped.
                val viewById = valvoroTVPlayerFragment.playerContainer.findViewById<View>(R.id.cast_layout)
                if (viewById != null) {
                    viewById.visibility = View.VISIBLE
                }
                ownerRef.chromeCastIsAvailableListener.onChromeCastIsAvailableListener(false)
                ownerRef.chromeCastStreamListener.onStreamStart()
                return Unit
            }

            4 -> {
                val companion4 = ValvoroTVPlayerFragment.Companion
                val valvoroTVPlayerFragment2 = ownerRef
                val viewById2 = valvoroTVPlayerFragment2.playerContainer.findViewById<View>(R.id.cast_layout)
                if (viewById2 != null) {
                    viewById2.visibility = View.GONE
                }
                ownerRef.viewModel.restartPlayer(true)
                ownerRef.chromeCastStreamListener.onStreamStop()
                ownerRef.chromeCastIsAvailableListener
                    .onChromeCastIsAvailableListener(ownerRef.viewModel.isStateCorrectForChromeCast() && (ownerRef.chromeCastService?.isAvailableDevices() ?: false))
                return Unit
            }

            else -> {
                // Any actionType outside 0 to 4, including negative values, falls through to
                // retry.
                ownerRef.retry()
                return Unit
            }
        }
    }
}
