/*
 * Loads a channel row for a showcase section and sends the row's changes to the shared
 * ShowcasesStore as ChannelSectionAction values. loadSection asks FeedProvider for data, maps a
 * ChannelsBlock into showcase items on an IO coroutine, and dispatches the result. The other
 * methods only forward scroll, focus, pending-focus and selection changes. Every action goes
 * through one Dispatcher bound to the store.
 */
package one.premier.features.showcases.core.presentationlayer.sections.channel

import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.premier.component.presentationlayer.map
import kotlinx.collections.immutable.persistentListOf
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelsBlock
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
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

class ChannelController(
    override val store: ShowcasesStore,
) : RowSectionController {

    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()
    /**
     * Callback work runs on this IO scope because toChannelItems is a suspend function.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * The store is added to a new Dispatcher here, and every action this class emits goes through
     * handle on it.
     */
    override val dispatcher = Dispatcher().apply { add(store) }
    private val businessMetrics: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Read fresh on each access, so the skip check in loadSection sees the store's latest
     * sections.
     */
    override val currentValue: ShowcasesState get() = store.state().value

    /**
     * With force false, a section whose items are already Success returns at once without a
     * provider call. A missing section, a section of another type or any non-Success state goes on
     * to load.
     */
    override fun loadSection(section: GallerySectionInfo, force: Boolean, loadWithNoCache: Boolean) {
        if (!force) {
            // Already loaded sections are only reloaded when forced
            val state = currentValue.sections[section] as? ChannelSectionState
            val categoryState = state?.sectionItemsState?.value
            if (categoryState is Success) {
                return
            }
        }

        feedProvider.loadSectionData(
            force = force,
            section = section,
            callback = { state ->
                coroutineScope.launch {
                    // Only a successful result carries items; any other state is dispatched as it
                    // is.
                    val items = (state.getOrNull() as? ChannelsBlock)?.let { toChannelItems(section, it) }
                    // If the data is not a ChannelsBlock, items is null and the mapped state
                    // carries an empty list instead.
                    dispatcher.handle(
                        ChannelSectionAction.UpdateSectionItems(
                            sectionInfo = section,
                            sectionItemsState = state.map { items ?: persistentListOf() },
                        ),
                    )
                }
            },
        )
    }

    /**
     * A channel without an id gets a new random key on each load. The watch-all button comes last,
     * and only when the block reports more channels.
     */
    private suspend fun toChannelItems(section: GallerySectionInfo, block: ChannelsBlock): ImmutableList<ShowcaseItem<Channel>> {
        val items = mutableListOf<ShowcaseItem<Channel>>()
        // A null list gives no channel items, so with hasNext true the result is just the button.
        block.list.orEmpty().forEach {
            // The first argument is the negation of hasSubscription, so it is true for channels
            // that subscriptionStore reports no subscription for.
            items.add(ShowcaseItem.ShowcaseChannelItem(!subscriptionStore.hasSubscription(it), it, it.id ?: UUID.randomUUID()))
        }
        if (block.hasNext()) {
            items.add(ShowcaseItem.ShowcaseWatchAllChannelButtonItem(section))
        }
        // For a block of three channels with hasNext true, this returns four items with the button
        // last.
        return items.toImmutableList()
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
            ChannelSectionAction.SaveScrollState(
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
            ChannelSectionAction.UpdateSectionItemFocus(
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
            ChannelSectionAction.UpdateSectionFocusedOnPending(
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
            ChannelSectionAction.UpdateSectionItemSelection(
                sectionInfo = section,
                selectedItem = item,
            ),
        )
    }
}
