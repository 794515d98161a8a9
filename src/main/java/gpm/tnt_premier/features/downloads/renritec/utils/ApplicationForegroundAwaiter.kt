/*
 * Suspends callers until the whole app process is resumed, based on the process lifecycle. One
 * call waits only if the app is not already resumed. The other first waits for the app to leave
 * the resumed state and then waits for it to return.
 */
package gpm.tnt_premier.features.downloads.renritec.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.first

class ApplicationForegroundAwaiter {

    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    suspend fun awaitResumeToApplicationIfNeeded() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            // The predicate rereads the live lifecycle state rather than the emitted value. If the
            // app is already resumed when collection starts, it returns at once.
            lifecycle
                .currentStateFlow
                .first { isApplicationInForeground() }
        }
    }

    suspend fun awaitTransitionToBackgroundAndBack() {
        // If the app is already in the background, the leave step is skipped and only the wait for
        // resume remains.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycle
                .currentStateFlow
                .first { isApplicationInBackground() }
        }

        awaitResumeToApplicationIfNeeded()
    }

    internal fun isApplicationInForeground(): Boolean =
        lifecycle.currentState == Lifecycle.State.RESUMED

    internal fun isApplicationInBackground(): Boolean =
        lifecycle.currentState != Lifecycle.State.RESUMED
}
