/*
 * Collects one of the splash view model's flows, chosen by kind, and suspends while that
 * collection runs.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class SplashFragmentLambda(
    val fragment: SplashFragment,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        // kind 0 collects events() with SplashNavigationCollector. Any other value, such as 1,
        // collects navigation() with SplashNavigationCollector2. collectLatest cancels an
        // unfinished handler when a newer value arrives.
        when (kind) {
            0 -> {
                SplashFragment.`_access$getSplashViewModel`(fragment).events()
                    .collectLatest(SplashNavigationCollector(fragment, null))
            }
            else -> {
                SplashFragment.`_access$getSplashViewModel`(fragment).navigation()
                    .collectLatest(SplashNavigationCollector2(fragment, null))
            }
        }
    }
}
