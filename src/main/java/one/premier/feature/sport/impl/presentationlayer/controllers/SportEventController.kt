/*
 * Drives the sport event screen: it loads page info from the requester's cache or the network,
 * then loads the sport event and publishes it through a dispatcher into SportEventStore, then
 * loads showcases for the page's first tab feed. A watch-now click checks the event's subscription
 * info and status, then shows a subscription, not-started or ended dialog, or finds the event's
 * channel in the page's channel group. A coroutine started at construction refreshes the page
 * whenever the loaded profile or the list of purchased product ids changes, after a 500 ms
 * debounce. The subscriptionAuthorized flag links onSuccessAuthSubscription to those refreshes, so
 * the list scrolls up again once the reload arrives.
 */
package one.premier.feature.sport.impl.presentationlayer.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.events.content.TranslationContentPopupShow
import gpm.tnt_premier.feature.analytics.events.content.VideoContentButtonClick
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.feed.businesslayer.flags.NoCachePromoBannerFeatureFlag
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.pages.PageObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import one.premier.base.flux.Dispatcher
import one.premier.core.network.entity.ApiCallResult
import one.premier.base.flux.IController
import one.premier.feature.sport.SportFeature
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.entity.SportEventStatus
import one.premier.feature.sport.impl.presentationlayer.models.ChannelWithGroup
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventAction
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventEvent
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventState
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventStore
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.tvchannels.busineslayer.ChannelUseCase

import org.koin.java.KoinJavaComponent

/**
 * The coroutine scope runs the init observer and every load and lookup below, so it must be active
 * when the controller is built.
 */
