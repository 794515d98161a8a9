/*
 * A suspend function object for a fragment that ties notification icon collection to the view
 * lifecycle rather than the fragment's lifecycle. Each value goes to a NotificationClickCollector
 * built with the tablet flag.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.NotificationClickCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the header's notification icon state while the view is started.
 */
class FragmentRepeatOnStartedLambda(
    private val fragment: ContentTabHeaderFragment,
    private val isTablet: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled on every stop and restarted on the next start. This call returns
        // only once the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.profileViewModel.notificationIcon.collect(NotificationClickCollector(fragment, isTablet))
        }
    }
}
