/*
 * Reports whether the app process is in the foreground: true when the process-wide lifecycle is
 * STARTED or RESUMED, read fresh on every call.
 */
package one.premier.feature.feedback.email.impl.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import one.premier.feature.feedback.email.impl.domain.repository.AppForegroundStateRepository

internal class AppForegroundStateRepositoryImpl : AppForegroundStateRepository {

    override fun isInForeground(): Boolean {
        return ProcessLifecycleOwner.get()
            .lifecycle
            .currentState
            .isAtLeast(Lifecycle.State.STARTED)
    }

}
