/*
 * Loads a catch-ups row through the injected feed provider and converts the returned program list
 * into showcase items on the given coroutine scope. loadSection skips the request when the section
 * already holds a Success and force is false. A successful response is converted and dispatched
 * with an order key, and any other result is dispatched as Fail. The remaining methods forward
 * scroll, focus and selection changes as CatchUpsAction instances through a dispatcher that holds
 * the store.
 */
package one.premier.features.showcases.core.presentationlayer.sections.catchups

import androidx.compose.ui.util.fastJoinToString

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.exceptionOrNull
import gpm.tnt_premier.objects.channels.CatchUpsResponse
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.CatchUpsItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.actions.CatchUpsAction
import one.premier.features.showcases.core.presentationlayer.converters.TvProgramListToShowcaseCatchUpsListConverter
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

class CatchUpsController(
    private val scope: CoroutineScope,
    override val store: AbstractStore<ShowcasesState>,
    private val feedProvider: FeedProvider,
    private val tvProgramListConverter: TvProgramListToShowcaseCatchUpsListConverter,
) : RowSectionController {
    /**
     * Read from the store on each access, so the load guard always sees the current section state.
     */
    override val currentValue: ShowcasesState
        get() = store.state().value

    override val dispatcher = Dispatcher().apply {
        add(store)
    }

    // Builds a key from each item's key, position and id
    private fun calculateItemsOrderKey(items: List<ShowcaseItem<CatchUpsItem>>): String =
        items.mapIndexed { index, item ->
            "${item.key}$index${item.item?.id?.toString() ?: ""}"
        }.fastJoinToString()

    override fun loadSection(
        section: GallerySectionInfo,
        force: Boolean,
        sendCacheFalseParam: Boolean,
    ) {
        // This is the same guard as the cardgroup row: a missing state, another state type or a
        // non-Success items value triggers a load.
        if (force || (currentValue.sections[section] as? CatchUpsSectionState)?.sectionItemsState?.value !is Success) {
            // sendCacheFalseParam is passed on to the provider.
            feedProvider.loadSectionData(
                force = force,
                section = section,
                sendCacheFalseParam = sendCacheFalseParam,
            ) {
                if (it is Success) {
                    // The conversion runs asynchronously in scope. If the scope is cancelled
                    // first, neither success nor failure is dispatched.
                    scope.launch {
                        // The payload is cast to CatchUpsResponse, so this branch expects the
                        // provider to return that type for catch-ups sections.
                        val items = tvProgramListConverter.convert((it.result as CatchUpsResponse).list).toImmutableList()
                        // Within an item, the order key joins key, index and id with no separator,
                        // and items are joined with the default separator. For example, key k,
                        // index 0 and id 7 give k07, and a null id adds nothing.
                        dispatcher.handle(
                            CatchUpsAction.UpdateSectionItems(
                                section,
                                Success(items),
                                calculateItemsOrderKey(items),
                            ),
                        )
                    }
                } else {
                    // Every result that is not Success is reported as failure.
                    dispatcher.handle(CatchUpsAction.UpdateSectionItems(section, Fail(it.exceptionOrNull()), null))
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
            CatchUpsAction.SaveScrollState(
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
            CatchUpsAction.UpdateSectionItemFocus(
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
            CatchUpsAction.UpdateSectionFocusedOnPending(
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
            CatchUpsAction.UpdateSectionItemSelection(
                sectionInfo = section,
                selectedItem = item,
            ),
        )
    }
}
