/*
 * Turns feed data into showcase sections and keeps the result in a ShowcasesStore. Every state
 * change goes through a Dispatcher that holds that store. Whole feeds load via FeedManager inside
 * the given scope and arrive as an UpdateSections action, while each section's content is loaded
 * by a sub-controller picked from the section's type, object id, extra type or style. The refresh
 * methods read the store's current sections and reload a subset of them through loadSection. close
 * resets the store to an empty section list.
 */
package one.premier.features.showcases.core.presentationlayer

import androidx.compose.runtime.Stable
import gpm.tnt_premier.featureflags.LoadShelfWithNoCacheRemoteFlag
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction
import one.premier.features.showcases.core.presentationlayer.analytics.ShowcaseOnClickHandheldAnalyticsEvent
import one.premier.features.showcases.core.presentationlayer.analytics.ShowcaseOnClickTvAnalyticsEvent
import one.premier.features.showcases.core.presentationlayer.converters.TvProgramListToShowcaseCatchUpsListConverter
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupController
import one.premier.features.showcases.core.presentationlayer.sections.catchups.CatchUpsController
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelController
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.features.showcases.core.presentationlayer.sections.scrollup.ScrollUpController
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerController
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastController
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsController
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsController
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsController
import org.koin.java.KoinJavaComponent

@Stable
class ShowcasesController(val scope: CoroutineScope) : IController<ShowcasesState>, AutoCloseable {
    /**
     * Each inject call returns a Lazy, so the dependency is resolved from the Koin root scope only
     * when its value is first read.
     */
    private val feedManager = KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<FeedManager>()
    private val feedProvider = KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<FeedProvider>()
    private val businessMetricsFeature = KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<BusinessMetricsFeature>()
    private val tvProgramListConverter = KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<TvProgramListToShowcaseCatchUpsListConverter>()
    private val loadShelfWithNoCacheRemoteFlag = lazy { LoadShelfWithNoCacheRemoteFlag() }

    override val store: ShowcasesStore = ShowcasesStore()

    /**
     * The store is registered here, so every dispatcher.handle call below reaches the store, and
     * the sub-controllers share that same store.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }

    val cardgroupController: CardgroupController =
        CardgroupController(store)

    val viewProgressCardsController: ViewProgressCardsController =
        ViewProgressCardsController(scope, store)

    val collectionsController: CollectionsController =
        CollectionsController(store)

    val channelController: ChannelController =
        ChannelController(store)

    val scrollUpButtonController: ScrollUpController =
        ScrollUpController(store)

    val bannerController: BannerSectionController =
        BannerSectionController(store, scope)

    val promoSectionController = PromoSectionController(store)

    val sportBannerController = SportBannerController(scope, store)

    val sportBroadcastController = SportBroadcastController(scope, store)

    val sportChampionshipsController = SportChampionshipsController(scope, store)

    val sportGroupsController = SportGroupsController(scope, store)

    /**
     * Reading feedProvider.value and tvProgramListConverter.value here resolves both dependencies
     * when the controller is built, not on first use.
     */
    val catchUpsController = CatchUpsController(scope, store, feedProvider.value, tvProgramListConverter.value)

    fun onFocusRequested() {
        dispatcher.handle(ShowcasesAction.FocusRequested)
    }

    fun editWatchHistory() {
        dispatcher.handle(ShowcasesAction.EditWatchHistory)
    }

    fun finishWatchHistoryEditing() {
        dispatcher.handle(ShowcasesAction.FinishWatchHistoryEditing)
    }

    fun onBannerInfoUpdated() {
        dispatcher.handle(ShowcasesAction.BannerInfoUpdated)
    }

    fun onShowcaseItemClickSend(
        showcaseItem: ShowcaseItem<*>,
        itemIndex: Int,
        displaySection: DisplaySection,
        contentListIndex: Int,
        isTV: Boolean,
    ) {
        // Only one of the two analytics events is sent per click, chosen by isTV, and both get the
        // same arguments.
        if (isTV) {
            ShowcaseOnClickTvAnalyticsEvent.send(showcaseItem, itemIndex, displaySection, contentListIndex)
        } else {
            ShowcaseOnClickHandheldAnalyticsEvent.send(showcaseItem, itemIndex, displaySection, contentListIndex)
        }
    }

