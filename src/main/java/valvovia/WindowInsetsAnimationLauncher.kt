/*
 * Starts the insets animation coroutine in the given scope and stores its Job in the connection's
 * animationJob, replacing any Job held before. All constructor values go to
 * InsetsAnimationSuspendLambda.
 */
package valvovia

import android.view.WindowInsetsAnimationController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WindowInsetsAnimationLauncher(private val progressScale: Float, private val startOffset: Int, private val endOffset: Int, private val animationController: WindowInsetsAnimationController, private val connection: InsetsAnimationScrollConnection, private val animate: Boolean) {
    fun launchAnimation(scope: CoroutineScope) {
        connection.animationJob = scope.launch(block = InsetsAnimationSuspendLambda(progressScale, startOffset, endOffset, animationController, null, connection, animate))
    }
}
