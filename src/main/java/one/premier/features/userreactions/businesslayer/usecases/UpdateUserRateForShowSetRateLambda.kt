package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.objects.userreactions.UserRating
import one.premier.features.userreactions.utils.getRatingValue
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import one.premier.userreactions.datalayer.objects.UserRatingItem

/** Sets a new rate for the show. */
internal class UpdateUserRateForShowSetRateLambda(
    private val useCase: UpdateUserRateForShowUseCase,
    private val params: UpdateUserRateForShowUseCase.Params,
    private val newRating: UserRatingItem,
) {
    suspend operator fun invoke(): UserRating {
        val provider: IUserRatingProvider = useCase.userRatingProvider
        // Sets a rate for params.tvId without deleting any existing one; the returned UserRating
        // comes straight from the provider.
        return provider.setUserRate(params.tvId, newRating.getRatingValue())
    }
}