    fun loadShowcases(
        screen: Screen,
        feedId: String,
        pageObjectUrl: String?,
        filmId: String? = null,
        genreId: String? = null,
        tabId: String? = null,
        sendCacheFalseParam: Boolean = false,
        callback: ((List<GallerySectionInfo>, Throwable?) -> Unit)? = null,
    ) {
        // Example: for Screen.Kids with tabId "7" the map is {"conceal":"1","tab_id":"7"}, and for
        // any other screen with no tabId it is empty.
        val params =
            buildMap {
                if (screen == Screen.Kids) {
                    put("conceal", "1")
                }
                tabId?.let {
                    put("tab_id", it)
                }
            }
        scope.launch {
            val result =
                feedManager.value.loadFeed(
                    gid = feedId,
                    slug = genreId,
                    typeName = filmId,
                    params = params,
                    objectUrl = pageObjectUrl,
                    forceCacheFeedSources = sendCacheFalseParam,
                )
            // A failed result gives an empty section list plus its throwable, and a successful one
            // gives its sections with a null throwable.
            val throwable = result.exceptionOrNull()
            val sections = result.getOrNull().orEmpty()
            // The callback runs before the failure check, so callers see failures too, always with
            // an empty list.
            callback?.invoke(sections, throwable)
            if (throwable != null) {
                // On failure the store is not updated, so the sections already shown stay in
                // place.
                return@launch
            }
            dispatcher.handle(
                ShowcasesAction
                    .UpdateSections(sections, sendCacheFalseParam = sendCacheFalseParam, screen = screen),
            )
        }
    }

    /**
     * Loads the showcases of the page's first tab feed; a page without tab feeds loads nothing.
     */
    fun initialize(pageObject: PageObject, screen: Screen) {
        val tabFeedId = pageObject.additionalParameters.tabFeedIds?.firstOrNull() ?: return
        // The tab feed id is split into the feed id and the tab id that become the feed gid and
        // the tab_id query parameter.
        val (feedId, tabId) = PageObject.parseTabFeedId(tabFeedId)
        loadShowcases(screen = screen, feedId = feedId, pageObjectUrl = pageObject.url, tabId = tabId)
    }

    /**
     * The resource becomes the only section; a resource of an unknown model yields an empty
     * section list. Unlike loadShowcases, the sections carry no screen and no no-cache flag.
     */
    fun setShowcases(resourcesItem: ResourcesItem) {
        scope.launch {
            // The three trailing arguments of mapSection are passed as null, and a null result is
            // dropped by listOfNotNull.
            val sections = listOfNotNull(feedManager.value.mapSection(resourcesItem, null, null, null))
            dispatcher.handle(
                ShowcasesAction
                    .UpdateSections(sections, sendCacheFalseParam = false, screen = null),
            )
        }
    }

    fun loadSection(
        section: GallerySectionInfo,
        force: Boolean,
        sendCacheFalseParam: Boolean = false,
    ) {
        // Section types with no branch below are ignored, so calling this for them has no effect.
        when (section.type) {
            ItemType.BANNER_COMMUNICATION,
            ItemType.BANNER_COMMUNICATION_SMALL,
            -> {
                // Banner sections receive their type as a separate argument, and
                // sendCacheFalseParam is not passed on to them.
                bannerController.loadSection(
                    section,
                    section.type,
                    force,
                )
            }

            ItemType.PROMO -> {
                when {
                    // The extra type is checked before the style, so a sport_banners section goes
                    // to the sport banner controller whatever its style. A PROMO section matching
                    // neither case is not loaded.
                    section.extraType == "sport_banners" -> {
                        sportBannerController.loadSection(section, force)
                    }

                    section.style == "big_square" ||
                        section.style == "landscape"
                    -> {
                        // Promo and sport banner loads take only force, so sendCacheFalseParam is
                        // dropped for them.
                        promoSectionController.loadSection(section, force)
                    }
                }
            }

            ItemType.CARDGROUP -> {
                cardgroupController.loadSection(section, force, sendCacheFalseParam)
            }

            ItemType.CARDFEEDSOURCE -> {
                // The branches are tried in order, so an object id match wins over the
                // sport_shelves extra type. Any card feed source section that matches none of them
                // is loaded as a card group.
                when {
                    section.objectId == "view_progress_cards" -> {
                        viewProgressCardsController.loadSection(section, force, sendCacheFalseParam)
                    }

                    section.objectId == "catch_ups" -> {
                        catchUpsController.loadSection(section, force, sendCacheFalseParam)
                    }

                    section.extraType == "sport_shelves" -> {
                        sportBroadcastController.loadSection(section, force, sendCacheFalseParam)
                    }

                    else -> {
                        cardgroupController.loadSection(section, force, sendCacheFalseParam)
                    }
                }
            }

            ItemType.COLLECTIONS -> {
                collectionsController.loadSection(section, force, sendCacheFalseParam)
            }

            ItemType.CHANNEL_GROUP -> {
                channelController.loadSection(section, force, sendCacheFalseParam)
            }

            else -> {
                // other section types are not loaded here
            }
        }
    }

