/*
 * Under the controller's rating mutex, records the film init data in the rate store. For
 * authorised users it then fetches the user's rating for the film and stores the first entry.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.FilmInitData
import kotlinx.coroutines.sync.withLock
import one.premier.features.userreactions.businesslayer.usecases.GetUserRateForShowUseCase
import one.premier.features.userreactions.presentationlayer.controllers.UserRateController
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore

internal class UserRateUpdateJob(
    private val controller: UserRateController,
    private val filmData: FilmInitData,
    private val filmId: String,
) {
    /**
     * ratingMutex is held for the whole sequence, so concurrent runs cannot interleave the store
     * update with the rating request.
     */
    suspend fun run() = controller.ratingMutex.withLock {
        controller.dispatcher.handle(
            UserRateStore.Actions.UpdateFilmInitData(
                filmData,
                filmId,
            )
        )

        // Unauthorised users still get the film data update, but no rating request is made for
        // them.
        if (!controller.isAuthorized()) return@withLock

        val result = controller.getUserRateForShowUseCase.request(
            GetUserRateForShowUseCase.Params(filmId)
        )
        // Only a Success result updates the rating; a null or empty result list stores null
        // through firstOrNull.
        if (result is Success) {
            controller.dispatcher.handle(
                UserRateStore.Actions.UpdateUserRating(
                    result.result?.firstOrNull()
                )
            )
        }
    }
}
