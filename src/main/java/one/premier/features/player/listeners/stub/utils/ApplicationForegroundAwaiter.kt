/*
 * Suspends until the app's process lifecycle reaches RESUMED, returning at once if already there,
 * otherwise waiting for the first RESUMED state-flow value.
 */
package one.premier.features.player.listeners.stub.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import kotlinx.coroutines.flow.first

internal class ApplicationForegroundAwaiter {
    suspend fun awaitResumeToApplicationIfNeeded() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle

        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            lifecycle.currentStateFlow.first { it == Lifecycle.State.RESUMED }
        }
    }
}
