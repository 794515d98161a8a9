/*
 * Collects the fragment's grace-subscription state from its grace view model while the lifecycle
 * is at least STARTED, and skips null values.
 */
package valvovia

import androidx.lifecycle.flowWithLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class GraceStateCollector(
    private val fragment: UniversalGalleryFragmentCompose
) {
    /**
     * run suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.graceViewModel
            .currentSubInGraceState()
            .flowWithLifecycle(fragment.lifecycle)
            .filterNotNull()
            .collectLatest {
            }
    }
}
