/*
 * Supplies the fragment it was constructed with, unchanged, on every call.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment

private class ProfileFragmentViewModelsFragmentGetter(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment

}
