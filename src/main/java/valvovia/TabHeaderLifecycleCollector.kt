package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.objects.PostAuthScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TabHeaderLifecycleCollector(private val fragment: ContentTabHeaderFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the block each time the view lifecycle reaches RESUMED and cancels it below that;
        // suspends until the view is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            // A sign-in started from the header's notification icon opens the notifications once
            // it has ended in any of these screens.
            fragment.profileViewModel.observePostAuthScreen().collectLatest { screen ->
                if (fragment.awaitingAuth && (screen is PostAuthScreen.SuccessWithSubscribe ||
                        screen is PostAuthScreen.SuccessWithoutSubscribe || screen is PostAuthScreen.None)
                ) {
                    fragment.awaitingAuth = false
                    fragment.authCompleted()
                }
            }
        }
    }
}
