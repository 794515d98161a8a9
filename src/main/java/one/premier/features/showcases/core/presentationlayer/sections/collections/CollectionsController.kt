/*
 * Loads a collections row for a showcase section and forwards the row's scroll, focus,
 * pending-focus and selection changes to the shared ShowcasesStore as CollectionsSectionAction
 * values. loadSection asks FeedProvider for data and passes the raw data and error to
 * dispatchLoadedSection. It then reports graceful-degradation errors to business metrics, builds
 * showcase items from a Cardgroup and dispatches them as Success. The callback does this work
 * directly, without switching to another coroutine scope.
 */
package one.premier.features.showcases.core.presentationlayer.sections.collections

import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.exceptionOrNull
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.base.flux.Dispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.actions.CollectionsSectionAction
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

import org.koin.java.KoinJavaComponent

class CollectionsController(
    override val store: ShowcasesStore,
) : RowSectionController {
    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    /**
     * Actions from this class reach the store through this Dispatcher, to which the store is added
     * on creation.
     */
    override val dispatcher = Dispatcher().apply { add(store) }
    private val businessMetrics: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    override val currentValue: ShowcasesState get() = store.state().value

    /**
     * With force false, a section already holding Success items returns before any provider call.
     * sendCacheFalseParam is passed to the provider unchanged.
     */
    override fun loadSection(
        section: GallerySectionInfo,
        force: Boolean,
        sendCacheFalseParam: Boolean,
    ) {
        if (!force) {
            // Already loaded sections are only reloaded when forced
            val state = currentValue.sections[section] as? CollectionsSectionState
            val categoryState = state?.sectionItemsState?.value
            if (categoryState is Success) {
                return
            }
        }

        // The callback first hands the raw data and error to dispatchLoadedSection, so that call
        // sees every result, failures included. Only a Cardgroup goes on to item building; any
        // other data ends the callback after the metric check.
        feedProvider.loadSectionData(
            force = force,
            section = section,
            sendCacheFalseParam = sendCacheFalseParam,
            callback = { state ->
                val error = state.exceptionOrNull()
                dispatchLoadedSection(section, state.getOrNull(), error)
                // The metric is sent after the section is dispatched.
                if (error != null && error.isGracefulDegradationCandidate()) {
                    // The message joins the fixed prefix with the section title, so each warning
                    // names the row that failed to load.
                    businessMetrics.sendBusinessMetrics(
                        GracefulDegradationWarningBusinessMetricsParams.buildMessage(error, "Ошибка загрузки полки " + section.title)
                    )
                }
                val cardgroup = state.getOrNull() as? Cardgroup ?: return@loadSectionData
                // Items without an API id get a fresh random key on every load. The "watch all"
                // button comes after the cards, only when hasNext is exactly true.
                val items = cardgroup.list
                    .map { ShowcaseItem.ShowcaseCollectionsItem(it, it.objectApi?.id ?: UUID.randomUUID()) }
                    .toMutableList<ShowcaseItem<ResultsItemCardgroup>>()
                if (cardgroup.hasNext == true) {
                    // A Cardgroup of five cards with hasNext true gives six items, the last a
                    // button that carries the section and the cardgroup's collectionSlug. The list
                    // is then dispatched as Success even when it is empty.
                    items.add(ShowcaseItem.ShowcaseWatchAllCollectionsButtonItem(section, cardgroup.collectionSlug))
                }
                dispatcher.handle(
                    CollectionsSectionAction.UpdateSectionItems(
                        sectionInfo = section,
                        sectionItemsState = Success(items.toImmutableList()),
                    ),
                )
            },
        )
    }

    /**
     * Only forwards the first visible index and offset; this controller keeps no scroll state
     * itself.
     */
    override fun saveScrollState(
        section: GallerySectionInfo,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) {
        dispatcher.handle(
            CollectionsSectionAction.SaveScrollState(
                sectionInfo = section,
                firstVisibleItemIndex = firstVisibleItemIndex,
                firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
            ),
        )
    }

    /**
     * Forwards the focused item index, null included, to the store.
     */
    override fun updateFocusSection(
        section: GallerySectionInfo,
        item: Int?,
    ) {
        dispatcher.handle(
            CollectionsSectionAction.UpdateSectionItemFocus(
                sectionInfo = section,
                focusedItem = item,
            ),
        )
    }

    /**
     * Forwards the section's pending-focus flag to the store.
     */
    override fun updateFocusedOnPending(
        section: GallerySectionInfo,
        isFocused: Boolean,
    ) {
        dispatcher.handle(
            CollectionsSectionAction.UpdateSectionFocusedOnPending(
                sectionInfo = section,
                isFocusedOnPending = isFocused,
            ),
        )
    }

    /**
     * Forwards the selected item index, which may be null, to the store.
     */
    override fun updateSelectSection(
        section: GallerySectionInfo,
        item: Int?,
    ) {
        dispatcher.handle(
            CollectionsSectionAction.UpdateSectionItemSelection(
                sectionInfo = section,
                selectedItem = item,
            ),
        )
    }
}
