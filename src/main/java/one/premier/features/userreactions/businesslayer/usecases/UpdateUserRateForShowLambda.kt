package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.objects.userreactions.UserRating
import one.premier.features.userreactions.utils.getRatingValue
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider

/** Updates the old rate in place, or deletes it and sets a new one when required. */
class UpdateUserRateForShowLambda(
    private val useCase: UpdateUserRateForShowUseCase,
    private val params: UpdateUserRateForShowUseCase.Params,
) {
    suspend operator fun invoke(): UserRating {
        // When the old rate can be kept, it is updated in place under its own id.
        if (!useCase.isNeedDeleteOldRate(params.oldUserRate)) {
            val provider: IUserRatingProvider = useCase.userRatingProvider
            return provider.updateUserRate(params.oldUserRate.id, params.newUserRatingItem.getRatingValue())
        }
        // Delete runs before set; if delete throws, no new rate is set.
        useCase.userRatingProvider.deleteUserRate(params.oldUserRate.id)
        return useCase.userRatingProvider.setUserRate(params.tvId, params.newUserRatingItem.getRatingValue())
    }
}
