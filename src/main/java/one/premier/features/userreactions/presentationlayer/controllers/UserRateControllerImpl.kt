/*
 * Loads and changes the signed-in user's rating for a show, feeding results into a flux store
 * through a dispatcher and reporting the outcome of each rating change on a shared flow. By
 * default the store is registered with the dispatcher, so dispatched actions reach it.
 * loadUserRating and selectRating run on the supplied coroutine scope. selectRating reads the
 * current rating from state before calling the update use case, then picks its actions and
 * emission from the result variant. setUserRateLocal writes a rating straight into the store with
 * no request.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.injector.Injector
import one.premier.features.userreactions.businesslayer.usecases.GetUserRateForShowUseCase
import one.premier.features.userreactions.businesslayer.usecases.UpdateUserRateForShowUseCase
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore.Actions.SetUserRateUpdateFlowType
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore.Actions.ShowThankForRate
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore.Actions.UpdateUserRating
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore.State
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType
import one.premier.userreactions.datalayer.objects.UserRatingItem

class UserRateControllerImpl(
    private val scope: CoroutineScope,
    override val store: AbstractStore<State> = UserRateStore(),
    override val dispatcher: Dispatcher = Dispatcher().also{ it.add(store) }
): IUserRateController {
    // Resolved through Injector on first use, not at construction.
    private val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    private val getRateUseCase: GetUserRateForShowUseCase  by lazy{Injector.inject(null, GetUserRateForShowUseCase::class.java)  }
    private val updateRateUseCase: UpdateUserRateForShowUseCase  by lazy{Injector.inject(null, UpdateUserRateForShowUseCase::class.java)  }

    // Default MutableSharedFlow has no replay or buffer: emit waits for active collectors, and a
    // value emitted with none is dropped.
    internal val updateTypeFlowMutable = MutableSharedFlow<UpdateUserRateFlowType>()
    private val updateTypeFlow = updateTypeFlowMutable.asSharedFlow()

    override fun getUpdateUserRateTypeFlow():SharedFlow<UpdateUserRateFlowType> = updateTypeFlow


    override fun isAuthorized(): Boolean {
        return accountManager.isAuthorized()
    }

    override fun isChildProfile(): Boolean {
        return accountManager.isChildProfile()
    }

    override fun loadUserRating(showId: String){
        scope.launch {
            // A signed-in check runs inside the coroutine; without one, no request is made and the
            // store is left unchanged.
            if(!isAuthorized()){
                return@launch
            }
            getRateUseCase.request(GetUserRateForShowUseCase.Params(showId)).apply {
                when(this){
                    is Success -> {
                        // Only the first element of the result is kept; a null or empty result
                        // dispatches null, which clears the stored rating. A Fail leaves the store
                        // as it was.
                        dispatcher.handle(UpdateUserRating(this.result?.firstOrNull()))
                    }
                    is Fail -> {
                    }
                }
            }
        }
    }

    // Dispatches synchronously on the caller's thread, unlike the two launched methods.
    override fun setUserRateLocal(rating: UserRating?) {
        dispatcher.handle(UpdateUserRating(rating))
    }

    override fun selectRating(rating: UserRatingItem,filmData: FilmInitData) {
        scope.launch {
            // Read when the coroutine starts, so a rating dispatched after that is not seen by
            // this request.
            val oldRating = state().value.currentRating
            val params = UpdateUserRateForShowUseCase.Params(filmData, oldRating, rating)
            val res = updateRateUseCase.request(params)
            when(res){
                is UpdateUserRateForShowUseCase.Result.Success.Set -> {
                    // A Set result with a null rating dispatches and emits nothing.
                    if(res.userRating!=null) {
                        // Only a successful first-time set triggers the thank-you action, and it
                        // is dispatched before the new rating.
                        dispatcher.handle(ShowThankForRate)

                        dispatcher.handle(UpdateUserRating(res.userRating))
                        // isSuccess is written on the SET value itself, once before the dispatch
                        // and again before the emit.
                        dispatcher.handle(SetUserRateUpdateFlowType(UpdateUserRateFlowType.SET.apply {
                            isSuccess = true
                        }))
                        updateTypeFlowMutable.emit(UpdateUserRateFlowType.SET.apply {
                            isSuccess = true
                        })
                    }
                }
                is UpdateUserRateForShowUseCase.Result.Success.Update -> {
                        dispatcher.handle(UpdateUserRating(res.userRating))
                        dispatcher.handle(SetUserRateUpdateFlowType(UpdateUserRateFlowType.UPDATE.apply {
                            isSuccess = true
                        }))
                        updateTypeFlowMutable.emit(UpdateUserRateFlowType.UPDATE.apply {
                            isSuccess = true
                        })

                }
                is UpdateUserRateForShowUseCase.Result.Success.Delete -> {
                    // A successful delete clears the stored rating by dispatching null.
                    dispatcher.handle(UpdateUserRating(null))
                    dispatcher.handle(SetUserRateUpdateFlowType(UpdateUserRateFlowType.DELETE.apply {
                        isSuccess = true
                    }))
                    updateTypeFlowMutable.emit(UpdateUserRateFlowType.DELETE.apply {
                        isSuccess = true
                    })
                }

                is UpdateUserRateForShowUseCase.Result.Fail.Delete -> {updateTypeFlowMutable.emit(UpdateUserRateFlowType.DELETE.apply {
                    isSuccess = false
                })}
                is UpdateUserRateForShowUseCase.Result.Fail.Update -> {updateTypeFlowMutable.emit(UpdateUserRateFlowType.UPDATE.apply {
                    isSuccess = false
                })}
                is UpdateUserRateForShowUseCase.Result.Fail.Other -> {}
                is UpdateUserRateForShowUseCase.Result.Fail.Set -> {updateTypeFlowMutable.emit(UpdateUserRateFlowType.SET.apply {
                    isSuccess = false
                })}
            }
        }
    }
}
