package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun ContentTabHeaderFragment.backgroundRefreshJobLambda(
    isPlayerMode: Boolean
) {
    // Restarts the block at each STARTED of the view lifecycle, cancelling it below STARTED.
    viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        ContentTabHeaderStartedLambda(this, isPlayerMode, null, 0)
    )
}
