/*
 * Runs one of two suspending loops on the owner's view: variant 0 runs the accessibility-event
 * loop, and any other value runs the content-capture loop.
 */
package valvovia

class AccessibilityLoopJob(
    val owner: ComposeViewHolder,
    val variant: Int
) {

    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                val view = owner.view
                view.boundsUpdatesAccessibilityEventLoop()
            }
            else -> {
                val view = owner.view
                view.boundsUpdatesContentCaptureEventLoop()
            }
        }
    }
}
