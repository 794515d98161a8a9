/*
 * Suspends while the activity re-runs a block each time it reaches STARTED, cancelling that block
 * below STARTED.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl

internal suspend fun AppNavigatorImpl.repeatOnStarted() {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, SuspendBlock(4, this, null))
}
