package one.premier.features.showcases.core.presentationlayer.sections.channel

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import one.premier.base.flux.Dispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.actions.ChannelSectionAction
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

import org.koin.java.KoinJavaComponent

/**
 * Drives a channel row: loads its items through FeedProvider and turns scroll, focus and selection
 * events into ChannelSectionAction updates on the store.
 */
class ChannelController(
    override val store: ShowcasesStore,
) : RowSectionController {

    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()
    /**
     * Load callbacks are re-posted onto this IO-backed scope, so store updates from a load do not
     * run on the thread the provider calls back on.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Each controller owns its own dispatcher, which feeds only the store it was built with.
     */
    override val dispatcher = Dispatcher().apply { add(store) }
    private val businessMetrics: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Read from the store on every access, so checks see the latest state rather than a snapshot
     * taken at construction.
     */
    override val currentValue: ShowcasesState get() = store.state().value

    override fun loadSection(section: GallerySectionInfo, force: Boolean, loadWithNoCache: Boolean) {
        // A section that is missing from the map, is of another state type, or is in any state
        // other than Success is requested again.
        if (!force) {
            // Already loaded sections are only reloaded when forced
            val state = currentValue.sections[section] as? ChannelSectionState
            val categoryState = state?.sectionItemsState?.value
            if (categoryState is Success) {
                return
            }
        }

        feedProvider.loadSectionData(
            forceLoad = force,
            info = section,
            callback = { sectionInfo, _, state, data ->
                coroutineScope.launch {
                    // Only a successful result passes items and a title; any other state is
                    // dispatched on its own.
                    when (state) {
                        is Success -> {
                            dispatcher.handle(
                                ChannelSectionAction.UpdateSectionItems(
                                    section = section,
                                    sectionItemsState = state,
                                    data = data,
                                    sectionTitle = sectionInfo?.title,
                                ),
                            )
                        }

                        else -> {
                            dispatcher.handle(
                                ChannelSectionAction.UpdateSectionItems(
                                    section = section,
                                    sectionItemsState = state,
                                ),
                            )
                        }
                    }
                }
            },
        )
    }

    override fun saveScrollState(
        section: GallerySectionInfo,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) {
        dispatcher.handle(
            ChannelSectionAction.SaveScrollState(
                sectionInfo = section,
                firstVisibleItemIndex = firstVisibleItemIndex,
                firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
            ),
        )
    }

    override fun updateFocusSection(
        section: GallerySectionInfo,
        item: Int?,
    ) {
        dispatcher.handle(
            ChannelSectionAction.UpdateSectionItemFocus(
                sectionInfo = section,
                focusedItem = item,
            ),
        )
    }

    override fun updateFocusedOnPending(
        section: GallerySectionInfo,
        isFocused: Boolean,
    ) {
        dispatcher.handle(
            ChannelSectionAction.UpdateSectionFocusedOnPending(
                sectionInfo = section,
                isFocusedOnPending = isFocused,
            ),
        )
    }

    override fun updateSelectSection(
        section: GallerySectionInfo,
        item: Int?,
    ) {
        dispatcher.handle(
            ChannelSectionAction.UpdateSectionItemSelection(
                sectionInfo = section,
                selectedItem = item,
            ),
        )
    }
}
