/*
 * Function object that returns the Fragment it was built with on every call.
 */
package gpm.tnt_premier.presentationlayer.fragments

import androidx.fragment.app.Fragment

class SubscriptionDialogFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