    fun refreshBannerSections(force: Boolean = true) {
        // Only sections already in the store are refreshed, and each banner section is reloaded
        // with the given force flag, which defaults to true.
        currentValue.sections.keys
            .asSequence()
            .filter { it.type == ItemType.BANNER_COMMUNICATION || it.type == ItemType.BANNER_COMMUNICATION_SMALL }
            .forEach { loadSection(it, force) }
    }

    fun refreshSectionsData(isNoCache: Boolean = false) {
        // Sections listed for reload by object id are always forced. Without isNoCache nothing
        // else is reloaded.
        currentValue.sections.forEach {
            if (GallerySectionInfo.SECTIONS_FOR_RELOAD_BY_OBJECT_ID.contains(it.key.objectId)) {
                loadSection(section = it.key, force = true)
            } else if (isNoCache && it.key.pageObjectUrl == Screen.Main.path &&
                (it.key.url.contains("api/feeds/promogroup/banners") || it.key.url.contains("api/feeds/promogroup/shuffle"))
            ) {
                // The second case needs isNoCache, the main screen path and a promogroup banners
                // or shuffle URL. Such sections go through loadSection without force, so their
                // handler decides whether a load is needed.
                loadSection(section = it.key, force = false)
            }
        }
    }

    fun refreshSectionsDataOnResume(forceCardFeedSource: Boolean = false) {
        when {
            // With no sections yet, the reload waits for the store's first non-empty section map.
            // If none ever comes, the coroutine stays suspended until the scope is cancelled.
            currentValue.sections.isEmpty() -> {
                scope.launch {
                    // wait for the first non-empty set of sections
                    val sections =
                        store.state()
                            .map { it.sections }
                            .filter { it.isNotEmpty() }
                            .first()
                    loadReloadableSections(sections, forceCardFeedSource)
                }
            }

            else -> loadReloadableSections(currentValue.sections, forceCardFeedSource)
        }
    }

    // Reloads sections marked for reload by object id and, when forced, card feed sections without cache
    private fun loadReloadableSections(
        sections: ImmutableMap<GallerySectionInfo, SectionState>,
        forceCardFeedSource: Boolean,
    ) {
        // The remote flag is read once for the whole pass.
        val isLoadingWithNoCache = loadShelfWithNoCacheRemoteFlag.value.isLoadingWithNoCache()
        sections.forEach {
            // The per-section value is true only when the remote flag is on, the caller forced
            // card feed sources, and the section type is a card feed source type. Example: with
            // the flag on but forceCardFeedSource false, it is false for every section.
            val isLoadingWithNoCache = isLoadingWithNoCache && forceCardFeedSource && it.key.type in GallerySectionInfo.CARD_FEED_SOURCE_TYPES
            // A section is reloaded if it is listed by object id or qualifies for a no-cache load.
            // The no-cache request flag is set only in the second case.
            if (GallerySectionInfo.SECTIONS_FOR_RELOAD_BY_OBJECT_ID.contains(it.key.objectId) || isLoadingWithNoCache) {
                loadSection(section = it.key, force = true, sendCacheFalseParam = isLoadingWithNoCache)
            }
        }
    }

    override fun close() {
        // Closing clears the sections through the normal UpdateSections path with no screen and no
        // no-cache flag.
        dispatcher.handle(ShowcasesAction.UpdateSections(sections = emptyList(), sendCacheFalseParam = false, screen = null))
    }
}
