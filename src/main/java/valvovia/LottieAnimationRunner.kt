/*
 * Drives a Lottie animation state holder: it copies the requested settings into the frame state,
 * then stops, jumps to the end, or plays the animation with isRunning true only while it runs.
 * Every path leaves isRunning false when run returns or throws.
 */
package valvovia

import androidx.compose.animation.core.AnimationConstants
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

internal class LottieAnimationRunner(
    private val frame: FrameAction,
    private val startFrame: Int,
    private val endFrame: Int,
    private val isPlaying: Boolean,
    private val speed: Float,
    private val clipSpec: LottieClipSpec?,
    private val composition: LottieComposition?,
    private val progress: Float,
    private val isReversed: Boolean,
    private val keepProgress: Boolean,
    private val cancellationBehavior: LottieCancellationBehavior,
) {
    suspend fun run() {
        with(frame) {
            // Each requested setting, including the starting frame and progress, replaces the
            // frame's state before any branch below.
            setCurrentFrame(startFrame)
            endFrame.value = this@LottieAnimationRunner.endFrame
            isPlaying.value = this@LottieAnimationRunner.isPlaying
            speed.value = this@LottieAnimationRunner.speed
            clipSpec.value = this@LottieAnimationRunner.clipSpec
            composition.value = this@LottieAnimationRunner.composition
            setProgress(this@LottieAnimationRunner.progress)
            isReversed.value = this@LottieAnimationRunner.isReversed

            // If we're not keeping progress we reset to an invalid frame time.
            // If we're keeping progress we just pick up from where we left off.
            if (!keepProgress) {
                this.frameTime.value = AnimationConstants.UnspecifiedTime
            }
        }

        // Without a composition nothing can play, so the state is only marked stopped.
        if (composition == null) {
            frame.isRunning.value = false
        } else if (speed.isInfinite()) {
            // Skip the animation because an infinite speed was provided and jump to the end.
            with(frame) {
                // Infinite speed skips playback: progress jumps to endProgress and the current
                // frame to endFrame without a frame loop.
                setProgress(endProgress.value)
                isRunning.value = false
                setCurrentFrame(this@LottieAnimationRunner.endFrame)
            }
        } else {
            frame.isRunning.value = true
            try {
                // OnIterationFinish runs the loop under NonCancellable so the caller's
                // cancellation cannot interrupt it; Immediately adds nothing, so the loop stays
                // cancellable along with the caller.
                val animationContext = when (cancellationBehavior) {
                    LottieCancellationBehavior.OnIterationFinish -> NonCancellable
                    LottieCancellationBehavior.Immediately -> EmptyCoroutineContext
                }
                // Captured before switching context, because inside the NonCancellable block the
                // current job is no longer the caller's.
                val parentJob = coroutineContext.job
                withContext(animationContext) {
                    runLottieAnimation(
                        cancellationBehavior = cancellationBehavior,
                        parentJob = parentJob,
                        endFrame = endFrame,
                        startFrame = startFrame,
                        frame = frame,
                    )
                }
                // Stop here if this coroutine was cancelled while the animation ran.
                coroutineContext.ensureActive()
            } catch (t: Throwable) {
                // Clears the running flag on failure or cancellation, then rethrows so the caller
                // still sees it.
                frame.isRunning.value = false
                throw t
            }
            frame.isRunning.value = false
        }
    }
}
