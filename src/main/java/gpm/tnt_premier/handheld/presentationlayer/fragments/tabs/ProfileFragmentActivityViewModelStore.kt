/*
 * Gives the host activity's view-model store, so view models obtained through it are scoped to the
 * activity.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ProfileFragmentActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if called before the fragment is attached to an activity.
        return fragment
            .requireActivity()
            .viewModelStore
    }
}
