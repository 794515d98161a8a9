/*
 * Runs a fragment-bound block each time the fragment's view reaches RESUMED and cancels it when
 * the view drops below that state. It suspends until the view lifecycle is destroyed.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.BaseProfileDownloadsFragment

class DownloadsLifecycleObserver(val fragment: BaseProfileDownloadsFragment) {

    suspend fun observe() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            FragmentSuspendBlock(19, fragment, null)
        )
    }
}
