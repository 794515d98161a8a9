/*
 * Handles each fragment attached to a fragment manager. It links the fragment to the back stack
 * entry whose id equals its tag, then wires up lifecycle observers and view model clearing for
 * that entry.
 */
package valvovia

import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import java.util.Objects

internal class NavFragmentAttachListener(
    private val state: NavigatorState,
    private val navigator: FragmentNavigator
) : androidx.fragment.app.FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: androidx.fragment.app.FragmentManager, childFragment: androidx.fragment.app.Fragment) {
        // The most recent back stack entry whose id matches the fragment's tag.
        val entry = state.backStack.value.lastOrNull { it.id == childFragment.tag }

        if (FragmentNavigator.c(2)) {
            childFragment.toString()
            Objects.toString(entry)
            Objects.toString(navigator.d)
        }

        // Fragments with no matching entry get no observers. The view-lifecycle observation is
        // bound to the fragment, so LiveData drops it once the fragment is destroyed.
        if (entry != null) {
            childFragment.viewLifecycleOwnerLiveData.observe(
                childFragment,
                ObserverAdapter(ViewLifecycleOwnerCallback(navigator, childFragment, entry))
            )

            val lifecycle = navigator.h

            childFragment.lifecycle.addObserver(lifecycle)

            val viewModel = navigator
            viewModel.attachClearViewModel(childFragment, entry, state)
        }
    }
}
