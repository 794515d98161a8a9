/*
 * Fetches the user's ratings for one show id from the rating provider and reports the outcome as a
 * state value rather than throwing.
 */
package one.premier.features.userreactions.businesslayer.usecases

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.userreactions.UserRating
import one.premier.base.usecase.ICacheFlowUseCase
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import org.koin.java.KoinJavaComponent

internal class GetUserRateForShowUseCase : ICacheFlowUseCase<GetUserRateForShowUseCase.Params, States<List<UserRating>?>>() {

    private val provider by KoinJavaComponent.getKoin().inject<IUserRatingProvider>()

    data class Params(
        val showId: String
    )

    /**
     * Any Throwable from the provider comes back as Fail holding that error, so the caller
     * branches on the state instead of catching.
     */
    override suspend fun request(params: Params): States<List<UserRating>?> = try {
        Success(provider.getUserRate(showId = params.showId))
    } catch (e: Throwable) {
        Fail(e)
    }

}
