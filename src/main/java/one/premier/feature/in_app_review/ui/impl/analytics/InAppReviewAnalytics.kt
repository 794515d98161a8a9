/*
 * Sends review-dialog analytics events, each built as an InAppReviewEvent and sent at once. The
 * location field is fixed when the object is built and is shared by every event it sends.
 * Popup-show and rate events are dropped without notice when the trigger type maps to null or the
 * rate is None. Close, not-now and feedback events are always sent. Only success and feedback
 * events carry a comment.
 */
package one.premier.feature.in_app_review.ui.impl.analytics

import gpm.tnt_premier.feature.analytics.events.EventAction
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate

class InAppReviewAnalytics(
    private val triggerTypeMapper: TriggerTypeMapper,
    isMobile: Boolean,
) {

    /**
     * Chosen once per instance: isMobile = false gives "popup" for every event this object sends.
     */
    private val location = if (isMobile) CURTAIN_EVENT_ELEMENT_LOCATION else POPUP_EVENT_ELEMENT_LOCATION

    fun sendShowPopupEvent(triggerType: TriggerType) {
        // Trigger types that TriggerTypeMapper does not list return null, so no show event is sent
        // for them.
        val trigger = triggerTypeMapper.map(triggerType) ?: return
        InAppReviewEvent(
            action = EventAction.POPUP_SHOW.action,
            trigger = trigger,
            location = location,
        ).send()
    }

    fun sendRateButtonClickEvent(thumbRate: ThumbRate) {
        // ThumbRate.None has no text, so no click event is sent for it.
        val context = thumbRate.textForRate() ?: return
        InAppReviewEvent(
            action = EventAction.ELEMENT_CLICK.action,
            trigger = context,
            location = location,
        ).send()
    }

    fun sendSuccessPopupShownEvent(thumbRate: ThumbRate, comment: String) {
        // The same None check applies here, so the comment is dropped along with the event.
        val context = thumbRate.textForRate() ?: return
        InAppReviewEvent(
            action = EventAction.SUCCESS.action,
            trigger = context,
            location = location,
            comment,
        ).send()
    }

    fun sendClosePopupEvent() {
        InAppReviewEvent(
            action = EventAction.ELEMENT_CLICK.action,
            trigger = InAppReviewContext.CLOSE.text,
            location = location,
        ).send()
    }

    fun sendNotNowButtonClickEvent() {
        InAppReviewEvent(
            action = EventAction.BUTTON_CLICK.action,
            trigger = InAppReviewContext.NOT_NOW.text,
            location = location,
        ).send()
    }

    fun sendFeedbackButtonClickEvent(comment: String) {
        InAppReviewEvent(
            action = EventAction.BUTTON_CLICK.action,
            trigger = InAppReviewContext.SEND.text,
            location = location,
            comment = comment,
        ).send()
    }

    private companion object {
        /**
         * Exhaustive over ThumbRate. The null for None is what the callers use to skip sending.
         */
        fun ThumbRate.textForRate(): String? {
            return when (this) {
                ThumbRate.Like -> InAppReviewContext.LIKE.text
                ThumbRate.Dislike -> InAppReviewContext.DISLIKE.text
                ThumbRate.None -> null
            }
        }
    }
}
