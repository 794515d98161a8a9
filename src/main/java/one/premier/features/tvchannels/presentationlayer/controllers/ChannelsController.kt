package one.premier.features.tvchannels.presentationlayer.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.getSelectedChannelGroupItem
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.flux.InvalidDataException
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.objects.ChannelToChannelItemConverter
import one.premier.features.tvchannels.presentationlayer.objects.toChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.stores.ChannelsStore
import one.premier.features.tvchannels.presentationlayer.stores.TvChannelsActions
import one.premier.features.tvchannels.presentationlayer.stores.TvChannelsEvent
import one.premier.video.businesslayer.providers.ChannelProvider
import org.koin.java.KoinJavaComponent
import valvovia.loadChannelItems

/**
 * The TV channels screen: the screen's page (its showcases and its channel group tabs, the child
 * pages) and the channels of the selected group, reduced by [ChannelsStore].
 */
internal class ChannelsController(
    val scope: CoroutineScope,
    val showcasesController: ShowcasesController,
) : IController<ChannelsStore.State>, OnboardingsConfigController by injectOnboardingsConfigController(scope) {

    override val store: AbstractStore<ChannelsStore.State> = ChannelsStore()

    override val dispatcher: Dispatcher = Dispatcher()

    val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject()

    val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    val channelToChannelItemConverter: ChannelToChannelItemConverter by KoinJavaComponent.getKoin().inject()

    private val channelProvider: ChannelProvider by KoinJavaComponent.getKoin().inject()

    val onboardingsConfigController: OnboardingsConfigController
        get() = this

    val showcasesState: StateFlow<ShowcasesState>
        get() = showcasesController.state()

    /**
     * The tab feed id whose showcases are loaded, so picking the same page again does not reload them.
     */
    var currentShowcasesId: String? = null

    private var screen: Screen? = null

    private var isStopped = false

    init {
        dispatcher.add(store)
    }

    /**
     * Loads [screen] the first time and whenever the wanted group changes; coming back after a stop
     * only reloads the channels of the selected group, so their current programmes are fresh.
     */
    fun initialize(screen: Screen, initialChannelGroupId: Int?, initialChannelGroupTabId: String?) {
        val selected = currentValue.selectedGroupTabItem
        if (this.screen != screen || selected == null ||
            (initialChannelGroupTabId ?: selected.id) != selected.id ||
            (initialChannelGroupId != null && initialChannelGroupId != selected.channelGroupId)
        ) {
            this.screen = screen
            loadScreen(screen, initialChannelGroupId, initialChannelGroupTabId, forceReload = false)
        } else if (isStopped) {
            loadChannelsGroup(selected, useCache = false)
        }
        isStopped = false
    }

    fun onStopCalled() {
        isStopped = true
    }

    /**
     * Loads the whole screen again from the server, keeping the selected group tab.
     */
    fun refresh() {
        val screen = screen ?: return
        val selected = currentValue.selectedGroupTabItem
        currentShowcasesId = null
        loadScreen(screen, selected?.channelGroupId, selected?.id, forceReload = true)
    }

    fun scrollUp() {
        dispatcher.handle(TvChannelsEvent.ScrollUp)
    }

    fun onSelectChannel(channel: Channel?) {
        dispatcher.handle(TvChannelsActions.OnSelectChannel(channel))
    }

    fun selectTab(groupTabItem: ChannelGroupTabItem) {
        loadChannelsGroup(groupTabItem, isChangeTabChannelGroupItem = true)
    }

    /**
     * Subscriptions and products are loaded first, so the channel cards know what the user has
     * paid for; then the screen's page.
     */
    private fun loadScreen(screen: Screen, channelGroupId: Int?, groupTabId: String?, forceReload: Boolean) {
        dispatcher.handle(TvChannelsActions.UpdateGroups(Pending()))
        dispatcher.handle(TvChannelsActions.LoadChannels(Pending()))
        scope.launch {
            try {
                subscriptionStore.getSubscriptions()
                subscriptionStore.getProducts()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                dispatcher.handle(TvChannelsActions.UpdateGroups(Fail(error)))
                return@launch
            }
            requestPageInfo(
                requester = pagesRequester,
                path = screen.path,
                scope = scope,
                shouldForceLoad = forceReload,
                onSuccess = { page -> showPage(screen, page, channelGroupId, groupTabId, forceReload) },
                onError = { error -> dispatcher.handle(TvChannelsActions.UpdateGroups(Fail(error))) },
            )
        }
    }

    private fun showPage(screen: Screen, page: PageObject, channelGroupId: Int?, groupTabId: String?, forceReload: Boolean) {
        val tabFeedId = page.additionalParameters.tabFeedIds?.firstOrNull()
        if (tabFeedId != null && currentShowcasesId != tabFeedId) {
            currentShowcasesId = tabFeedId
            val (showcaseId, feedTabId) = PageObject.parseTabFeedId(tabFeedId)
            showcasesController.loadShowcases(screen, showcaseId, page.url, tabId = feedTabId)
        }
        requestChildPages(page.id, channelGroupId, groupTabId, forceReload)
    }

    private fun requestChildPages(pageId: Int, channelGroupId: Int?, groupTabId: String?, forceReload: Boolean) {
        val cached = if (forceReload) null else pagesRequester.cachedChildPages(pageId)
        if (cached != null) {
            handleChildPages(cached, channelGroupId, groupTabId, areMocked = false)
            return
        }
        pagesRequester.requestChildPages(pageId, scope) { result ->
            result.fold(
                onSuccess = { childPages -> handleChildPages(childPages, channelGroupId, groupTabId, areMocked = false) },
                onFailure = { error ->
                    if (error.isGracefulDegradationCandidate()) {
                        businessMetricsFeature.sendBusinessMetrics(
                            GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                                error,
                                "Ошибка получения данных для тв каналов /page/childs/$pageId"
                            )
                        )
                        handleChildPages(
                            pagesRequester.getMockedChannelGroups(accountManager.isChildProfile()),
                            channelGroupId,
                            groupTabId,
                            areMocked = true,
                        )
                    } else {
                        dispatcher.handle(TvChannelsActions.UpdateGroups(Fail(error)))
                    }
                },
            )
        }
    }

    /**
     * Shows the child pages as group tabs and opens the wanted tab: by its id, else by its channel
     * group, else the first one.
     */
    fun handleChildPages(childPages: List<ChildPageObject>, channelGroupId: Int?, groupTabId: String?, areMocked: Boolean) {
        val tabs = childPages.map { it.toChannelGroupTabItem() }.toImmutableList()
        dispatcher.handle(TvChannelsActions.UpdateGroups(Success(tabs), areMocked))
        val selected = tabs.getSelectedChannelGroupItem(groupTabId, channelGroupId)
        if (selected == null) {
            dispatcher.handle(TvChannelsActions.SelectTab(null))
            dispatcher.handle(TvChannelsActions.LoadChannels(Success(persistentListOf())))
        } else {
            loadChannelsGroup(selected, isChangeTabChannelGroupItem = true)
        }
    }

    /**
     * Loads the channels of [groupTabItem]: its page names the channel group.
     */
    fun loadChannelsGroup(
        groupTabItem: ChannelGroupTabItem,
        isChangeTabChannelGroupItem: Boolean = false,
        useCache: Boolean = true,
    ) {
        if (isChangeTabChannelGroupItem) {
            dispatcher.handle(TvChannelsActions.SelectTab(groupTabItem))
        }
        val pageUrl = groupTabItem.pageUrl
        if (pageUrl == null) {
            loadChannels(groupTabItem.id, groupTabItem.channelGroupId, useCache)
            return
        }
        requestPageInfo(
            requester = pagesRequester,
            path = pageUrl,
            scope = scope,
            onSuccess = { page ->
                loadChannels(groupTabItem.id, page.additionalParameters.channelGroupId, useCache)
                onboardingsConfigController.loadOnboardingDialogConfigs(groupTabItem.pageUrl)
            },
            onError = { error -> dispatcher.handle(TvChannelsActions.LoadChannels(Fail(error))) },
        )
    }

    /**
     * Loads the channels of group [channelGroupId] for the tab [tagId]; a result that comes after
     * another tab was picked is dropped.
     */
    fun loadChannels(tagId: String, channelGroupId: Int?, useCache: Boolean = true) {
        if (channelGroupId == null) {
            dispatcher.handle(TvChannelsActions.LoadChannels(Fail(InvalidDataException("channelGroupId"))))
            return
        }
        channelProvider.getChannelsGroups(Channel.CHANNELS_PATH.format(channelGroupId), useCache) { channels, error ->
            scope.launch(Dispatchers.Default) {
                if (currentValue.selectedGroupTabItem?.id == tagId) {
                    loadChannelItems(channels, error)
                }
            }
        }
    }
}
