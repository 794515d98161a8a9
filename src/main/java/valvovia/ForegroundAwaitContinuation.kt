/*
 * Suspends on the awaiter's awaitTransitionToBackgroundAndBack and returns whatever it returns.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter

class ForegroundAwaitContinuation constructor(
    private val awaiter: ApplicationForegroundAwaiter,
) {

    suspend fun invokeSuspend() = awaiter.awaitTransitionToBackgroundAndBack()

}
