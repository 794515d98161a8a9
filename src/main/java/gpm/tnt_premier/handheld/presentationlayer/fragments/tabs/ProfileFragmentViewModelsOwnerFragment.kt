/*
 * Hands back the stored fragment on each invocation, with no lookup and no change of state.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment

private class ProfileFragmentViewModelsOwnerFragment(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
