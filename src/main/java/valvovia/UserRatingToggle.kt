package valvovia

import kotlinx.coroutines.sync.withLock

import one.premier.features.userreactions.presentationlayer.controllers.UserRateController
import one.premier.features.userreactions.utils.getUserRatingItem
import one.premier.userreactions.datalayer.objects.UserRatingItem

/**
 * Если пользователь уже выбрал желаемое состояние, ничего не делаем
 */
class UserRatingToggle(
    private val controller: UserRateController,
    private val targetDislike: Boolean,
    private val key: String
) {

    suspend fun run() {
        // Holding userRateMutex keeps reading the current rating and selecting a new one from
        // interleaving with other rating changes.
        controller.userRateMutex.withLock {
            val currentRating = controller.currentValue.currentRating?.getUserRatingItem()
            // A missing current rating counts as not disliked.
            if ((currentRating == UserRatingItem.DISLIKE) == targetDislike) return

            controller.selectRating(UserRatingItem.DISLIKE, key)
        }
    }
}
