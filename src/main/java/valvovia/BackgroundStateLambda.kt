/*
 * Suspend function from a lifecycle state to whether the app is in the background.
 */
package valvovia

import androidx.lifecycle.Lifecycle

import gpm.tnt_premier.features.downloads.renritec.utils.ApplicationForegroundAwaiter

class BackgroundStateLambda(val awaiter: ApplicationForegroundAwaiter) : suspend (Lifecycle.State) -> Boolean {

    override suspend fun invoke(state: Lifecycle.State): Boolean {
        // The given state is ignored; only the awaiter decides.
        return awaiter.isApplicationInBackground()
    }
}
