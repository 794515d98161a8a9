package valvovia

import androidx.lifecycle.Lifecycle
import gpm.tnt_premier.features.downloads.renritec.utils.ApplicationForegroundAwaiter

/**
 * Reports whether the application is in the foreground; the lifecycle state itself is ignored.
 */
class ForegroundStateLambda(
    val awaiter: ApplicationForegroundAwaiter,
) : suspend (Lifecycle.State) -> Boolean {
	/**
	 * The answer comes only from the awaiter, whatever state is passed.
	 */
	override suspend fun invoke(state: Lifecycle.State): Boolean {
        return awaiter.isApplicationInForeground()
    }
}
