/*
 * Drives a paged list for one tab resource and handles taps on its items. When the view first
 * attaches, update works out the resource's ItemType, either from the launch parameters or from
 * the feed manager's cached resource. It stores the result in itemParams and then refreshes the
 * paginator. The paginator calls loadItems, which picks the matching FeedManager request and
 * passes the result through TabResourceMapper. Taps are routed by the ItemExtra type: card groups
 * log an analytics click and open film details, and tags open the player.
 */
package gpm.tnt_premier.featureTabResourceContent.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.feature.analytics.ClickItem
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.ProcessState
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureTabResourceContent.mappers.TabResourceMapper
import gpm.tnt_premier.featureTabResourceContent.models.ItemExtra
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.navigation.models.tabResource.ItemType
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo.Url
import gpm.tnt_premier.params.ResourceParam
import gpm.premier.component.ui.resources.ResourceManager

import io.reactivex.Single

import javax.inject.Inject

@InjectViewState
class TabResourcePresenter @Inject constructor(
    @LocalRouter
    private val localRouter: RouterWrapper,
    private val initData: TabResourceParams,
    private val mapper: TabResourceMapper,
    router: RouterWrapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler,
    private val feedManager: FeedManager
) : PagingPresenter<SectionItem, Url?, TabResourceView>(resourceManager, errorHandler, router) {

    companion object {
        object DialogTags {
            const val PLAYBACK = "playback"
        }
    }

    /**
     * Stays null until update resolves the resource; loadItems and onRefresh both branch on it.
     */
    private var itemParams: ItemParams? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        update()
    }

    /**
     * Items without an ItemExtra, and types other than CARDGROUP and TAGS, are ignored.
     */
    fun onItemSelected(item: SectionItem, pos: Int) {
        val extra = item.extras
        if (extra is ItemExtra) {
            when (extra.type) {
                ItemType.CARDGROUP -> {
                    // The click event is sent even when objectId is null; in that case the literal
                    // string "null" fills the last argument.
                    ClickItem(
                        initData.feedId,
                        initData.tabId,
                        initData.resourceId,
                        initData.contentTypeId,
                        extra.objectId,
                        initData.name,
                        initData.orderNumber.toString(),
                        extra.objectId,
                        pos.toString(),
                        "all_video",
                        extra.objectId ?: "null",
                        filters = initData.filters
                    ).send()
                    // Film details open through the main router, while the player below opens
                    // through the local router.
                    extra.objectId?.let { router.navigateTo(FeatureScreen.FilmDetailFeatureScreen(it, item.title)) }
                }
                ItemType.TAGS -> {
                    extra.objectId?.let {
                        localRouter.navigateTo(FeatureScreen.PlayerFeatureScreen(
                        id = item.id,
                        type = extra.type.name,
                        params = PlaybackPrepareParams.Uma(
                            umaId = it,
                            title = item.title,
                            imageUrl = item.imageUrl,
                            type = PlaybackVideoType.Unknown,
                            ageRestriction = extra.ageRestriction
                        )))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * If the first resource lookup failed, itemParams is still null and paging has nothing to
     * load, so a refresh retries the lookup instead.
     */
    override fun onRefresh() {
        when {
            itemParams == null -> update()
            else -> super.onRefresh()
        }
    }

    fun update() {
        // A known resourceIdType skips the cache lookup and builds the params from the resource id
        // alone.
        initData.resourceIdType?.let {
            itemParams = ItemParams(it, ResourceParam(initData.resourceId))
            paginator.refresh()
        } ?: run {
            viewController.onEmptyState(ProcessState.Loading)
            // The callback gets either a resource or an error. The loading state is cleared to
            // None only on success, and the paginator refresh waits until itemParams is set.
            feedManager.getCachedResourcesItem(initData.feedId, initData.tabId, initData.resourceId) { resource, error ->
                resource?.let {
                    viewController.onEmptyState(ProcessState.None)
                    itemParams = ItemParams(resource)
                    paginator.refresh()
                } ?: viewController.onEmptyState(ProcessState.Error(error!!))
            }
        }
    }

    /**
     * When itemParams?.type matches one of the listed types, itemParams is non-null, so the !!
     * calls hold. With no params, the promo request goes out with a null resource. The untyped
     * mapper.map then converts whichever group came back.
     */
    override fun loadItems(nextPageInfo: Url?, allowCache: Boolean): Single<Pair<List<SectionItem>, Url?>> =
        when (itemParams?.type) {
            ItemType.CARDGROUP -> feedManager.loadCardGroup(itemParams!!.resourceParam, allowCache, nextPageInfo)
            ItemType.TAGS -> feedManager.loadTags(itemParams!!.resourceParam, allowCache, nextPageInfo)
            ItemType.PROMO -> feedManager.loadPromoGroup( itemParams?.resourceParam, allowCache, nextPageInfo)
            // Card feed sources are fetched with the card-group request.
            ItemType.CARDFEEDSOURCE -> feedManager.loadCardGroup(itemParams!!.resourceParam, allowCache, nextPageInfo)
            else -> feedManager.loadPromoGroup( null, allowCache, nextPageInfo)
        }.map { mapper.map(it) }

    private class ItemParams (val type: ItemType, val resourceParam: ResourceParam) {
        /**
         * Maps the resource's content type model string to an ItemType; any other value, null
         * included, throws RuntimeException.
         */
        constructor(resource: ResourcesItem) : this(
            type = when(resource.contentType?.model) {
                "cardgroup" -> ItemType.CARDGROUP
                "tag" -> ItemType.TAGS
                "cardfeedsource" -> ItemType.CARDFEEDSOURCE
                "promogroup" -> ItemType.PROMO
                else -> throw RuntimeException("Unknown resource content type")
            },
            resourceParam = ResourceParam(resource)
        )
    }
}
