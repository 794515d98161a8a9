/*
 * Loads and updates one sport broadcast row in the showcase. It fetches the row's games through
 * the feed provider, converts them into showcase items and sends the result to the showcase store
 * as an action. The other calls turn scroll, focus, selection and pending-focus events into
 * actions as well. Every action goes through a dispatcher on which the store given to the
 * constructor is registered, so these changes reach the state that `currentValue` reads.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast

import androidx.compose.ui.util.fastJoinToString
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportBanners
import kotlinx.coroutines.launch
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.actions.SportBroadcastAction
import one.premier.features.showcases.core.presentationlayer.converters.SportBannerGameListToShowcaseSportBroadcastItemConverter
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

class SportBroadcastController(
    private val scope: CoroutineScope,

    store: AbstractStore<ShowcasesState>,
) : RowSectionController {

    override val store: AbstractStore<ShowcasesState>

    override val dispatcher: Dispatcher

    override val currentValue: ShowcasesState
        get() = store.state().value

    /**
     * Both dependencies come from the global Koin container by lazy delegation, so each is looked
     * up on first use rather than at construction.
     */
    private val feedProvider by KoinJavaComponent.getKoin().inject<FeedProvider>()
    private val sportBannerGameListConverter by KoinJavaComponent.getKoin().inject<SportBannerGameListToShowcaseSportBroadcastItemConverter>()

    init {
        this.store = store

        // Each controller gets its own dispatcher, and the constructor's store is registered on
        // it; without `add(store)`, `dispatcher.handle` would not reach this row's state.
        dispatcher = Dispatcher().apply {
            add(store)
        }
    }

    // Builds a key from each item's key, position and broadcast id
    private fun calculateItemsOrderKey(items: List<ShowcaseItem<SportBroadcastState>>): String {
        // The key changes whenever an item's key, its position or its broadcast id changes. For
        // example, keys "a" and "b" with ids 7 and null give "a07" and "b1", joined with the
        // default ", " separator into "a07, b1".
        return items.mapIndexed { index, item ->
            "${item.key}$index${item.item?.id?.toString() ?: ""}"
        }.fastJoinToString()
    }

    override fun loadSection(
        section: GallerySectionInfo,
        force: Boolean,
        sendCacheFalseParam: Boolean
    ) {
        // A missing entry, or an entry of another state type, makes the safe cast give null, so
        // `isSuccess` is false and loading goes ahead.
        val sectionState = currentValue.sections[section]
        val isSuccess = (sectionState as? SportBroadcastSectionState)
            ?.sectionItemsState?.value is Success

        // A row that has already loaded is not fetched again unless `force` is set.
        if (!force && isSuccess) {
            return
        }

        feedProvider.loadSectionData(
            force = force,
            section = section,
            sendCacheFalseParam = sendCacheFalseParam,
            callback = { state ->
                // Only a successful load updates the row.
                val games = (state.getOrNull() as? SportBanners)?.list ?: return@loadSectionData
                scope.launch {
                    // Conversion runs inside a coroutine on the controller's scope, and the update
                    // is dispatched only after it completes.
                    val convertedItems = sportBannerGameListConverter.convert(games)

                    // The order key is computed from the same converted list, so it always matches
                    // the items sent with it.
                    dispatcher.handle(
                        SportBroadcastAction.UpdateSectionItems(
                            sectionInfo = section,
                            sectionItemsState = Success(convertedItems),
                            itemsOrderKey = calculateItemsOrderKey(convertedItems),
                        )
                    )
                }
            }
        )
    }

    /**
     * Stores the first visible index and its pixel offset for this section in the store.
     */
    override fun saveScrollState(
        section: GallerySectionInfo,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int
    ) {
        dispatcher.handle(
            SportBroadcastAction.SaveScrollState(
                sectionInfo = section,
                firstVisibleItemIndex = firstVisibleItemIndex,
                firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
            )
        )
    }

    /**
     * A null item is passed through unchanged in the focus action.
     */
    override fun updateFocusSection(
        section: GallerySectionInfo,
        item: Int?,
    ) {
        dispatcher.handle(
            SportBroadcastAction.UpdateSectionItemFocus(
                sectionInfo = section,
                focusedItem = item,
            )
        )
    }

    /**
     * A null item is passed through unchanged in the selection action.
     */
    override fun updateSelectSection(section: GallerySectionInfo, item: Int?) {
        dispatcher.handle(
            SportBroadcastAction.UpdateSectionItemSelection(
                sectionInfo = section,
                selectedItem = item,
            )
        )
    }

    /**
     * Records whether focus is on the row's pending placeholder.
     */
    override fun updateFocusedOnPending(section: GallerySectionInfo, isFocused: Boolean) {
        dispatcher.handle(
            SportBroadcastAction.UpdateSectionFocusedOnPending(
                sectionInfo = section,
                isFocusedOnPending = isFocused,
            )
        )
    }
}
