/*
 * Lets nested scrolls and flings move the window insets of the given type directly, by taking
 * control of an insets animation through the view's WindowInsetsController. Scroll and fling
 * handlers call requestControl. The platform answers through onReady, which stores the controller
 * and resumes any fling waiting for it. onFinished and onCancelled both call reset to return to
 * idle. scrollBy moves the insets pixel by pixel and carries rounding remainders between calls.
 * fling either animates to the nearer bound or, on overshoot, reports part of the velocity as
 * used. InsetsMotionHelper maps directions and builds the consumed values.
 */
package valvovia

import android.os.CancellationSignal
import android.view.View
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowInsetsAnimationController

import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity

import kotlin.math.roundToInt

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InsetsAnimationScrollConnection(
    private val insets: AndroidWindowInsets,
    private val view: View,
    private val motion: InsetsMotionHelper,
    private val density: Density,
) : NestedScrollConnection, WindowInsetsAnimationControlListener {

    /**
     * One signal is shared by every controlAnimation request made from this connection.
     */
    private val cancellationSignal = CancellationSignal()

    /**
     * Set only by onReady and cleared by reset or a finished fling; null means idle or still
     * waiting.
     */
    private var controller: WindowInsetsAnimationController? = null
    /**
     * Blocks a second controlAnimation call while one is pending; onReady and reset clear it.
     */
    private var controlRequested = false

    /**
     * Sub-pixel remainder of the last scroll step, added to the next step so that small deltas are
     * not lost to rounding.
     */
    private var accumulatedFraction = 0f
    private var animationJob: Job? = null
    /**
     * Holds a fling suspended until onReady resumes it with the controller, or until it is resumed
     * with null when control ends or cannot be requested.
     */
    private var readyContinuation: CancellableContinuation<WindowInsetsAnimationController?>? = null

    private fun reset() {
        val currentController = controller
        // finish is called only on a ready controller, with the current visibility as the end
        // state.
        if (currentController != null && currentController.isReady) {
            currentController.finish(insets.isVisible)
        }

        controller = null
        // Resuming with null makes a waiting fling return Velocity.Zero instead of staying
        // suspended.
        readyContinuation?.resume(null) { }
        readyContinuation = null

        animationJob?.cancel(WindowInsetsCancelledException())
        animationJob = null
        accumulatedFraction = 0f

        controlRequested = false
    }

    fun scrollBy(available: Float, leftToConsume: Offset): Offset {
        // A new scroll stops any running fling animation first.
        animationJob?.cancel(WindowInsetsCancelledException())
        animationJob = null

        val shouldOpen = available > 0

        // Skips zero deltas, and scrolls while idle whose direction matches the current
        // visibility, for example opening insets that are already visible.
        if (available == 0f || insets.isVisible == shouldOpen && controller == null) {
            return Offset.Zero // Nothing to do
        }

        val controller = controller

        if (controller == null) {
            accumulatedFraction = 0f // Reset dirty accumulator
            // The first delta only requests control; the insets start moving on later calls, once
            // onReady has set the controller.
            requestControl()
            return motion.consumedOffsets(leftToConsume)
        }

        val hiddenY = motion.valueOf(controller.hiddenStateInsets)
        val shownY = motion.valueOf(controller.shownStateInsets)
        val currentInsets = controller.currentInsets
        val currentY = motion.valueOf(currentInsets)

        // We've reached the bound in the scroll direction, ignore scroll.
        if (currentY == (if (shouldOpen) shownY else hiddenY)) {
            accumulatedFraction = 0f // Reset dirty accumulator
            return Offset.Zero
        }

        // Example: currentY 100, available 2.6 and remainder 0.3 give 102.9, so the insets go to
        // 103, clamped to hiddenY..shownY, and -0.1 carries over. coerceIn needs hiddenY <=
        // shownY.
        val unbounded = currentY + available + accumulatedFraction
        val fraction = unbounded.roundToInt().coerceIn(hiddenY, shownY)

        accumulatedFraction = unbounded - unbounded.roundToInt()

        // setInsets is skipped when rounding leaves the position unchanged.
        if (fraction != currentY) {
            WindowInsetsAnimationCalls.setInsets(controller, motion.adjustInsets(currentInsets, fraction))
        }

        return motion.consumedOffsets(leftToConsume)
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset = scrollBy(
        available = motion.hideMotion(available.x, available.y),
        leftToConsume = available
    )

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = scrollBy(
        available = motion.showMotion(available.x, available.y),
        leftToConsume = available
    )

    /**
     * Pre-fling is called with shouldOpen false and post-fling with true, which changes the
     * zero-velocity and idle checks in fling.
     */
    override suspend fun onPreFling(available: Velocity) = fling(
        leftToConsume = available,
        available = motion.hideMotion(available.x, available.y),
        shouldOpen = false,
    )

    override suspend fun onPostFling(consumed: Velocity, available: Velocity) = fling(
        leftToConsume = available,
        available = motion.showMotion(available.x, available.y),
        shouldOpen = true,
    )

    /**
     * Flings the window insets with [available] px/s.
     *
     * @return The consumed px/s.
     */
    private suspend fun fling(
        leftToConsume: Velocity,
        available: Float,
        shouldOpen: Boolean,
    ): Velocity {
        // Any running animation and any rounding remainder are dropped before the new fling
        // starts.
        animationJob?.cancel(WindowInsetsCancelledException())
        animationJob = null
        accumulatedFraction = 0f

        // A zero-velocity pre-fling does nothing, while a zero post-fling continues so that the
        // insets can settle at the nearer bound.
        if (available == 0f && !shouldOpen) return Velocity.Zero

        // We're idle and the requested goal matches the current inset visibility, ignore fling.
        if (controller == null && insets.isVisible == shouldOpen) return Velocity.Zero

        // Without a controller, the fling suspends until onReady resumes it. A null resume, from a
        // missing insets controller or from reset, returns Velocity.Zero.
        val usedController = controller ?: run {
            suspendCancellableCoroutine<WindowInsetsAnimationController?> { cont ->
                readyContinuation = cont
                requestControl()
            }
        } ?: return Velocity.Zero

        val hiddenY = motion.valueOf(usedController.hiddenStateInsets)
        val shownY = motion.valueOf(usedController.shownStateInsets)
        val currentInsets = usedController.currentInsets
        val currentY = motion.valueOf(currentInsets)

        // We've reached a hiddenY or shownY, ignore fling.
        if (available <= 0 && currentY == hiddenY || available >= 0 && currentY == shownY) {
            // At the bound in the fling direction, control is released with that end state instead
            // of animating.
            usedController.finish(currentY == shownY)
            controller = null
            return Velocity.Zero
        }

        val decay = FlingDecayCalculator(density)

        val position =
            currentY + decay.flingDistance(available)

        // Example: hidden 0, shown 300 and predicted position 200 give 0.67, so the target is
        // shownY; a position of 150 gives exactly 0.5, which picks hiddenY.
        val willSettleAt = (position - hiddenY) / (shownY - hiddenY)
        val targetY = if (willSettleAt > 0.5f) shownY else hiddenY

        // This will overshoot.
        if (position > shownY || position < hiddenY) {
            // We want to actually consume any overshoot, and let remaining be used by an outer scroller.
            var usedY = 0f

            // coroutineScope waits for the animation, so fling returns only after it ends; usedY,
            // set through onBound, is then passed to consumedVelocity.
            coroutineScope {
                animateInsetsSuspend(
                    available = available,
                    startY = currentY,
                    hiddenY = hiddenY,
                    shownY = shownY,
                    controller = usedController,
                    decay = decay,
                    willSettleAt = willSettleAt > 0.5f,
                    onBound = { usedY = it }
                )
            }

            return motion.consumedVelocity(leftToConsume, usedY)
        } else {
            coroutineScope {
                launchInsetsAnimation(
                    available = available,
                    from = currentY,
                    to = targetY,
                    controller = usedController,
                    willSettleAt > 0.5f,
                )
            }

            // With no overshoot, consumedVelocity is given 0 as the used amount.
            return motion.consumedVelocity(leftToConsume, 0f)
        }
    }

    // region WindowInsetsAnimationControlListener
    override fun onReady(
        controller: WindowInsetsAnimationController,
        types: Int,
    ) {
        this.controller = controller
        // Clearing the flag lets a new request go out after this control ends.
        controlRequested = false

        readyContinuation?.resume(controller) { }
        readyContinuation = null
    }

    override fun onFinished(controller: WindowInsetsAnimationController?) {
        reset()
    }

    override fun onCancelled(controller: WindowInsetsAnimationController?) {
        reset()
    }
    // endregion

    private fun requestControl() {
        // Only one control request may be pending at a time.
        if (controlRequested) return
        val insetsController = view.windowInsetsController
        if (insetsController == null) {
            // Without an insets controller no onReady will arrive, so a waiting fling is released
            // with null.
            readyContinuation?.resume(null) { }
            readyContinuation = null
            return
        }
        controlRequested = true

        insetsController.let {
            WindowInsetsAnimationCalls.controlAnimation(
                it,
                insets.type,
                cancellationSignal,
                this,
            )
        }
    }
}
