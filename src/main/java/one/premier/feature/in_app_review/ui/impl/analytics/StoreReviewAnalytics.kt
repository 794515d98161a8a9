/*
 * Sends a store-review popup-show event for a trigger type. It skips the event when
 * TriggerTypeMapper returns null for that type.
 */
package one.premier.feature.in_app_review.ui.impl.analytics

import one.premier.feature.in_app_review.api.entity.TriggerType
import gpm.tnt_premier.feature.analytics.events.EventAction

internal class StoreReviewAnalytics(
    private val triggerTypeMapper: TriggerTypeMapper
) {

    fun sendShowReviewPopup(trigger: TriggerType) {
        // Null means the trigger type has no analytics string.
        val triggerValue = triggerTypeMapper.map(trigger) ?: return

        StoreReviewEvent(
            action = EventAction.POPUP_SHOW.action,
            trigger = triggerValue
        ).send()
    }
}
