/*
 * Handles splash navigation events by finishing the hosting activity on CloseScreen and ignoring
 * every other event.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.SplashFragment
import gpm.tnt_premier.handheld.presentationlayer.models.SplashViewModel

class SplashNavigationCollector(private val fragment: SplashFragment) :
    suspend (SplashViewModel.NavigationEvent) -> Unit {
    override suspend fun invoke(event: SplashViewModel.NavigationEvent) {
        if (event is SplashViewModel.NavigationEvent.CloseScreen) {
            // requireActivity throws if the fragment is not attached.
            fragment.requireActivity().finish()
        }
    }
}
