/*
 * Collects unsubscribeFeature.state only while lifecycleOwner is at least RESUMED, passing each
 * value to a CollectorAdapter built with this feature and navigator. Collection is cancelled below
 * RESUMED and restarts on resume.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import one.premier.ui.unsubscribe.impl.UnsubscribeDialogHandheldUIFeatureImpl

internal suspend inline fun UnsubscribeDialogHandheldUIFeatureImpl.collectUnsubscribeState(
    lifecycleOwner: LifecycleOwner,
    navigator: AbstractNavigator
) {
    unsubscribeFeature
        .state
        .flowWithLifecycle(
            lifecycleOwner.lifecycle,
            Lifecycle.State.RESUMED
        )
        .collect(
            collector = CollectorAdapter(
                8,
                this,
                navigator
            )
        )
}
