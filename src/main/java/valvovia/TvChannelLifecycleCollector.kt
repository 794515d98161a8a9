/*
 * Runs TvChannelCardView each time the fragment's view lifecycle reaches STARTED.
 * repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and suspends until it
 * is destroyed.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose

public suspend fun TvChannelCardFragmentCompose.tvChannelLifecycleCollector(
    navController: NavHostController
) {
    this.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        TvChannelCardView(
            fragment = this@tvChannelLifecycleCollector,
            navController = navController
        )
    }
}
