/*
 * Turns rating UI actions into store actions and events: it loads a show's saved user rating and
 * sends rating changes through the update use case. dispatch routes each UserRateAction. Screen
 * and auth actions map straight onto store actions, while load and rating actions start coroutines
 * on the given scope. loadUserRate records the film data and tv id in the store, and selectRating
 * later reads them back from the current state, so a load must come before any rating choice can
 * take effect. After a successful change, the store gets the new rating and flow type, applyRating
 * may notify the dislike listener and the in-app review feature, and then a result event is
 * dispatched.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import android.content.Context
import android.content.pm.PackageManager

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.tnt_premier.feature.analytics.events.EventElementLocation
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickRateEvent
import gpm.tnt_premier.objects.FilmInitData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import one.premier.base.flux.AbstractStore
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.features.userreactions.businesslayer.usecases.GetUserRateForShowUseCase
import one.premier.features.userreactions.businesslayer.usecases.UpdateUserRateForShowUseCase
import one.premier.features.userreactions.presentationlayer.listeners.UserReactionsListener
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType
import one.premier.userreactions.datalayer.objects.UserRatingItem

import org.koin.java.KoinJavaComponent

/**
 * The store defaults to a new UserRateStore, and the same instance is handed to the base
 * controller.
 */
class UserRateController(
    scope: CoroutineScope,
    private val userReactionsListener: UserReactionsListener,
    override val store: AbstractStore<UserRateStore.State> = UserRateStore()
) : ProfileLogoutController<UserRateStore.State, UserRateAction>(scope, store) {

    /**
     * Koin's inject delegates resolve the use cases and the review feature lazily, on first use
     * rather than at construction.
     */
    private val getUserRateUseCase: GetUserRateForShowUseCase by KoinJavaComponent.getKoin().inject()

    private val updateUserRateUseCase: UpdateUserRateForShowUseCase by KoinJavaComponent.getKoin().inject()

    private val inAppReviewFeature by KoinJavaComponent.getKoin().inject<InAppReviewFeature>()

    /**
     * Lazy, so the Context is only fetched from Koin the first time isTv or selectRating needs it.
     */
    private val context: Context by lazy {
        KoinJavaComponent.getKoin().inject<Context>().value
    }

    // На TV нет виджета оценки и запроса отзыва
    private val isTv by lazy {
        // FEATURE_LEANBACK marks a TV device. The check runs once and its value is reused for
        // every later rating.
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    override fun dispatch(action: UserRateAction) {
        when (action) {
            // Загрузка текущей оценки тв шоу
            is UserRateAction.ContentCardShowed -> loadUserRate(
                filmInitData = action.filmInitData,
                tvId = action.tvId
            )

            // Загрузка текущей оценки тв шоу после авторизации
            is UserRateAction.SuccessfulAuthed -> loadUserRate(
                filmInitData = action.filmInitData,
                tvId = action.tvId
            )
            is UserRateAction.UserRateScreenShowed -> {
                // loadUserRate only launches a coroutine, so a rating passed with the screen is
                // stored right away and can later be replaced by the loaded one.
                loadUserRate(action.filmInitData, action.tvId)
                action.rating?.let {
                    dispatcher.handle(UserRateStore.Actions.UpdateUserRating(it))
                }

            }

            // Оценка фильма/сериала "Палец вниз"
            is UserRateAction.NotInterestingChanged -> {
                // NotInterestingChanged always rates DISLIKE. selectRating suspends on the use
                // case, so it must run inside a coroutine.
                scope.launch {
                    selectRating(
                        rating = UserRatingItem.DISLIKE,
                        contentAgeRestriction = action.contentAgeRestriction
                    )

                }
            }

            // Клик на кнопку оценить
            is UserRateAction.RateClicked -> {
                // Authorized users get the rating screen. Guests get the auth screen instead, and
                // only that path sends the analytics event.
                if (isAuthorized()) {
                    dispatcher.handle(UserRateStore.Actions.ShowUserRateScreen)
                } else {
                    dispatcher.handle(UserRateStore.Actions.ShowAuthScreen)
                    AuthButtonClickRateEvent().send()
                }

            }

            is UserRateAction.AuthScreenClosed -> {
                dispatcher.handle(UserRateStore.Actions.CloseAuthScreen)
            }

            is UserRateAction.UserRateScreenClosed -> {
                dispatcher.handle(UserRateStore.Actions.CloseUseRateScreen)
            }

            is UserRateAction.SuccessfulUserRated -> {
                dispatcher.handle(UserRateStore.Actions.UpdateUserRating(rating = action.rating))
            }

            is UserRateAction.RatingClicked -> {
                scope.launch {
                    selectRating(
                        rating = action.rating,
                        contentAgeRestriction = action.contentAgeRestriction
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless an earlier load stored both filmInitData and tvId. For example, if no
     * ContentCardShowed was dispatched, a rating click is silently dropped.
     */
    internal suspend fun selectRating(rating: UserRatingItem, contentAgeRestriction: String?) {
        val filmInitData = currentValue.filmInitData ?: return

        val tvId = currentValue.tvId ?: return

        // This is the analytics element location. On TV it is null, on a tablet it is POPUP, and
        // on a phone it is CURTAIN.
        val ratingWidgetType = if (isTv) {
            null
        } else {
            val isTablet = context.isTablet()

            if (isTablet) {
                EventElementLocation.POPUP.elementLocation
            } else {
                EventElementLocation.CURTAIN.elementLocation
            }
        }

        // The rating currently in the store goes along as oldUserRate, next to the newly chosen
        // item.
        val params = UpdateUserRateForShowUseCase.Params(
            initData = filmInitData,
            tvId = tvId,
            oldUserRate = currentValue.currentRating,
            newUserRatingItem = rating,
            contentAgeRestriction = contentAgeRestriction,
            elementLocation = ratingWidgetType,
        )

        val result = updateUserRateUseCase.request(params)

        // Each failure kind dispatches its own event. Other dispatches nothing and leaves the
        // stored rating as it was.
        when (result) {
            is UpdateUserRateForShowUseCase.Result.Fail.Delete -> dispatcher.handle(UserRateStore.Events.OnDeletedRateFail)
            is UpdateUserRateForShowUseCase.Result.Fail.Set -> dispatcher.handle(UserRateStore.Events.OnSetRateFail)
            is UpdateUserRateForShowUseCase.Result.Fail.Update -> dispatcher.handle(UserRateStore.Events.OnUpdatedRateFail)
            is UpdateUserRateForShowUseCase.Result.Fail.Other -> {

            }

            is UpdateUserRateForShowUseCase.Result.Success.Delete -> {
                // On delete, the stored rating becomes null before the flow type and event. This
                // way anything reacting to OnDeletedRate in order already sees the cleared state.
                dispatcher.handle(UserRateStore.Actions.UpdateUserRating(null))
                dispatcher.handle(
                    UserRateStore.Actions.SetUserRateUpdateFlowType(
                        UpdateUserRateFlowType.DELETE
                    )
                )
                // isOnline is false here, so a deleted DISLIKE clears the dislike flag and no
                // review trigger fires.
                applyRating(rating, false)
                dispatcher.handle(UserRateStore.Events.OnDeletedRate)
            }

            is UpdateUserRateForShowUseCase.Result.Success.Set -> {
                // Only the Set branch shows the thank-you before storing the rating returned by
                // the use case.
                dispatcher.handle(UserRateStore.Actions.ShowThankForRate)
                dispatcher.handle(
                    UserRateStore.Actions.UpdateUserRating(
                        result.userRating
                    )
                )
                dispatcher.handle(
                    UserRateStore.Actions.SetUserRateUpdateFlowType(
                        UpdateUserRateFlowType.SET
                    )
                )
                applyRating(rating, true)
                dispatcher.handle(UserRateStore.Events.OnSetRate)
            }

            is UpdateUserRateForShowUseCase.Result.Success.Update -> {
                // Same order as Set, minus the thank-you. The rating comes from the use case
                // result, not from the clicked item.
                dispatcher.handle(UserRateStore.Actions.UpdateUserRating(result.userRating))
                dispatcher.handle(
                    UserRateStore.Actions.SetUserRateUpdateFlowType(
                        UpdateUserRateFlowType.UPDATE
                    )
                )
                applyRating(rating, true)
                dispatcher.handle(UserRateStore.Events.OnUpdatedRate)
            }
        }
    }

    /**
     * isOnline is true when a rating was set or updated, and false when it was deleted.
     */
    private fun applyRating(rating: UserRatingItem, isOnline: Boolean) {
        // Four cases follow from this check. Deleting a DISLIKE gives true != false, so the
        // listener is told dislike is off. Deleting a LIKE gives false != false, so there is no
        // call. Setting a DISLIKE gives true != true, so there is no call. Setting a LIKE or PALMS
        // gives false != true, so dislike is switched off.
        if ((rating == UserRatingItem.DISLIKE) != isOnline) {
            userReactionsListener.onDislikeChanged(false)
        }

        // The review trigger fires only off TV and only for a set or updated PALMS or LIKE. A
        // DISLIKE never triggers it.
        if (!isTv && isOnline) {
            when (rating) {
                UserRatingItem.PALMS, UserRatingItem.LIKE -> {
                    inAppReviewFeature.processTrigger(TriggerType.RATING_GOOD)
                }

                UserRatingItem.DISLIKE -> {}
            }
        }
    }

    /**
     * Resets the store through its ClearState action.
     */
    override fun clearState() {
        dispatcher.handle(UserRateStore.Actions.ClearState)
    }

    // START Rate block

    internal val userRateMutex = Mutex()

    /**
     * Film data is stored even for guests, so a later SuccessfulAuthed or rating choice can use
     * it.
     */
    private fun loadUserRate(filmInitData: FilmInitData, tvId: String) {
        scope.launch {
            // The mutex makes each load finish storing data and rating before the next one starts.
            // Two quick loads therefore cannot interleave, and the last to take the lock sets the
            // final state.
            userRateMutex.withLock {
                // The film is kept for selectRating, also for a guest who signs in later
                dispatcher.handle(UserRateStore.Actions.UpdateFilmInitData(filmInitData, tvId))
                // Guests skip the request, so any rating already in the store is left untouched.
                if (isAuthorized()) {
                    // Загружаем оценку и кладем в стор
                    getUserRateUseCase.load(
                        filmInitData = filmInitData,
                        tvId = tvId
                    )
                }
            }
        }
    }

    // UseCase позволяет нам загрузить последнюю выставленную пользователем оценку для фильма
    private suspend fun GetUserRateForShowUseCase.load(
        filmInitData: FilmInitData,
        tvId: String
    ) {
        // The request is made by show id alone, taken from tvId.
        val result = request(
            GetUserRateForShowUseCase.Params(
                showId = tvId
            )
        )

        // Only Success changes the store. Fail and Pending keep whatever rating was there before.
        when (result) {
            // Оценка была успешно загружена - обновляем ее в сторе
            is Success -> {
                // Only the first rating counts; an empty or null list clears it
                dispatcher.handle(UserRateStore.Actions.UpdateUserRating(result.result?.firstOrNull()))
            }

            // Была какая то ошибка, но мы это никак не обрабатываем
            is Fail -> {

            }

            is Pending -> {}
        }
    }
    // END Rate block
}
