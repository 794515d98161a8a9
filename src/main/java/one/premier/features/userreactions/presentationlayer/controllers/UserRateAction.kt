/*
 * Sealed set of actions for the user-rating flow: rate and rating clicks, screens shown or closed,
 * successful sign-in or rating, and not-interesting toggles. Argument-free events are data
 * objects. Events with context are data classes that carry the film data, tv id, rating or age
 * restriction the handler needs. Because the class is sealed, a when over these actions can be
 * exhaustive.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating
import one.premier.base.common.IAction
import one.premier.userreactions.datalayer.objects.UserRatingItem

sealed class UserRateAction : IAction {

    data object RateClicked : UserRateAction()
    data object AuthScreenClosed : UserRateAction()
    data object UserRateScreenClosed : UserRateAction()

    data class SuccessfulAuthed(val filmInitData: FilmInitData, val tvId: String) : UserRateAction()
    data class SuccessfulUserRated(val rating: UserRating?) : UserRateAction()

    /**
     * contentAgeRestriction defaults to null here, so callers may omit it, while
     * NotInterestingChanged requires it to be passed.
     */
    data class RatingClicked(
        val rating: UserRatingItem,
        val contentAgeRestriction: String? = null,
    ) : UserRateAction()

    data class UserRateScreenShowed(
        val filmInitData: FilmInitData,
        val tvId: String,
        val rating: UserRating?,
    ) : UserRateAction()

    data class ContentCardShowed(
        val filmInitData: FilmInitData,
        val tvId: String,
    ) : UserRateAction()

    data class NotInterestingChanged(
        val isNotInteresting: Boolean,
        val contentAgeRestriction: String?,
    ) : UserRateAction()
}
