/*
 * Collects the in-app review feature's state into an EventCollector built with the navigator, only
 * while the lifecycle owner is RESUMED.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import one.premier.feature.in_app_review.ui.impl.InAppReviewDialogFeatureImpl

/**
 * Lifecycle-aware collector that collects InAppReview state only while the lifecycle owner is resumed.
 */
class InAppReviewStateCollector2(
    private val featureImpl: InAppReviewDialogFeatureImpl,
    private val lifecycleOwner: LifecycleOwner,
    private val navigator: AbstractNavigator
) {
    suspend fun collectState() {
        // flowWithLifecycle stops upstream collection below RESUMED and restarts it on return, so
        // states emitted while paused are not delivered unless the flow replays them.
        featureImpl.state
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .collect(EventCollector(navigator, 6))
    }
}