internal class SportEventController(
    internal val showcasesController: ShowcasesController,
    private val scope: CoroutineScope,
) : IController<SportEventState>,
    OnboardingsConfigController by injectOnboardingsConfigController(scope) {

    override val store = SportEventStore()
    /**
     * Registering the store here routes every action handled below into SportEventStore.
     */
    override val dispatcher = Dispatcher().also { it.add(store) }

    /**
     * Each dependency is resolved from Koin lazily, on first access, not at construction.
     */
    private val pagesRequester by KoinJavaComponent.getKoin().inject<IPagesRequester>()
    internal val subscriptionStore by KoinJavaComponent.getKoin().inject<SubscriptionStore>()
    private val channelUseCase by KoinJavaComponent.getKoin().inject<ChannelUseCase>()
    val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()
    internal val noCachePromoBannerFeatureFlag by lazy { NoCachePromoBannerFeatureFlag() }
    private val feedManager by KoinJavaComponent.getKoin().inject<FeedManager>()
    private val sportFeature by KoinJavaComponent.getKoin().inject<SportFeature>()

    /**
     * Set to true by onSuccessAuthSubscription and reset to false by openEvent; while it is true,
     * each profile or purchases refresh also requests a scroll to the top.
     */
    private var subscriptionAuthorized = false

    private companion object {
        /**
         * Milliseconds to wait for profile and purchases changes to settle before one refresh
         * runs.
         */
        const val PROFILE_SUBSCRIPTION_DEBOUNCE = 500L
    }

    init {
        // Starts collecting profile and subscription changes as soon as the controller exists.
        observeProfileAndSubscriptions()
    }

    fun handleSuccessSubscriptionResult() {
        onSuccessAuthSubscription()
    }

    /**
     * If productId is null or empty, the callback gets false at once, because && stops before the
     * flow is read. Otherwise the coroutine waits for the first Success emission of purchases and
     * reports whether any purchase has that product id. If no Success ever arrives, the callback
     * is never invoked.
     */
    fun hasSubscription(
        productId: String?,
        callback: (Boolean) -> Unit,
    ) {
        scope.launch {
            callback.invoke(
                !productId.isNullOrEmpty() &&
                    subscriptionStore
                        .observeSubscriptionsStateFlow()
                        .filterIsInstance<Success<List<Purchase>>>()
                        .first()
                        .result
                        .any { it.productId == productId },
            )
        }
    }

    /**
     * Does nothing when the same screen is already current, so calling it again does not reload.
     * The pageInfoState check reads the state right after the synchronous Loading dispatch in
     * loadPageInfo. If that state still holds a PageError failure, refresh sends a second request
     * for the stored screen.
     */
    fun initialize(screen: Screen.SportEvent) {
        if (currentValue.currentScreen != screen) {
            feedManager.clearPromoCache()
            loadPageInfo(screen, isSwipeRefresh = true)
            val pageInfoError = (currentValue.pageInfoState as? Fail)?.error as? PageError
            if (pageInfoError != null) {
                refresh(isSwipeRefresh = true)
            }
        }
    }

    /**
     * Uses the given screen, or else the stored current screen. If neither exists, it returns
     * after only clearing the promo cache.
     */
    fun refresh(
        isSwipeRefresh: Boolean,
        screen: Screen.SportEvent? = null,
    ) {
        feedManager.clearPromoCache()
        val validScreen = screen ?: currentValue.currentScreen ?: return
        // Null index and offset clear the saved list position, so the reloaded list is not
        // restored to the old scroll point.
        dispatcher.handle(SportEventAction.UpdateListPosition(null, null))
        loadPageInfo(screen = validScreen, isSwipeRefresh = isSwipeRefresh)
    }

    /**
     * With isSwipeRefresh false and a cached page object, the event loads straight from the cache
     * and no Loading action is dispatched. In every other case the page info is requested again
     * for screen.path. On success, loading the event runs in a new coroutine while onboarding
     * dialog configs load for the same path. On failure, the thrown error goes into a Fail action.
     */
    fun loadPageInfo(
        screen: Screen.SportEvent,
        isSwipeRefresh: Boolean,
    ) {
        val cachedPageInfo = pagesRequester.cachedPageInfo()
        if (!isSwipeRefresh && cachedPageInfo != null) {
            scope.launch {
                loadSportEvent(screen, cachedPageInfo)
            }
        } else {
            dispatcher.handle(SportEventAction.Loading(currentScreen = screen, isSwipeRefresh = isSwipeRefresh))
            pagesRequester.requestPageInfo(path = screen.path, scope = scope) { result ->
                result.fold(
                    onSuccess = { pageObject ->
                        scope.launch { loadSportEvent(screen, pageObject) }
                        loadOnboardingDialogConfigs(screen.path)
                    },
                    onFailure = { dispatcher.handle(SportEventAction.Fail(it)) },
                )
            }
        }
    }

    // Publishes the event, then loads the showcases of the page's first tab feed, if it has one.
    private suspend fun loadSportEvent(
        screen: Screen.SportEvent,
        pageObject: PageObject,
    ) {
        // Any failure from getSportEvent is replaced by a plain PageError, so the cause does not
        // reach the state.
        when (val result = sportFeature.getSportEvent(screen.url)) {
            is ApiCallResult.Success -> {
                dispatcher.handle(SportEventAction.Success(result.data))
                // A page without tab feed ids stops here with the event already published and no
                // showcases loaded.
                val tabFeedId = pageObject.additionalParameters.tabFeedIds?.firstOrNull() ?: return
                val (feedId, tabId) = PageObject.parseTabFeedId(tabFeedId)
                showcasesController.loadShowcases(
                    screen = screen,
                    feedId = feedId,
                    pageObjectUrl = pageObject.url,
                    tabId = tabId,
                )
            }
            is ApiCallResult.Failure -> dispatcher.handle(SportEventAction.Fail(PageError()))
        }
    }

    /**
     * Acts only when the page state is a Success holding a SportEvent. During loading or after a
     * failure the click is ignored.
     */
    fun onWatchNowClick() {
        val event = (currentValue.pageInfoState as? Success<SportEvent>)?.result ?: return
        openEvent(event)
    }

    /**
     * Only the id of each channel in the group is compared with channelId. Both callbacks run in
     * the scope's coroutine or, for an early return, on the caller's thread.
     */
    fun channel(
        channelId: String?,
        channelLoaded: (ChannelWithGroup) -> Unit,
        channelNotFound: () -> Unit = {},
    ) {
        // With no cached page object, or a page without a channel group, channelNotFound is
        // invoked instead.
        val pageObject = pagesRequester.cachedPageInfo() ?: return channelNotFound()
        val channelGroupId = pageObject.additionalParameters.channelGroupId ?: return channelNotFound()
        scope.launch {
            // Takes the channel with this id from the page's channel group; if none matches,
            // channelNotFound is invoked instead.
            val channel = channelUseCase.request(channelGroupId).find { it.id == channelId } ?: return@launch channelNotFound()
            channelLoaded.invoke(ChannelWithGroup(channel, pageObject.id, channelGroupId, pageObject.url))
        }
    }

    /**
     * The order of checks sets precedence: an event with subscription info gets the subscription
     * dialog even if it is announced or archived. Status is checked only after that. Each branch
     * that opens a dialog first sends an analytics event and hides the loading indicator shown at
     * the start.
     */
    private fun openEvent(event: SportEvent) {
        subscriptionAuthorized = false
        val eventId = event.id.toString()
        dispatcher.handle(SportEventAction.ShowLoading(isLoading = true))
        // The event's umaCode is saved here and is also used below as the channel id to look up.
        dispatcher.handle(SportEventAction.SaveChannelUmaCode(channelUmaCode = event.umaCode.toString()))
        VideoContentButtonClick(eventId).send()
        if (event.subscriptionInfo != null) {
            dispatcher.handle(SportEventAction.ShowLoading(isLoading = false))
            dispatcher.handle(
                SportEventEvent.OnShowSubscriptionDialog(
                    productId = event.productId,
                    productCodes = event.productCodes,
                ),
            )
        } else if (event.status == SportEventStatus.Announce) {
            // Sends a popup analytics event with this fixed label and the event id.
            TranslationContentPopupShow("translyaciya esche ne nachalas", eventId).send()
            dispatcher.handle(SportEventAction.ShowLoading(isLoading = false))
            dispatcher.handle(SportEventEvent.OnShowNotStartedYetDialog)
        } else if (event.status == SportEventStatus.Archive) {
            TranslationContentPopupShow("translyaciya zakonchilas", eventId).send()
            dispatcher.handle(SportEventAction.ShowLoading(isLoading = false))
            dispatcher.handle(SportEventEvent.OnShowEndedDialog)
        } else {
            // Loading stays shown while the channel opens; it is hidden here only if the channel
            // cannot be found.
            channel(
                channelId = event.umaCode.toString(),
                channelLoaded = {
                    dispatcher.handle(
                        SportEventEvent.OnShowChannel(channelWithGroup = it),
                    )
                },
                channelNotFound = { dispatcher.handle(SportEventAction.ShowLoading(isLoading = false)) },
            )
        }
    }

    /**
     * combine emits only after both flows have produced a value, then again on each later change.
     * distinctUntilChanged drops a repeated purchases list with identical product ids, so it
     * causes no reload. Example: the profile loads at 0 ms and purchases at 100 ms, giving two
     * combined pairs; the debounce keeps only the last, so one refresh runs at about 600 ms.
     */
    private fun observeProfileAndSubscriptions() {
        scope.launch {
            val profileFlow = accountManager.profileConfigState()
                .filterIsInstance<ProfileConfigLoaded>()
            val purchasesFlow = subscriptionStore.observeSubscriptionsStateFlow()
                .filterIsInstance<Success<List<Purchase>>>()
                .map { it.result.map { p -> p.productId } }
            combine(
                profileFlow,
                purchasesFlow.distinctUntilChanged(),
            ) { profile, purchases -> profile to purchases }
                .debounce(PROFILE_SUBSCRIPTION_DEBOUNCE)
                .collect {
                    // Every settled change forces a full network reload of the page, bypassing the
                    // cached page info.
                    refresh(isSwipeRefresh = true)
                    if (subscriptionAuthorized) {
                        needScrollUp()
                    }
                }
        }
    }

    /**
     * Scrolls up now and sets the flag so the list scrolls up again after the refresh triggered by
     * the new subscription.
     */
    fun onSuccessAuthSubscription() {
        subscriptionAuthorized = true
        needScrollUp()
    }

    /**
     * Sends a page view analytics event keyed by the screen path.
     */
    fun sendPageViewEvent(screen: Screen.SportEvent) {
        PageViewEvent(screen.path).send()
    }

    /**
     * Saves the list scroll position in the store; refresh clears it by sending nulls.
     */
    fun updateListPosition(
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) {
        dispatcher.handle(
            SportEventAction.UpdateListPosition(
                firstVisibleItemIndex,
                firstVisibleItemScrollOffset,
            ),
        )
    }

    /**
     * NeedScrollUp asks the screen to scroll to the top; the screen reports completion through
     * scrolledUp.
     */
    fun needScrollUp() {
        dispatcher.handle(SportEventAction.NeedScrollUp)
    }

    fun scrolledUp() {
        dispatcher.handle(SportEventAction.ScrolledUp)
    }

    fun showLoading(isLoading: Boolean) {
        dispatcher.handle(SportEventAction.ShowLoading(isLoading = isLoading))
    }

    /**
     * These dialog methods only toggle the store's dialog flags. openEvent does not call them; it
     * emits one-off dialog events instead.
     */
    fun showNotStartedYetDialog() {
        dispatcher.handle(SportEventAction.ShowNotStartedYetDialog(isShow = true))
    }

    fun closeNotStartedYetDialog() {
        dispatcher.handle(SportEventAction.ShowNotStartedYetDialog(isShow = false))
    }

    fun showEndedDialog() {
        dispatcher.handle(SportEventAction.ShowEndedDialog(isShow = true))
    }

    fun closeShowEndedDialog() {
        dispatcher.handle(SportEventAction.ShowEndedDialog(isShow = false))
    }
}
