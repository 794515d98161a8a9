package valvovia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

class DialogNavigatorAttachListener(@JvmField val navigator: DialogFragmentNavigator) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // The observer is added only when removing the tag from e succeeds. The tag is removed
        // from g either way.
        if (navigator.e.remove(fragment.tag)) {
            fragment.lifecycle.addObserver(navigator.f)
        }
        navigator.g.remove(fragment.tag)
    }
}
