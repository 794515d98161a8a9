/*
 * Loads the items of a cardgroup row through the feed provider and turns the result into actions
 * for the showcases store. loadSection asks the provider for data unless the section already holds
 * a Success. A success goes through dispatchLoadedSection and then handleLoadSuccess, which builds
 * the card list, the optional watch-all button, the order key and the title. The other methods
 * each forward a scroll, focus or selection change as one CardgroupSectionAction. All actions pass
 * through one Dispatcher that holds the store, so the reducers see them in the order they are
 * handled.
 */
package one.premier.features.showcases.core.presentationlayer.sections.cardgroup

import androidx.compose.ui.util.fastJoinToString
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.base.flux.Dispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.actions.CardgroupSectionAction
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

import org.koin.java.KoinJavaComponent

class CardgroupController(
    override val store: ShowcasesStore,
) : RowSectionController {

    /**
     * Read from the store on each access, so the check in loadSection sees the latest state and
     * not a snapshot.
     */
    override val currentValue: ShowcasesState
        get() = store.state().value

    /**
     * Both this and businessMetrics are resolved lazily from the global Koin container on first
     * use, so they must be registered before the first load or failure.
     */
    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()

    /**
     * The store is added to the dispatcher here, which is how every action handled by this
     * controller reaches it.
     */
    override val dispatcher = Dispatcher().apply {
        add(store)
    }

    private val businessMetrics: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    override fun loadSection(
        section: GallerySectionInfo,
        force: Boolean,
        sendCacheFalseParam: Boolean,
    ) {
        // A missing section, a section held in another state type, or items that are Pending or
        // Fail all make the as? chain give a non-Success value, so they load. Only a Success skips
        // the request, and only while force is false.
        if (force || (currentValue.sections[section] as? CardgroupSectionState)?.sectionItemsState?.value !is Success) {
            feedProvider.loadSectionData(
                force = force,
                section = section,
                sendCacheFalseParam = sendCacheFalseParam,
            ) { result ->
                when (result) {
                    is Success -> {
                        // Any payload other than a Cardgroup adds no items.
                        dispatchLoadedSection(section, result.result, null)
                        handleLoadSuccess(section, result.result)
                    }

                    is Fail -> {
                        // A Pending result dispatches nothing, so the section keeps its previous
                        // state. A failure removes the section.
                        val error = result.error
                        // The metric is sent only for a non-null error that qualifies for graceful
                        // degradation, and it goes out before the failure is dispatched.
                        if (error != null && error.isGracefulDegradationCandidate()) {
                            businessMetrics.sendBusinessMetrics(
                                GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                                    error,
                                    "Ошибка получения данных для ${section.title}"
                                )
                            )
                        }
                        dispatchLoadedSection(section, null, error)
                    }

                    is Pending -> {}
                }

            }
        }
    }

    private fun handleLoadSuccess(info: GallerySectionInfo, section: GallerySection) {
        // Non-Cardgroup payloads return here, so no items, order key or title are dispatched for
        // them.
        val cardgroup = section as? Cardgroup ?: return
        // An item without an id gets a fresh random UUID as its key.
        val dataResult = cardgroup.list
            .map { item ->
                ShowcaseItem.ShowcaseCardItem(item.objectApi?.id ?: UUID.randomUUID(), item)
            }
            .toMutableList<ShowcaseItem<ResultsItemCardgroup>>()
        // External sections prefer the collection name, falling back to the section title.
        val title = if (info.isExternalName) {
            cardgroup.collectionName.takeUnless { it.isNullOrEmpty() } ?: info.title
        } else {
            info.title
        }
        // The watch-all button is added only when hasNext is exactly true.
        if (cardgroup.hasNext == true) {
            // The button carries the section info with the resolved title, so it shows the same
            // name as the row header.
            dataResult += ShowcaseItem.ShowcaseWatchAllButtonItem(info.copy(title = title), cardgroup.collectionSlug)
        }
        // The order key pairs each item's key with its position, for example keys a and b give
        // a,0;b,1. Moving items changes the key even when the set of keys stays the same.
        dispatcher.handle(
            CardgroupSectionAction.UpdateSectionItems(
                info,
                Success(dataResult.toImmutableList()),
                dataResult.mapIndexed { index, item -> "${item.key},$index" }.fastJoinToString(";"),
            )
        )
        // The title is dispatched after the items. CardgroupReducer writes it into the section's
        // title state.
        dispatcher.handle(CardgroupSectionAction.UpdateTitle(info, title))
    }

    override fun saveScrollState(
        section: GallerySectionInfo,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) {
        dispatcher.handle(
            CardgroupSectionAction.SaveScrollState(
                sectionInfo = section,
                firstVisibleItemIndex = firstVisibleItemIndex,
                firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
            )
        )
    }

    override fun updateFocusSection(
        section: GallerySectionInfo,
        item: Int?,
    ) {
        dispatcher.handle(
            CardgroupSectionAction.UpdateSectionItemFocus(
                sectionInfo = section,
                focusedItem = item
            )
        )
    }

    override fun updateFocusedOnPending(
        section: GallerySectionInfo,
        isFocused: Boolean,
    ) {
        dispatcher.handle(
            CardgroupSectionAction.UpdateSectionFocusedOnPending(
                sectionInfo = section,
                isFocusedOnPending = isFocused
            )
        )
    }

    override fun updateSelectSection(
        section: GallerySectionInfo,
        item: Int?,
    ) {
        dispatcher.handle(
            CardgroupSectionAction.UpdateSectionItemSelection(
                sectionInfo = section,
                selectedItem = item
            )
        )
    }
}
