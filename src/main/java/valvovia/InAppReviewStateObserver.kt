/*
 * Collects the in-app review feature's state only while the owner's lifecycle is at least RESUMED.
 * Each state goes to an InAppReviewStateCollector built with overload 0, the feature and the
 * navigator.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import one.premier.feature.in_app_review.ui.impl.InAppReviewDialogFeatureImpl

internal class InAppReviewStateObserver(
    private val feature: InAppReviewDialogFeatureImpl,
    private val owner: LifecycleOwner,
    private val navigator: AbstractNavigator,
) {
    /**
     * Suspends until the flow ends or the calling coroutine is cancelled. flowWithLifecycle stops
     * collection when the lifecycle drops below RESUMED and starts it again when RESUMED returns.
     */
    suspend fun observe() {
        feature.reviewFeature.state
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED)
            .collect(InAppReviewStateCollector(0, feature, navigator))
    }
}
