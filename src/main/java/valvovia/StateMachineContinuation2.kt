/*
 * Suspending callable that runs the owning animator's snapElevation.
 */
package valvovia

class StateMachineContinuation2(
    private val owner: ElevationAnimator
) {
    suspend operator fun invoke(): Unit = owner.snapElevation()
}
