/*
 * Acts as a fixed supplier that hands back the fragment passed to its constructor.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment

private class ProfileFragmentViewModelsFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
