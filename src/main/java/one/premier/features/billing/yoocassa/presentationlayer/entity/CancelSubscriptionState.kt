/*
 * Holds the UI state for cancelling a subscription: the progress of the cancel request and the
 * feature-flag variant chosen for cancellation.
 */
package one.premier.features.billing.yoocassa.presentationlayer.entity

import gpm.premier.component.presentationlayer.States
import kotlin.Unit
import one.premier.features.billing.flags.CancelTvSubscriptionFeatureFlag

data class CancelSubscriptionState(
    val cancelState: States<Unit>? = null,
    val cancelExperimentState: CancelTvSubscriptionFeatureFlag.State = CancelTvSubscriptionFeatureFlag.State.CANCEL
)
