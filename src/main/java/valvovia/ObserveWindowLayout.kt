package valvovia

import androidx.window.layout.WindowInfoTracker
import gpm.tnt_premier.handheld.presentationlayer.fragments.FoldingFeatureCollector
import gpm.tnt_premier.handheld.presentationlayer.fragments.SplashFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects window layout updates for the fragment's activity,
 * handling only the latest value.
 */
internal suspend fun SplashFragment.observeWindowLayout() {
    // Suspends until cancelled. requireContext and requireActivity throw if the fragment is not
    // attached to an activity.
    WindowInfoTracker.getOrCreate(requireContext())
        .windowLayoutInfo(requireActivity())
        .collectLatest(FoldingFeatureCollector(this))
}
