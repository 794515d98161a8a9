/*
 * Suspends until the app process lifecycle is RESUMED, returning at once if it already is.
 */
package ru.renritec.player.offline.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.first

internal suspend fun awaitResumeToApplication() {
    val applicationLifecycle = ProcessLifecycleOwner.get().lifecycle
    if (applicationLifecycle.currentState != Lifecycle.State.RESUMED) {
        // first suspends until the flow emits RESUMED.
        applicationLifecycle.currentStateFlow.first { it == Lifecycle.State.RESUMED }
    }
}
