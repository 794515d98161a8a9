@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.DialogFragmentNavigator

class DialogNavigatorAttachListener(@JvmField val navigator: DialogFragmentNavigator) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // The observer is added only when removing the tag from restoredTagsAwaitingAttach
        // succeeds. The tag is removed from transitioningFragments either way.
        if (navigator.restoredTagsAwaitingAttach.remove(fragment.tag)) {
            fragment.lifecycle.addObserver(navigator.observer as LifecycleObserver)
        }
        navigator.transitioningFragments.remove(fragment.tag)
    }
}
