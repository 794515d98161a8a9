package gpm.tnt_premier.features.downloads.impl.domain.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.first

class ApplicationForegroundAwaiter {
    /**
     * ProcessLifecycleOwner follows the whole app process, so RESUMED here means some activity of
     * the app is in the foreground.
     */
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * Suspends until the application comes to foreground.
     * If the app is currently in foreground, the function returns immediately.
     */
    suspend fun awaitResumeToApplicationIfNeeded() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            // StateFlow hands over its current value as soon as collection starts, so the
            // predicate is checked at once and then on each later change.
            lifecycle.currentStateFlow.first { lifecycle.currentState == Lifecycle.State.RESUMED }
        }
    }

    /**
     * Suspends until the application goes to the background and back to the foreground.
     *
     * This function waits for two events:
     * 1. The transition from `RESUMED` to any other state (e.g., `CREATED`, `DESTROYED`).
     * 2. The transition back to `RESUMED`.
     *
     * If the application is not in `RESUMED` state when the function is called, it only waits
     * for the transition back to the foreground.
     */
    suspend fun awaitTransitionToBackgroundAndBack() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Waiting for RESUMED to end first keeps a call made in the foreground from returning
            // immediately.
            lifecycle.currentStateFlow.first { lifecycle.currentState != Lifecycle.State.RESUMED }
        }

        awaitResumeToApplicationIfNeeded()
    }
}
