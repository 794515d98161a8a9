/*
 * Collects the fragment's profile only while the fragment's view lifecycle is at least STARTED,
 * and runs as a suspending block given a coroutine scope.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import kotlinx.coroutines.CoroutineScope

class ContentTabLifecycleCollector(
    private val fragment: ContentTabHeaderFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // repeatOnLifecycle cancels collectProfile when the view lifecycle drops below STARTED,
        // restarts it on the next STARTED, and suspends until that lifecycle is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { fragment.collectProfile() }
    }
}
