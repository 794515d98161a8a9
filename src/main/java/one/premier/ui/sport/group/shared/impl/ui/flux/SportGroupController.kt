/*
 * Drives a sport group screen: public methods turn UI events into SportGroupAction values sent
 * through one Dispatcher to the store, and currentValue is read back to decide what to do. Loading
 * a screen takes page info from the pages requester or its cache, then runs showPageInfo, which
 * loads the sport group and restarts the shelves collector. Profile and subscription changes
 * trigger forced refreshes, while analytics page views and impressions are sent on initialize,
 * resume and item selection. The store must be added to the dispatcher before any action is
 * handled, which the init block does first.
 */
package one.premier.ui.sport.group.shared.impl.ui.flux

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.feed.businesslayer.flags.NoCachePromoBannerFeatureFlag
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.sport.SportFeature
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.sport.group.shared.entity.SportGroupState
import one.premier.ui.sport.group.shared.impl.ui.converter.ShowcaseItemToPromoBannerContentMetaConverter
import one.premier.ui.sport.group.shared.impl.ui.converter.SportScreenToSportGroupTypeConverter
import one.premier.video.businesslayer.providers.ChannelProvider

class SportGroupController(
    internal val showcasesController: ShowcasesController,
    private val scope: CoroutineScope,
    private val pagesRequester: IPagesRequester,
    internal val accountManager: AccountManager,
    internal val subscriptionStore: SubscriptionStore,
    private val feedManager: FeedManager,
    internal val channelProvider: ChannelProvider,
    internal val sportGroupFeature: SportFeature,
    private val impressionHelper: IImpressionHelper,
    internal val sportScreenToSportGroupTypeConverter: SportScreenToSportGroupTypeConverter,
    private val showcaseItemToPromoBannerContentMetaConverter: ShowcaseItemToPromoBannerContentMetaConverter,
    override val store: AbstractStore<SportGroupState>
) : IController<SportGroupState>, OnboardingsConfigController by injectOnboardingsConfigController(scope) {

    /**
     * Every action goes through this dispatcher, so the store sees it only after init has added
     * it.
     */
    override val dispatcher: Dispatcher = Dispatcher()

    /**
     * Created on first access, not at construction.
     */
    internal val noCachePromoBannerFeatureFlag by lazy { NoCachePromoBannerFeatureFlag() }

    /**
     * Holds the running shelves collector so that a new call to observeSportShelves can cancel it,
     * leaving at most one active.
     */
    private var sportShelvesJob: Job? = null

    init {
        // This runs first because both later calls may dispatch actions, and those need the store
        // to be registered.
        dispatcher.add(store)

        observeProfileAndSubscriptions()

        onInitAction()
    }

    /**
     * combine emits only after a loaded profile config and a successful subscriptions state have
     * both arrived, then again whenever either emits. The product ids it maps are dropped by the
     * combining lambda, so each emission just causes a forced refresh, which does nothing while
     * there is no current screen.
     */
    private fun observeProfileAndSubscriptions() {
        scope.launch {
            combine(
                accountManager.profileConfigState().filterIsInstance<ProfileConfigLoaded>(),
                subscriptionStore.observeSubscriptionsStateFlow()
                    .filterIsInstance<Success<List<Purchase>>>()
                    .map { success -> success.result.map { purchase -> purchase.productId } },
            ) { _, _ -> Unit }
                .collect { refresh(isSwipeRefresh = true) }
        }
    }

    /**
     * The adapter in the Init action gives this controller as the onboardings config controller,
     * and its methods come from the delegate built by injectOnboardingsConfigController(scope).
     */
    private fun onInitAction() {
        dispatcher.handle(
            SportGroupAction.Init(
                object : OpenOnboardingDialogAdapter {
                    override val onboardingsConfigController: OnboardingsConfigController
                        get() = this@SportGroupController
                }
            )
        )
    }

    /**
     * Each call replaces the previous collector in scope with one that forwards every showcases
     * state as an action.
     */
    private fun observeSportShelves() {
        sportShelvesJob?.cancel()
        sportShelvesJob = showcasesController.state()
            .onEach { showcasesState ->
                sportShelvesChecek(showcasesState)
            }
            .launchIn(scope)
    }

    fun initialize(
        screen: Screen.SportScreen,
    ) {
        // Asking for the current screen again does nothing, so no repeated page view event, cache
        // clear or reload happens.
        if (currentValue.currentScreen != screen) {
            PageViewEvent(screen = screen.path).send()

            feedManager.clearPromoCache()

            loadScreen(screen, forceUpdate = true)

            // This is read right after loadScreen returns. Only a Fail already in the state at
            // that moment whose error is a PageError leads to a second forced refresh.
            val pageInfoFailState = currentValue.pageInfoState as? Fail

            if (pageInfoFailState?.error is PageError) {
                refresh(isSwipeRefresh = true)
            }
        }
    }

    fun onResume() {
        // With no screen source, both the page view and impression tracking fall back to
        // "UNKNOWN".
        PageViewEvent(Analytics.screenSource?.currentScreenName ?: "UNKNOWN").send()

        // Tracked items are cleared before tracking restarts, so items seen before the pause can
        // be reported again.
        impressionHelper.clearTrackedItems()

        impressionHelper.startImpressionTracking(
            screen = Analytics.screenSource?.currentScreenName ?: "UNKNOWN",
            prevScreen = Analytics.screenSource?.prevScreenName
        )
    }

    fun onFirstItemFocused() {
        dispatcher.handle(SportGroupAction.FirstItemFocused)
    }

    /**
     * Suspends until the first successful subscriptions state, then reports whether any purchase
     * has this productId. A null productId matches only a purchase whose productId is also null.
     * The callback runs inside a coroutine in scope.
     */
    fun hasSubscription(productId: String?, callback: (Boolean) -> Unit) {
        scope.launch {
            val purchases = subscriptionStore.observeSubscriptionsStateFlow().filterIsInstance<Success<List<Purchase>>>().first()

            callback(purchases.result.any { purchase -> purchase.productId == productId })
        }
    }

    fun openChannel(channelId: Int?) {
        // A null channel id is ignored.
        channelId ?: return

        scope.launch {
            geoChannelOpen(channelId)
        }
    }

    fun closeWarningDialog() {
        dispatcher.handle(SportGroupAction.CloseWarningDialog)
    }

    fun loadScreen(sportScreen: Screen.SportScreen, forceUpdate: Boolean) {
        // cachedPageInfo() takes no screen argument, so the cache it returns is not chosen by
        // path.
        val cachedPageInfo = this@SportGroupController.pagesRequester.cachedPageInfo()

        // For example, forceUpdate = false with a cached page shows that cache at once with no
        // Loading action. If the flag is true or there is no cache, Loading is dispatched and the
        // page is requested.
        if (forceUpdate || cachedPageInfo == null) {
            dispatcher.handle(SportGroupAction.Loading(sportScreen, forceUpdate))

            pagesRequester.requestPageInfo(sportScreen.path, scope) { result ->
                result.fold(
                    onSuccess = { pageInfo -> scope.launch { showPageInfo(sportScreen, pageInfo) } },
                    onFailure = { error -> dispatcher.handle(SportGroupAction.Fail(error)) },
                )
            }
        } else {
            scope.launch {
                showPageInfo(sportScreen, cachedPageInfo)
            }
        }
    }

    fun refresh(isSwipeRefresh: Boolean, sportScreenToRefresh: Screen.SportScreen? = null) {
        feedManager.clearPromoCache()

        // An explicit screen wins, then the current screen. If there is neither, the method
        // returns after the promo cache is already cleared.
        val sportScreen = sportScreenToRefresh ?: (currentValue.currentScreen ?: return)

        // Null index and offset reset the saved list position before the reload.
        dispatcher.handle(SportGroupAction.UpdateListPosition(null, null))

        // A non-swipe refresh is not forced, so it reuses cached page info when there is any.
        loadScreen(sportScreen, forceUpdate = isSwipeRefresh)
    }

    fun needScrollUp() {
        dispatcher.handle(SportGroupAction.NeedScrollUp)
    }

    fun scrolledUp() {
        dispatcher.handle(SportGroupAction.ScrolledUp)
    }

    fun updateListPosition(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        dispatcher.handle(SportGroupAction.UpdateListPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset))
    }

    fun updateSelectedItemAndSection(selectedBanner: Any?, selectedSection: GallerySectionInfo?, selectedItemIndex: Int) {
        val itemContentMeta = showcaseItemToPromoBannerContentMetaConverter.convert(selectedBanner)

        // If the same banner meta is selected again in the section with the same uuid, it returns
        // early, so no duplicate impression or action is sent.
        if (itemContentMeta == currentValue.selectedItem && selectedSection?.uuid == currentValue.selectedSection?.uuid) {
            return
        }

        if (selectedBanner != null && selectedSection != null) {
            // The impression index is one-based, so selectedItemIndex 0 is reported as 1, while
            // the action below keeps the zero-based index.
            impressionHelper.onNewSectionItemImpression(
                gallerySectionInfo = selectedSection,
                sectionItem = CardImpressionData(
                    data = selectedBanner,
                    index = selectedItemIndex + 1,
                )
            )
        }

        dispatcher.handle(SportGroupAction.SelectItemAndSection(selectedItemIndex, itemContentMeta, selectedSection))
    }

    private suspend fun showPageInfo(
        selectedSportScreen: Screen.SportScreen,
        pageInfo: PageObject?,
    ) {
        // The sport header and the showcases are loaded before the shelves are observed. Without
        // page info nothing is loaded.
        pageInfo?.let { loadSportGroup(selectedSportScreen, it) }

        // This runs even when pageInfo is null, so the shelves collector is restarted in every
        // case.
        observeSportShelves()
    }

    companion object {

        @Deprecated("")
        const val PROFILE_SUBSCRIPTION_DEBOUNCE = 500L
    }
}
