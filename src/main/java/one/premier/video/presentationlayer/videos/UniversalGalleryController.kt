/*
 * Drives one gallery tab screen. It first resolves a page description for the tab, then asks
 * ShowcasesController to load that feed's sections, and turns each outcome into an action handled
 * by UniversalGalleryStore through the Dispatcher. At construction it starts two subscriptions:
 * profile or purchase changes, debounced, trigger a refresh, and bookmark updates make card-group
 * shelves reload until the change appears. Sport banners either open a subscription dialog or load
 * a channel and emit an event to open it. The channel id is saved first so that a successful
 * payment can still open that channel.
 */
package one.premier.video.presentationlayer.videos

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import gpm.tnt_premier.features.feed.businesslayer.flags.NoCachePromoBannerFeatureFlag
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkUpdateEntity
import gpm.tnt_premier.objects.SportBannerState
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.base.flux.Dispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.pages.getScreenFromTab
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.video.businesslayer.providers.ChannelProvider

import org.koin.java.KoinJavaComponent

/**
 * Контроллер для работы с галереей сериалов, фильмов и т.д.
 *
 */
class UniversalGalleryController(
    internal val showcasesController: ShowcasesController,
    override val scope: CoroutineScope
) :
    IUniversalGalleryController,
    OnboardingsConfigController by injectOnboardingsConfigController(scope) {

    /**
     * Timing values are in milliseconds. Shelf polling makes at most 5 forced loads, 500 ms apart,
     * so it waits about 2.5 s plus the load time.
     */
    private companion object {
        private const val PROFILE_SUBSCRIPTION_DEBOUNCE: Long = 500
        private const val FAVORITES_SHELF_POLLING_DELAY: Long = 500
        private const val FAVORITES_SHELF_MAX_COUNT_POLLING: Int = 5
        private const val SHOWCASES_UPDATE_STATE_DELAY_MS = 200L
    }

    /**
     * Every state change goes through the dispatcher, and state is read back through currentValue.
     */
    override val store: UniversalGalleryStore = UniversalGalleryStore()
    /**
     * The store is registered while the dispatcher is being built, so no action can be handled
     * before the store is listening.
     */
    override val dispatcher: Dispatcher = Dispatcher().also { dispatcher ->
        dispatcher.add(store)
    }

    /**
     * Each `by inject()` dependency is resolved from the global Koin container on first access,
     * not at construction.
     */
    private val feedManager: FeedManager by KoinJavaComponent.getKoin().inject()
    override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val bookmarkManager: BookmarkManager by KoinJavaComponent.getKoin().inject()
    private val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject()
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()
    /**
     * The feature flag is created directly on first use, not taken from Koin.
     */
    internal val noCachePromoBannerFeatureFlag: NoCachePromoBannerFeatureFlag by lazy { NoCachePromoBannerFeatureFlag() }
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()
    private val channelProvider: ChannelProvider by KoinJavaComponent.getKoin().inject()

    /**
     * Both subscriptions start in the constructor and live as long as scope. The bookmark one
     * processes sections one after another, because onEach suspends until every polling run for
     * one update has finished.
     */
    init {
        // Перезагрузка при смене профиля или списка покупок
        var lastProductIds: List<String?> = emptyList()
        // combine emits only after both streams have produced a value, and then again on each new
        // value from either stream. The loaded config itself is ignored, and the profile id is
        // read fresh from accountManager.
        scope.launch {
            accountManager
                .profileConfigState()
                .filterIsInstance<ProfileConfigLoaded>()
                .combine(
                    subscriptionStore
                        .observeSubscriptionsStateFlow()
                        .filterIsInstance<Success<List<Purchase>>>()
                        .map { success -> success.result.map { it.productId } }
                ) { _, productIds -> accountManager.profileConfigId() to productIds }
                .map { (profileConfigId, productIds) ->
                    val hasIdsChanged = productIds != lastProductIds
                    // Lists are compared by equality, so the same ids in a new order count as a
                    // change. It starts empty, so a first non-empty purchase list forces a
                    // refresh, but a first empty list does not.
                    lastProductIds = productIds
                    // пришли новые покупки
                    if (hasIdsChanged) {
                        // обновляем признак наличия подписки
                        dispatcher.handle(
                            UniversalGalleryActions.UpdateUserSubscription(subscriptionStore.hasAnyPremierSubscription())
                        )
                    }

                    // A profile switch alone refreshes only if an id was cached before, that id
                    // differs, and no page load is pending. Example: cached A, new B, state
                    // Success leads to a refresh. Cached NotInitialized refreshes only when
                    // purchases changed.
                    val shouldRefresh = (
                            // изменился профиль или
                            currentValue.cachedProfileConfigId != ProfileConfigId.NotInitialized &&
                                    currentValue.cachedProfileConfigId != profileConfigId &&
                                    currentValue.pageInfoState !is Pending
                            ) || hasIdsChanged
                    // The new id is stored after the comparison above, so that comparison still
                    // sees the previous id.
                    dispatcher.handle(UniversalGalleryActions.ProfileId(profileConfigId))
                    // With the debounce below, only the last value of a 500 ms burst reaches
                    // collect.
                    shouldRefresh
                }
                .debounce(PROFILE_SUBSCRIPTION_DEBOUNCE)
                .collect { shouldRefresh ->
                    if (shouldRefresh) {
                        // This takes the swipe-refresh path, which shows progress and bypasses
                        // caches for the stored tab.
                        refresh(true)
                    }
                }
        }

        // Обновление полок после изменения закладок
        bookmarkManager
            .bookmarkUpdateTrigger()
            .onEach { bookmarkUpdate ->
                showcasesController.currentValue.sections
                    .filterValues { it is CardgroupSectionState }
                    .keys
                    .forEach { sectionInfo ->
                        reloadSectionUntilItemAdded(bookmarkUpdate, sectionInfo, 0)
                    }
            }.launchIn(scope)
    }

    /**
     * Reselecting the same tab does nothing, so the current content and scroll position are kept.
     */
    override fun load(currentData: TabBar) {
        if (currentValue.currentData == currentData) return
        // очищаем закешированный промо
        feedManager.clearPromoCache()
        // An explicit tab switch always shows progress, which also forces a fresh page request.
        loadTabPage(currentData, true)
    }

    /**
     * The cached page info is reused only for a silent reload when a cache exists. Otherwise page
     * info is requested with a forced load.
     */
    fun loadTabPage(currentData: TabBar, showProgressBar: Boolean) {
        val cache = pagesRequester.cachedPageInfo()

        if (showProgressBar || cache == null) {
            val uri = currentData.pages?.additionalParameters?.umaUrl.orEmpty()
            // When the tab maps to no known screen, a feed screen is built from the tab's umaUrl.
            val screen = currentData.getScreenFromTab() ?: Screen.Feed(uri)

            // Loading is dispatched before the request starts, so the store is in progress while
            // it runs.
            dispatcher.handle(UniversalGalleryActions.Loading(currentData, showProgressBar))

            requestPageInfo(
                    pagesRequester,
                    path = screen.path,
                    scope = scope,
                    shouldForceLoad = true,
                    onSuccess = { pageInfo ->
                        loadTabFeed(
                            currentData,
                            pageInfo.url,
                            showProgressBar
                        )
                    }
                ) {
                    // A page-info failure becomes Fail(PageError), which initialize checks for in
                    // order to retry.
                    dispatcher.handle(UniversalGalleryActions.Fail(PageError()))
                }
        } else {
            // The cached path passes false, so the showcases request is not asked to skip caches.
            loadTabFeed(currentData, cache.url, false)
        }
    }

    /**
     * A tab without a feed id fails at once with PageError. Otherwise sendCacheFalseParam follows
     * showProgressBar, so reloads the user can see ask for uncached data.
     */
    fun loadTabFeed(currentData: TabBar, url: String?, showProgressBar: Boolean) {
        // есть feedId - делаем запрос
        currentData.getFeedId()?.let { feedId ->
            showcasesController.loadShowcases(
                screen = currentData.getScreenFromTab() ?: Screen.Feed(currentData.getUmaUrl().orEmpty()),
                feedId = feedId.toString(),
                pageObjectUrl = url,
                tabId = currentData.getTabId(),
                sendCacheFalseParam = showProgressBar,
                callback = { sections, throwable ->
                    dispatcher.handle(throwable?.let { UniversalGalleryActions.Fail(it) } ?: UniversalGalleryActions.Success(sections))
                }
            )
        } ?: dispatcher.handle(UniversalGalleryActions.Fail(PageError()))
    }

    /**
     * The promo cache is cleared before the early return, so the clear happens even when no tab is
     * known.
     */
    override fun refresh(isSwipeRefresh: Boolean, tabBar: TabBar?) {
        // очищаем закешированный промо
        feedManager.clearPromoCache()
        // An explicit tabBar takes priority over the stored tab. With neither, nothing is loaded.
        val currentData = tabBar ?: currentValue.currentData ?: return
        // Resetting both position values to null drops the saved scroll, so the reloaded list does
        // not restore an old offset.
        dispatcher.handle(UniversalGalleryActions.UpdateListPosition(null, null))
        // выполняем загрузку
        loadTabPage(currentData, isSwipeRefresh)
    }

    override fun updateListPosition(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        dispatcher.handle(
            UniversalGalleryActions.UpdateListPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset)
        )
    }

    override fun needScrollUp() {
        dispatcher.handle(UniversalGalleryActions.NeedScrollUp)
    }

    override fun scrolledUp() {
        dispatcher.handle(UniversalGalleryActions.ScrolledUp)
    }

    /**
     * A banner without a channel id is ignored.
     */
    fun tryWatchNow(sportBannerState: SportBannerState) {
        val channelId = sportBannerState.channelId ?: return
        val productInfo = sportBannerState.sportProductInfo

        // The id is saved before any dialog opens, so onSuccessPaymentSubscription can open this
        // channel after a purchase.
        dispatcher.handle(UniversalGalleryActions.SaveSportChannelId(channelId))

        // Product info means the channel needs a purchase first. Without it, the channel opens
        // directly.
        if (productInfo != null) {
            dispatcher.handle(
                UniversalGalleryEvents.OnShowSubscriptionDialog(productInfo.productId, productInfo.productCodes)
            )
        } else {
            watchNow(channelId)
        }
    }

    /**
     * Opening is asynchronous. If the channel cannot be loaded, no event is emitted.
     */
    fun watchNow(channelId: Int) {
        channel(channelId.toString()) { channel ->
            dispatcher.handle(UniversalGalleryEvents.OnShowChannel(channel))
        }
    }

    /**
     * Если подписка купилась, то сразу открываем канал
     */
    fun onSuccessPaymentSubscription() {
        // Without a saved sport channel from tryWatchNow, a successful payment opens nothing.
        currentValue.sportChannelId?.let {
            watchNow(it)
        }
    }

    /**
     * load returns early for an unchanged tab, so a PageError from an earlier attempt could
     * remain. The check below forces a swipe-style reload in that case.
     */
    override fun initialize(tabBar: TabBar) {
        load(tabBar)

        // закрываем ошибку если страница в ошибке
        if ((currentValue.pageInfoState as? Fail)?.error is PageError) {
            refresh(true)
        }
    }

    /**
     * Polls one shelf through recursion. index counts the attempts, so calls with index 0 to 4 may
     * reload, and the call with index 5 returns.
     */
    suspend fun reloadSectionUntilItemAdded(
        bookmarkUpdate: BookmarkUpdateEntity,
        sectionInfo: GallerySectionInfo,
        index: Int
    ) {
        if (index >= FAVORITES_SHELF_MAX_COUNT_POLLING) {
            return
        }
        val filmId = bookmarkUpdate.bookmarkEntity?.filmId

        // проверяет что нужный контент есть в открытой полке
        val hasShowcaseItem = { id: String?, state: CardgroupSectionState ->
            (state.sectionItemsState.value as? Success<ImmutableList<ShowcaseItem<*>>>)?.result?.any { item ->
                item.key == id
            } ?: false
        }
        // A section that is missing or no longer a card group yields false, so it is still
        // force-loaded.
        val currentShowcase = showcasesController.currentValue
            .sections[sectionInfo] as? CardgroupSectionState

        // Заканчиваем проверку если нашли или не нашли элемент. Если не нашли, то запрос будет раз в 500мс
        val isAlreadyChecked = currentShowcase?.let {
            // A Delete counts as done when the film is absent, and an Add when it is present.
            // Example: after adding film 7, a shelf without 7 reloads, waits 500 ms and checks
            // again.
            when (bookmarkUpdate) {
                is BookmarkUpdateEntity.Delete -> {
                    hasShowcaseItem(
                        filmId,
                        it
                    ).not()
                }

                is BookmarkUpdateEntity.Add -> {
                    hasShowcaseItem(
                        filmId,
                        it
                    )
                }

                else -> {
                    // Other update kinds never count as done, so they use every attempt while the
                    // section exists.
                    false
                }
            }
        } ?: false

        if (isAlreadyChecked) {
            return
        }
        // The result of this load is checked only on the next call, after the delay below.
        showcasesController.loadSection(sectionInfo, force = true)

        delay(FAVORITES_SHELF_POLLING_DELAY)
        reloadSectionUntilItemAdded(bookmarkUpdate, sectionInfo, index + 1)
    }

    /**
     * Each call starts its own load. channelLoaded runs once the channel has loaded; a failed load
     * or a missing channel is ignored.
     */
    fun channel(channelId: String, channelLoaded: (channel: Channel) -> Unit) {
        // The callback runs inside a coroutine launched in scope, so it does not run until that
        // coroutine executes.
        scope.launch {
            runCatching { channelProvider.getChannel(channelId) }.getOrNull()?.let {
                channelLoaded(it)
            }
        }
    }
}
