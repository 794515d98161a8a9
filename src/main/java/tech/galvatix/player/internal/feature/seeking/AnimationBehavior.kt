/*
 * Runs the seek panel animation on each tap, cancelling a still-active previous launch and
 * counting taps until resetTapCount.
 */
package tech.galvatix.player.internal.feature.seeking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class AnimationBehavior(
    private val seekPanelView: SeekPanelView
) : CoroutineScope {

    /**
     * Each access builds a new SupervisorJob, so launches share no parent and only the job field
     * can cancel them.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    private var job: Job? = null
    private var tapCount: Int = 0

    fun resetTapCount() {
        tapCount = 0
    }

    fun stopAnimation() {

    }

    fun startAnimation(isForward: Boolean) {
        if (job?.isActive == true)
            job?.cancel()

        job = launch {
            withContext(Dispatchers.Main) {
                // The third tap since a reset passes 3.
                seekPanelView.startAnimation(isForward, ++tapCount)
            }
        }
    }
}
