/*
 * Changes a user's rating of a show and reports the outcome as a Result. request picks a flow from
 * the old rate and the new item: SET when there is no old rate, DELETE when the same item is
 * picked again, and UPDATE otherwise. Each flow passes its provider calls as a lambda to
 * sendRateRequest, which runs them and maps the response, or a throw, to a Success or Fail of that
 * flow. Analytics events go through one handler that is created on first use. Anything thrown
 * outside sendRateRequest becomes Fail.Other.
 */
package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.feature.analytics.card.CardRateContext
import gpm.tnt_premier.feature.analytics.card.ContentCardEventHandler
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating
import gpm.tnt_premier.objects.userreactions.Vote
import one.premier.base.usecase.ICacheFlowUseCase
import one.premier.features.userreactions.utils.getRatingValue
import one.premier.features.userreactions.utils.getUserRatingItem
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType
import one.premier.userreactions.datalayer.objects.UserRatingItem
import org.koin.java.KoinJavaComponent

class UpdateUserRateForShowUseCase : ICacheFlowUseCase<UpdateUserRateForShowUseCase.Params, UpdateUserRateForShowUseCase.Result>() {
    /**
     * oldUserRate is the rate already stored, or null if there is none. Its item is compared with
     * newUserRatingItem to choose the flow.
     */
    data class Params(
        val initData: FilmInitData,
        val tvId: String,

        val oldUserRate: UserRating?,
        val newUserRatingItem: UserRatingItem,
        val contentAgeRestriction: String?,

        val elementLocation: String? = null,
    )

    /**
     * Success.Set and Success.Update carry the rating the provider returned, and Delete carries
     * nothing. Fail names the flow that failed, and Other covers throws outside sendRateRequest.
     */
    sealed interface Result {
        sealed interface Success : Result {
            data class Set(val userRating: UserRating) : Success
            data class Update(val userRating: UserRating) : Success
            data object Delete : Success
        }

        sealed interface Fail : Result {
            data object Set : Fail
            data object Update : Fail
            data object Delete : Fail
            data object Other : Fail
        }
    }

    /**
     * Koin's inject resolves the provider on first access, not at construction.
     */
    private val userRatingProvider by KoinJavaComponent.getKoin().inject<IUserRatingProvider>()
    /**
     * Created on first use: after a successful SET or UPDATE, or on a DELETE.
     */
    private val eventHandler = lazy<ContentCardEventHandler> { ContentCardEventHandler() }

    @Suppress("NestedBlockDepth")
    override suspend fun request(params: Params): Result {
        // A throw from the analytics calls in the also blocks, or from comparing the items, is not
        // caught by sendRateRequest and ends in the outer catch.
        return try {
            with(params) {
                if (oldUserRate == null) {
                    sendRateRequest(UpdateUserRateFlowType.SET) {
                        userRatingProvider.setUserRate(
                            tvId,
                            newUserRatingItem.getRatingValue()
                        )
                    }.also { result ->
                        if (result is Result.Success.Set) eventHandler.value.sendRateSuccessfulEvent(initData, tvId, elementLocation, contentAgeRestriction)
                    }
                } else {
                    // Picking the same rating again clears it. The removal event is sent only if
                    // deleteUserRate returns without throwing; it carries the value of the new
                    // item, not of the deleted rate. Null tells that no rate remains.
                    if (oldUserRate.getUserRatingItem() == newUserRatingItem) {
                        sendRateRequest(UpdateUserRateFlowType.DELETE) {
                            userRatingProvider.deleteUserRate(oldUserRate.id)
                            // The event is sent inside the lambda, so if it throws,
                            // sendRateRequest returns Fail.Delete even though deleteUserRate
                            // already returned.
                            eventHandler.value.sendRemoveRatingSuccessfulEvent(
                                CardRateContext(newUserRatingItem.getRatingValue()),
                                initData,
                                tvId,
                                contentAgeRestriction,
                                elementLocation,
                            )
                            // The DELETE mapping ignores the response, so this null still gives
                            // Success.Delete.
                            null
                        }
                    } else {
                        // A different rating means UPDATE, reported to analytics only on
                        // Success.Update. A numeric old vote is updated in place under its own id;
                        // any other is deleted first, and if the delete throws no new rate is set.
                        sendRateRequest(UpdateUserRateFlowType.UPDATE) {
                            // The rating returned by whichever branch runs is the response. It
                            // gives Success.Update if it has a type, and Fail.Update otherwise.
                            if (!isNeedDeleteOldRate(oldUserRate)) {
                                userRatingProvider.updateUserRate(oldUserRate.id, newUserRatingItem.getRatingValue())
                            } else {
                                userRatingProvider.deleteUserRate(oldUserRate.id)
                                userRatingProvider.setUserRate(tvId, newUserRatingItem.getRatingValue())
                            }
                        }.also { result ->
                            if (result is Result.Success.Update) eventHandler.value.sendRateSuccessfulEvent(initData, tvId, elementLocation, contentAgeRestriction)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Result.Fail.Other
        }
    }

    // Any rating that is not a numeric vote is removed outright
    private fun isNeedDeleteOldRate(rating: UserRating?): Boolean = rating?.type?.vote != Vote.NUMERIC

    /**
     * Runs the provider lambda and maps its outcome to a Result of the given flow type. Any throw
     * from the lambda is caught here.
     */
    public suspend fun sendRateRequest(requestType: UpdateUserRateFlowType, function: suspend () -> UserRating?): Result {
        return try {
            val response = function.invoke()

            when (requestType) {
                // SET and UPDATE need a non-null type. A null response, or a returned rating whose
                // type is null, gives Fail.Set or Fail.Update.
                UpdateUserRateFlowType.SET -> { if (response?.type != null) Result.Success.Set(response) else Result.Fail.Set }
                UpdateUserRateFlowType.UPDATE -> { if(response?.type != null) Result.Success.Update(response) else Result.Fail.Update }
                UpdateUserRateFlowType.DELETE -> { Result.Success.Delete }
            }
        } catch (e: Throwable) {
            // Each flow type maps a throw to its own Fail, so the result shows which flow failed.
            when (requestType) {
                UpdateUserRateFlowType.SET -> { Result.Fail.Set }
                UpdateUserRateFlowType.UPDATE -> { Result.Fail.Update }
                UpdateUserRateFlowType.DELETE -> { Result.Fail.Delete }
            }
        }
    }
}
