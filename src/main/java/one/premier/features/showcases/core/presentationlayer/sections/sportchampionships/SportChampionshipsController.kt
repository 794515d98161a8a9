/*
 * Loads a sport championships row section through the feed provider and passes the converted items
 * into the shared showcase store as actions. loadSection reads the section's current state from
 * the store and requests data only when forced or when its items are not yet a Success. The feed
 * callback converts the result on the given coroutine scope, then dispatches UpdateSectionItems
 * with an order key. Scroll, focus, pending-focus and selection changes each go out as one action
 * through a dispatcher that has only this store registered.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportchampionships

import androidx.compose.ui.util.fastJoinToString

import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportChampionshipsResultDto
import kotlinx.coroutines.launch
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.SportChampionshipState
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.CoroutineScope

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.actions.SportChampionshipsAction
import one.premier.features.showcases.core.presentationlayer.converters.SportChampionshipToShowcaseSportChampionshipListConverter
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

import org.koin.java.KoinJavaComponent

class SportChampionshipsController(
    private val scope: CoroutineScope,
    override val store: AbstractStore<ShowcasesState>,
) : RowSectionController {
    /**
     * Reads the store on every access, so it reflects the latest reduced state rather than a
     * snapshot.
     */
    override val currentValue: ShowcasesState
        get() = store.state().value

    /**
     * Built per controller with the store added up front, so every handle call here reaches that
     * store.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }
    /**
     * Both dependencies are resolved lazily from the global Koin container on first use.
     */
    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    internal val sportChampionshipConverter: SportChampionshipToShowcaseSportChampionshipListConverter by KoinJavaComponent.getKoin().inject()

    /**
     * Set by the sport group screen. The section's url alone picks what is loaded, so it is not
     * sent with the load.
     */
    var sportGroupId: Long? = null

    override fun loadSection(section: GallerySectionInfo, force: Boolean, sendCacheFalseParam: Boolean) {
        // A missing entry, or an entry of another state type, becomes null and counts as not
        // loaded.
        val sectionState = currentValue.sections[section].let {
            it as? SportChampionshipsSectionState
        }
        // An already successful section is reloaded only when forced; a loading or failed one is
        // always requested again.
        if (
            force ||
            sectionState?.sectionItemsState?.value !is Success<*>
        ) feedProvider.loadSectionData(
            force = force,
            section = section,
            sendCacheFalseParam = sendCacheFalseParam,
            callback = { state ->
                val championships = state.getOrNull() as? SportChampionshipsResultDto ?: return@loadSectionData
                scope.launch {
                    // A callback whose state is not a SportChampionshipsResultDto returns before
                    // this point, so nothing is dispatched for it.
                    val items = sportChampionshipConverter.convert(championships.list)
                    // The key joins each item's key, index and id; for example, keys "a" and "b"
                    // with ids 5 and 7 give "a05, b17", and a null id adds nothing.
                    dispatcher.handle(
                        SportChampionshipsAction.UpdateSectionItems(section, Success(items), calculateItemsOrderKey(items))
                    )
                }
            }
        )
    }

    // Key that changes whenever the order or identity of the items changes
    internal fun calculateItemsOrderKey(items: List<ShowcaseItem<SportChampionshipState>>): String =
        items.mapIndexed { index, item ->
            "${item.key}$index${item.item?.id?.toString() ?: ""}"
        }.fastJoinToString()

    /**
     * This and the following overrides only forward their arguments as one action, and the reducer
     * decides the new section state.
     */
    override fun saveScrollState(section: GallerySectionInfo, firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) = dispatcher.handle(SportChampionshipsAction.SaveScrollState(
        sectionInfo = section,
        firstVisibleItemIndex = firstVisibleItemIndex,
        firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
    ))

    override fun updateFocusSection(section: GallerySectionInfo, item: Int?) = dispatcher.handle(SportChampionshipsAction.UpdateSectionItemFocus(
        sectionInfo = section,
        focusedItem = item,
    ))

    override fun updateFocusedOnPending(section: GallerySectionInfo, isFocused: Boolean) = dispatcher.handle(SportChampionshipsAction.UpdateSectionFocusedOnPending(
        sectionInfo = section,
        isFocusedOnPending = isFocused,
    ))

    override fun updateSelectSection(section: GallerySectionInfo, item: Int?) = dispatcher.handle(SportChampionshipsAction.UpdateSectionItemSelection(
        sectionInfo = section,
        selectedItem = item,
    ))
}
