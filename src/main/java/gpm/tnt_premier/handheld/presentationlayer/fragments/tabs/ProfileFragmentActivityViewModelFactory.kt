/*
 * Returns the host activity's default view-model factory, read at each call rather than at
 * construction, so the fragment must be attached by then.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ProfileFragmentActivityViewModelFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment
            .requireActivity()
            .defaultViewModelProviderFactory
    }
}
