/*
 * Tracks whether one tooltip is shown, using a mutex and a current reference shared by all
 * instances, so a show from any instance preempts the one running. showFor marks the state visible
 * for a timer or indefinitely, then keeps holding the mutex, so the state changes only when
 * another show or a dismiss cancels it.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Stable
class TooltipState {
    private var visible by mutableStateOf(value = false)
    val isVisible: Boolean get() = visible

    /**
     * Never returns normally: after the timer it suspends until cancelled or preempted.
     */
    suspend fun show(duration: Long = 3000L) = showFor(duration)

    suspend fun showIndefinitely() = showFor(duration = null)

    // Shows the tooltip for the given time, or until dismissed when the duration is null
    @Suppress("NOTHING_TO_INLINE")
    private suspend inline fun showFor(duration: Long?) {
        mutex.mutate(MutatePriority.Default) {
            try {
                // A repeated show jumps to the outer finally, which still waits for cancellation.
                if (isVisible) return@mutate
                // Non-cancellable, so hiding the previous tooltip always finishes.
                withContext(NonCancellable) {
                    current?.dismiss()
                }
                try {
                    current = this@TooltipState
                    visible = true
                    if (duration != null) delay(duration) else awaitCancellation()
                } finally {
                    visible = false
                    current = null
                }
            } finally {
                awaitCancellation()
            }
        }
    }

    /**
     * Does nothing unless this instance is the current one.
     */
    suspend fun dismiss() {
        // Preempts the running show call, whose cleanup hides the tooltip
        if (this == current) mutex.mutate(MutatePriority.UserInput) {}
    }

    companion object {
        /**
         * Set only while a show call has its tooltip visible.
         */
        private var current: TooltipState? = null
        private val mutex = MutatorMutex()
    }
}
