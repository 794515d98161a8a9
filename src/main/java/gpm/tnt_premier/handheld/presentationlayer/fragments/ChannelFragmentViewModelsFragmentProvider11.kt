/*
 * Returns the same fragment it was constructed with on every call.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.fragment.app.Fragment

class ChannelFragmentViewModelsFragmentProvider11(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
