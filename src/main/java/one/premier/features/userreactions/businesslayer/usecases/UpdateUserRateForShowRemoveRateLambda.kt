package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.feature.analytics.card.CardRateContext
import gpm.tnt_premier.feature.analytics.card.ContentCardEventHandler
import gpm.tnt_premier.objects.userreactions.UserRating
import one.premier.features.userreactions.utils.getRatingValue
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import one.premier.userreactions.datalayer.objects.UserRatingItem

/** Deletes the current rate and reports the removal; yields no new rate. */
class UpdateUserRateForShowRemoveRateLambda(
    private val useCase: UpdateUserRateForShowUseCase,
    private val currentRate: UserRating,
    private val newRating: UserRatingItem,
    private val params: UpdateUserRateForShowUseCase.Params,
) {
    suspend operator fun invoke(): UserRating? {
        val provider: IUserRatingProvider = useCase.userRatingProvider
        // Deletion runs first, so the removal event is sent only if deleteUserRate returns without
        // throwing.
        provider.deleteUserRate(currentRate.id)
        val handler: ContentCardEventHandler = useCase.eventHandler
        // The event carries the value of newRating, not of the deleted currentRate.
        val context = CardRateContext(newRating.getRatingValue())
        handler.sendRemoveRatingSuccessfulEvent(
            context,
            params.initData,
            params.tvId,
            params.contentAgeRestriction,
            params.elementLocation,
        )
        // Null tells the caller no rate remains.
        return null
    }
}
