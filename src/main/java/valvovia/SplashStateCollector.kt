/*
 * Feeds the splash view model's state to the fragment's render function. It collects only while
 * the view lifecycle is at least STARTED and stops when the lifecycle drops below that.
 */
package valvovia

import androidx.lifecycle.flowWithLifecycle

import gpm.tnt_premier.handheld.presentationlayer.fragments.SplashFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SplashStateCollector(private val fragment: SplashFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.splashViewModel
            .state()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
            .collectLatest(fragment::render)
    }
}
