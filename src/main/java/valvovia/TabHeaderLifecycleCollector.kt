package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment

class TabHeaderLifecycleCollector(private val fragment: ContentTabHeaderFragment) {
    suspend fun collect() {
        // Runs the block each time the view lifecycle reaches STARTED and cancels it below that;
        // suspends until the view is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = TaskSuspendLambda2(6, fragment, null)
        )
    }
}
