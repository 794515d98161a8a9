/*
 * Combines the profile flow with the profile config state, so the latest profile is emitted again
 * whenever the config changes, but only once both flows have emitted. Collection is limited by
 * flowWithLifecycle to the view lifecycle being at least STARTED.
 */
package valvovia

import androidx.lifecycle.flowWithLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.HeaderLogoLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class ProfileFlowCollectLambda(
    private val fragment: ContentTabHeaderFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.profileViewModel.profile()
            .combine(
                fragment.profileViewModel.profileConfigState(),
            ) { profile, _ -> profile }
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        val collector = HeaderLogoLoader(fragment)
        // collectLatest cancels a load that is still running when a newer profile arrives, so only
        // the newest profile's logo load finishes.
        flow.collectLatest(collector::load)
    }
}
