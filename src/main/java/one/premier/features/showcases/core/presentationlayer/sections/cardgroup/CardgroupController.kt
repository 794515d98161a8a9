package one.premier.features.showcases.core.presentationlayer.sections.cardgroup

import gpm.premier.component.presentationlayer.Error
import gpm.premier.component.presentationlayer.Exit
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.FeedSectionResource
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.base.flux.Dispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.actions.CardgroupSectionAction
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

import org.koin.java.KoinJavaComponent

/**
 * Drives a cardgroup row. It loads the feed data and passes scroll, focus and selection changes to
 * the store as CardgroupSectionAction.
 */
class CardgroupController(
    override val store: ShowcasesStore,
) : RowSectionController {

    override val currentValue: ShowcasesState
        get() = store.state().value

    /**
     * This is resolved lazily from the global Koin container on first access, so a missing binding
     * fails on the first load and not at construction.
     */
    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()

    /**
     * Every action goes only to this controller's store.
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
        // Loads unless the stored state already holds Success. A missing section, or one held as
        // another state type, gives null here, which is not Success, so it loads. force always
        // loads.
        if (force || (currentValue.sections[section] as? CardgroupSectionState)?.sectionItemsState?.value !is Success) {
            feedProvider.loadSectionData(
                isManualReload = force,
                sectionInfo = section,
                cacheIsActual = sendCacheFalseParam,
            ) { result ->
                when (result) {
                    is Success -> {
                        // The cast checks only the FeedSectionResource class, not its element
                        // type. Any other payload is dispatched as null data.
                        dispatcher.handle(
                            CardgroupSectionAction.LoadSectionSucceeded(
                                section = section,
                                data = result.data.data as? FeedSectionResource<ResultsItemCardgroup>
                            )
                        )
                    }

                    is Error -> {
                        // An Exit result dispatches nothing, so the section keeps its previous
                        // state.
                        dispatcher.handle(CardgroupSectionAction.LoadSectionFailed(section = section))
                    }

                    is Exit -> {}
                }

            }
        }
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
