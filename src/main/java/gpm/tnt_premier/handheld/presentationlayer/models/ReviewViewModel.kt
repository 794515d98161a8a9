/*
 * Forwards review triggers and cool-down requests to an AbstractReviewManager taken from the
 * Toothpick scope opened at construction, and sends an AppRatingOpen analytics event carrying the
 * trigger's tag.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.review.businesslayer.AbstractReviewManager
import gpm.tnt_premier.features.review.businesslayer.triggers.Triggers
import gpm.tnt_premier.handheld.businesslayer.analytics.events.AppRatingOpen
import toothpick.Scope
import toothpick.Toothpick

class ReviewViewModel : ViewModel() {

    protected val diScope: Scope = Toothpick.openScope("app scope")
    /**
     * Resolved only on the first hitReview or coolDown call, not when the view model is created.
     */
    protected val reviewManager by lazy {
        diScope.getInstance(AbstractReviewManager::class.java)
    }

    fun hitReview(trigger: Triggers): Boolean {
        return reviewManager.hit(trigger)
    }

    fun coolDown() {
        reviewManager.coolDown()
    }

    fun sendRatingOpenEvent(trigger: Triggers) {
        AppRatingOpen(
            trigger.tag
        ).send()
    }
}
