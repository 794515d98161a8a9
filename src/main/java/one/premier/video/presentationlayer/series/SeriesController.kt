/*
 * Turns series-screen events into SeriesAction values handled by a SeriesStore, which is
 * registered with a Dispatcher owned by this controller, and keeps a subscription flag fed by
 * injected notifiers. initialize dispatches the starting action and launches, in the given scope,
 * the collection that updates the flag, so hasSubscription reports false until that collection
 * delivers a value. Each of the other methods dispatches one action: a season change, a load state
 * or the retry flag.
 */
package one.premier.video.presentationlayer.series

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.flux.Dispatcher
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import org.koin.java.KoinJavaComponent

internal class SeriesController(
    scope: CoroutineScope
) : ISeriesController, OnboardingsConfigController by injectOnboardingsConfigController(scope) {

    override val scope: CoroutineScope = scope

    override val store: SeriesStore = SeriesStore()

    override val dispatcher: Dispatcher = Dispatcher().apply {
        // Registering the store here means every action dispatched below reaches it.
        add(store)
    }

    private val firstInjected: IIsSubscribedNotifier by KoinJavaComponent.getKoin().inject()
    private val secondInjected: IIsSubscribedNotifier by KoinJavaComponent.getKoin().inject()
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    private var subscribed: Boolean = false

    override fun hasSubscription(): Boolean {
        return subscribed
    }

    override fun initialize(filmEntity: FilmEntity) {
        dispatcher.handle(SeriesAction.Initialize(filmEntity, accountManager.isAuthorized()))
        scope.launch {
            // For TV shows the first notifier sets the flag. Otherwise each of its emissions
            // starts collecting the second notifier, and that inner collect suspends the outer one
            // until the second flow ends.
            firstInjected.subscribeToRestrictionState().collect { isSubscribed ->
                if (filmEntity.isTvShow) {
                    subscribed = isSubscribed
                } else {
                    secondInjected.subscribeToRestrictionState().collect { isMovieSubscribed ->
                        subscribed = isMovieSubscribed
                    }
                }
            }
        }
    }

    override fun onSeasonChanged(season: SeasonsItem) {
        dispatcher.handle(SeriesAction.ChangeSeason(season))
    }

    override fun setPending() {
        dispatcher.handle(SeriesAction.SeriesLoadState.Pending)
    }

    override fun setSuccess() {
        dispatcher.handle(SeriesAction.SeriesLoadState.Success)
    }

    override fun setError(throwable: Throwable?) {
        // A null throwable is reported as InvalidData rather than Fail.
        throwable?.let {
            dispatcher.handle(SeriesAction.SeriesLoadState.Fail(it))
        } ?: dispatcher.handle(SeriesAction.SeriesLoadState.InvalidData)
    }

    override fun onSeriesRetry() {
        dispatcher.handle(SeriesAction.SetRetry(true))
    }

    override fun onRetrySuccess() {
        dispatcher.handle(SeriesAction.SetRetry(false))
    }
}
