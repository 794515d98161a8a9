/*
 * Suspends the caller until the app process lifecycle is RESUMED, returning at once if it already
 * is, so that work only goes on while the app is in the foreground.
 */
package one.premier.features.player.plugins.stub.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.first

internal class ApplicationForegroundAwaiter {
    suspend fun awaitResumeToApplicationIfNeeded() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle

        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            return
        }
        else {
            lifecycle.currentStateFlow
                .first { state -> state == Lifecycle.State.RESUMED }
        }
    }
}
