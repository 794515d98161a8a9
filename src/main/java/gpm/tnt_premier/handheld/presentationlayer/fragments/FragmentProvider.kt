/*
 * Wraps a fixed Fragment as a function that returns that same instance on each call.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
