/*
 * Drives one gallery section of a feed by loading its items page by page through the inherited
 * paginator. It picks the FeedManager call from the section's ItemType and turns each result into
 * a list of PostModel plus the next page URL. Item taps go to detail, inner gallery or player
 * screens, and some taps also send ClickItem analytics. Freemium state is shared:
 * freemiumCardGroup keeps the last loaded card group, and adjustFreemiumState uses it to show or
 * hide the banner after a load succeeds or when the subscription status emits. onFirstViewAttach
 * starts the first refresh and the subscriptions.
 */
package gpm.tnt_premier.featureGallery.sections.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.extensions.secondsToMilliseconds
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.domain.usecase.VideoMediaInteractor
import gpm.tnt_premier.feature.analytics.ClickItem
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.ProcessState
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureGallery.sections.mappers.GallerySectionMapper
import gpm.tnt_premier.featureGallery.sections.mappers.GallerySectionMockMapper
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.tnt_premier.params.ResourceParam
import gpm.premier.component.ui.resources.ResourceManager

import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject

@InjectViewState
class GallerySectionPresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    private val mapper: GallerySectionMapper,
    private val mockMapper: GallerySectionMockMapper,
    private val info: GallerySectionInfo,
    @LocalRouter private val localRouter: RouterWrapper,
    private val freemiumInteractor: FreemiumInteractor,
    private val videoMediaInteractor: VideoMediaInteractor,
    router: RouterWrapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler,
    val feedManager: FeedManager,
) : PagingPresenter<PostModel, NextPageInfo.Url?, GallerySectionView>(
    resourceManager,
    errorHandler,
    router,
    true
) {
    /**
     * Only the card group and feed source loaders write to this list, and each of them clears it
     * before adding, so it holds the group from the latest successful load.
     */
    val freemiumCardGroup: MutableList<Cardgroup> by lazy { mutableListOf() }

    /**
     * Read from configInteractor on first use and then kept; convert passes it to the mapper for
     * every page.
     */
    val config: AppConfig by lazy { configInteractor.config }

    /**
     * The Flow is turned into LiveData on first access. Only onFirstViewAttach observes it, and
     * only for the "view_progress_cards" section, where every emission triggers a refresh whatever
     * its value.
     */
    val needUpdatePersonalGallery: LiveData<Boolean> by lazy { feedManager.needUpdatePersonalGalleryFlow.asLiveData() }

    /**
     * This value goes into every ClickItem as the screen name. updateScreen keeps it non-blank.
     */
    var screen = "UNKNOWN"

    companion object {
        object DialogTags {
            const val PLAYBACK = "playback"
        }
    }

    /**
     * This replaces the base empty-state handling. While the first page loads, placeholders stand
     * in for real items and swipe refresh is off. Once loaded, the items show. On error, the items
     * are hidden and the base handling takes over.
     */
    private val viewControllerCompact = object : ViewControllerCompact() {
        override fun onEmptyState(state: ProcessState<PostModel>) {
            when(state){
                is ProcessState.Loading -> {
                    viewState.setRefreshing(false)
                    viewState.enableSwipeRefresh(false)
                    viewState.setEmptyState(ProcessingState.None)
                    // Placeholder items from mockMapper, shaped by the section's style and
                    // quantity, stay until the loaded page replaces them.
                    viewState.replaceItems(mockMapper.map(info.style, info.quantity))
                    viewState.setItemsShown(true)
                }
                is ProcessState.Loaded -> {
                    viewState.setItemsShown(true)
                    viewState.setEmptyState(ProcessingState.None)
                }
                is ProcessState.Error -> {
                    viewState.setItemsShown(false)
                    // The items are hidden first, and then the base controller still shows its own
                    // error state.
                    super.onEmptyState(state)
                }
                else -> super.onEmptyState(state)
            }
        }
    }

    /**
     * Built once from info at construction. Every FeedManager load receives it, and its objectId
     * decides isFreemiumEnabled.
     */
    private val resParams = ResourceParam(
        info.objectId,
        info.style,
        info.name,
        info.quantity
    )

    override val viewController: ViewControllerCompact
        get() = viewControllerCompact

    fun forceUpdate() {
        paginator.reset()
        paginator.forceUpdate()
    }

    /**
     * Evaluated again on every read, not cached. It is true only for CARDGROUP sections whose
     * objectId the config enables, so TAGS, PROMO and CARDFEEDSOURCE sections always read false.
     */
    val isFreemiumEnabled: Boolean
        get() = info.type == ItemType.CARDGROUP && configInteractor.isCardgroupFreemiumEnabled(resParams.objectId)

    /**
     * doOnSuccess runs before map, so the banner gets the raw Cardgroup before conversion. map
     * then pairs the converted posts with it.next wrapped as NextPageInfo.Url, or null when there
     * is no further page.
     */
    fun loadCardgroup(allowCache: Boolean, pageInfo: NextPageInfo.Url?): Single<Pair<List<PostModel>, NextPageInfo.Url?>> =
        feedManager.loadCardGroup(resParams, allowCache, pageInfo)
            .doOnSuccess {
                // When freemium is off, the banner is hidden and freemiumCardGroup keeps its old
                // contents.
                if (!isFreemiumEnabled) {
                    viewState.hideFreemiumBanner()
                    return@doOnSuccess
                }

                freemiumCardGroup.clear()
                freemiumCardGroup.add(it)
                adjustFreemiumState()
            }
            .map { convert(it) to it.next?.let(NextPageInfo::Url) }


    /**
     * Uses the main router, not localRouter, and passes all of the section's identifiers to the
     * full gallery screen.
     */
    fun onDetailsClick() {
        router.navigateTo(
            FeatureScreen.GalleryDetailFeatureScreen(
            info.title,
            info.feedId,
            info.tabId,
            info.resourceId,
            info.contentTypeId,
            info.name,
            info.orderNumber
        ))
    }

    /**
     * The view must be set up before paginator.refresh starts the first load. The freemium
     * subscription is only created if freemium is enabled at this moment.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (info.type == ItemType.PROMO) viewState.hideHeader()
        viewState.showTitle(info.title)
        // The arrow is shown only for CARDGROUP and TAGS sections; PROMO sections also lose their
        // header above.
        viewState.showArrow(info.type == ItemType.CARDGROUP || info.type == ItemType.TAGS)

        paginator.refresh()
        subscribeToFreemiumSubscriptionStatusObservable()

        if (info.objectId == "view_progress_cards") {
            observe(needUpdatePersonalGallery) {
                paginator.refresh()
            }
        }
    }

    /**
     * Chooses the source by info.type. For example, a TAGS section calls loadTags, maps the
     * result, and then runs adjustFreemiumState. PROMO has no freemium step. Types not listed fall
     * back to loadCardgroup.
     */
    override fun loadItems(
        pageInfo: NextPageInfo.Url?,
        allowCache: Boolean,
    ): Single<Pair<List<PostModel>, NextPageInfo.Url?>> = when (info.type) {
        ItemType.CARDGROUP -> loadCardgroup(allowCache, pageInfo)
        ItemType.TAGS -> feedManager.loadTags(resParams, allowCache, pageInfo)
            .map { mapper.map(it, info.style, info.quantity).first to it.next?.let(NextPageInfo::Url) }
            .doAfterSuccess { adjustFreemiumState() }
        ItemType.PROMO -> feedManager.loadPromoGroup(resParams, allowCache, pageInfo)
            .map { mapper.map(it, info.style, info.quantity).first to it.next?.let(NextPageInfo::Url) }
        // Same freemium handling as loadCardgroup, but info.url is also passed to the feed source
        // call.
        ItemType.CARDFEEDSOURCE -> feedManager.getCardFeedSource(resParams, allowCache, pageInfo, info.url)
            .doOnSuccess {
                if (!isFreemiumEnabled) {
                    viewState.hideFreemiumBanner()
                    return@doOnSuccess
                }

                freemiumCardGroup.clear()
                freemiumCardGroup.add(it)
                adjustFreemiumState()
            }
            .map { convert(it) to it.next?.let(NextPageInfo::Url) }
        else -> loadCardgroup(allowCache, pageInfo)
    }

    /**
     * pos is the tapped card's position and is sent to analytics. ClickItem is sent only for
     * Cardgroup, Film, HistoryView and Video targets. Player screens open through localRouter, and
     * all other screens through router.
     */
    fun onItemTargetSelected(target: GalleryItemTarget, pos: Int) {
        when (target) {
        is GalleryItemTarget.Feeds -> {
            router.navigateTo(FeatureScreen.GalleryInnerFeatureScreen(target.id))
        }
        is GalleryItemTarget.Cardgroup -> {
            ClickItem(info.feedId, info.tabId, info.resourceId, info.contentTypeId, info.objectId, info.name,info.orderNumber.toString(), target.id,pos.toString(),screen,target.id).send()
            router.navigateTo(FeatureScreen.GalleryDetailCardgroupFeatureScreen(target.id, target.title))
        }
        is GalleryItemTarget.Tags -> {
            router.navigateTo(FeatureScreen.GalleryDetailTagsFeatureScreen(target.id, target.title))
        }
        is GalleryItemTarget.Channel -> {
            // The screen is created but not navigated to.
            FeatureScreen.TvDetailFeatureScreen(target.id, target.title)
        }
        is GalleryItemTarget.Film -> {
            ClickItem(info.feedId, info.tabId, info.resourceId, info.contentTypeId, info.objectId, info.name,
                info.orderNumber.toString(), target.id,pos.toString(),screen,target.id).send()
            router.navigateTo(FeatureScreen.FilmDetailFeatureScreen(target.id, target.title))
        }

        is GalleryItemTarget.HistoryView -> {
            // A trackId of exactly 0 takes the lookup path: the media file is fetched first, and
            // its vodId becomes the track. Any other value goes straight to UmaTrack below.
            if (target.video?.trackId == 0) {
                // An empty id is used when video is null.
                val disposable = videoMediaInteractor.getMediaFile(target.video?.id ?: "").subscribe(
                    {media ->
                        val trackId = media.vodId.toString()
                        val historyViewParams = PlaybackPrepareParams.History(
                            umaId =target.video?.id.orEmpty(),
                            vodId = trackId,
                            timeMs = target.position.toLong().secondsToMilliseconds(),
                            title = target.video?.title.orEmpty(),
                            imageUrl = target.video?.pictureUrl.orEmpty(),
                            type = PlaybackVideoType.ContinueViewAndHistory,
                            ageRestriction = if (target.video?.isAdult == true) 18 else 0,
                        )

                        historyViewParams.fromVideo = true

                        ClickItem(
                            showcaseId = info.feedId,
                            showcasetabId = info.tabId,
                            showcasepartId = info.resourceId,
                            contentTypeId = info.contentTypeId,
                            objectId = info.objectId,
                            objectNameId = info.name,
                            objectOrderNumber = info.orderNumber.toString(),
                            num = target.id,
                            cardOrderNumber = pos,
                            screen = screen,
                            requestId = target.id,
                            contentId = target.video?.id?.toString()
                        ).send()

                        localRouter.navigateTo(
                            FeatureScreen.PlayerFeatureScreen(
                                target.id,
                                target.type,
                                historyViewParams
                            )
                        )
                    }, RxJavaPlugins::onError
                )
                // The disposable is given to bind, so the pending lookup is tracked with the
                // presenter's other subscriptions.
                bind(disposable)
            } else {
                // The track id is already known, so there is no lookup. Unlike the History path, a
                // null imageUrl is passed through as is.
                val history = PlaybackPrepareParams.UmaTrack(
                    trackId = target.video?.trackId.toString(),
                    umaId =target.video?.id.orEmpty(),
                    timeMs = target.position.toLong().secondsToMilliseconds(),
                    title = target.video?.title.orEmpty(),
                    imageUrl = target.video?.pictureUrl,
                    type = PlaybackVideoType.ContinueViewAndHistory,
                    ageRestriction = if (target.video?.isAdult == true) 18 else 0,
                )

                history.fromVideo = true

                ClickItem(
                    showcaseId = info.feedId,
                    showcasetabId = info.tabId,
                    showcasepartId = info.resourceId,
                    contentTypeId = info.contentTypeId,
                    objectId = info.objectId,
                    objectNameId = info.name,
                    objectOrderNumber = info.orderNumber.toString(),
                    num = target.id,
                    cardOrderNumber = pos,
                    screen = screen,
                    requestId = target.id,
                    contentId =target.video?.id?.toString()
                ).send()

                localRouter.navigateTo(
                    FeatureScreen.PlayerFeatureScreen(
                        target.id,
                        target.type,
                        history
                    )
                )
            }
        }

        // A target of None does nothing: no analytics and no navigation.
        GalleryItemTarget.None -> {}

        is GalleryItemTarget.Video -> {

            ClickItem(info.feedId, info.tabId, info.resourceId, info.contentTypeId, info.objectId, info.name,
                info.orderNumber.toString(), target.id,pos.toString(),screen, target.id).send()

            // Plain video taps use PlaybackVideoType.Unknown, and a null title becomes an empty
            // string.
            val params = PlaybackPrepareParams.Uma(
                umaId = target.id,
                title = target.title ?: "",
                imageUrl = target.imageUrl,
                type = PlaybackVideoType.Unknown,
                ageRestriction = target.ageRestriction,
            )
            params.fromVideo = true
            localRouter.navigateTo(
                FeatureScreen.PlayerFeatureScreen(
                    target.id,
                    target.type,
                    params
                )
            )
        }
        }
    }

    /**
     * The check happens only once, at call time. Each emission reruns adjustFreemiumState, which
     * reads haveFreemiumSubscription again, and errors are swallowed by the empty handler.
     */
    fun subscribeToFreemiumSubscriptionStatusObservable() {
        if (!isFreemiumEnabled) return

        val disposable = freemiumInteractor.freemiumSubscriptionStatusObservable
            .subscribe(
                {
                    adjustFreemiumState()
                },
                {

                }
            )

        bind(disposable)
    }

    /**
     * The enabled check is repeated here because this method is called from both the loaders and
     * the subscription. The banner receives the current subscription flag and the shared
     * freemiumCardGroup.
     */
    private fun adjustFreemiumState() {
        if (!isFreemiumEnabled) {
            viewState.hideFreemiumBanner()
            return
        }

        viewState.showFreemiumBanner(freemiumInteractor.haveFreemiumSubscription, freemiumCardGroup)
    }

    /**
     * isFreemiumEnabled is passed to the mapper; of the returned pair, only the post list is used.
     */
    private fun convert(cardgroup: Cardgroup): List<PostModel> {
        return mapper.map(config, cardgroup, info.style, info.quantity, isFreemiumEnabled).first
    }

    /**
     * Null or blank input gives "UNKNOWN". For example, "  " becomes "UNKNOWN" while "home" is
     * kept. The elvis fallback only satisfies the type, because null is already caught by the
     * first branch.
     */
    fun updateScreen(newScreen: String?){
        when {
            newScreen?.isBlank() ?: true -> screen = "UNKNOWN"
            else -> screen = newScreen ?: ""
        }}

    fun urlMapper(url: String): String {
        // The replaced string is not used; the url is returned unchanged.
        if (url.contains("https://videoservice.example")) {
            url.replace("videoservice.example", "preprod.videoservice.example")
        }
        return url
    }

}
