/*
 * Loads a sport-groups row from the feed, converts it into showcase items and sends it to a shared
 * showcases store, along with scroll, focus and selection changes. Each call becomes an action
 * passed to this controller's own dispatcher, which forwards it to the store registered in init.
 * The feed provider and converter come from the Koin root scope on first use. A load is skipped
 * when not forced and the section already holds a successful item list.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportgroups

import androidx.compose.ui.util.fastJoinToString

import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportGroupsResultDto
import kotlinx.coroutines.launch
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.SportGroupsState
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.CoroutineScope

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction
import one.premier.features.showcases.core.presentationlayer.actions.SportGroupsAction
import one.premier.features.showcases.core.presentationlayer.converters.SportGroupListToShowcaseSportGroupsListConverter
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class SportGroupsController(
    private val coroutineScope: CoroutineScope,
    override val store: AbstractStore<ShowcasesState>
) : RowSectionController {

    override val currentValue: ShowcasesState
        get() = store.state().value

    /**
     * Each controller owns a separate dispatcher; it reaches the store only because the store is
     * added in init, before any method can dispatch.
     */
    override val dispatcher: Dispatcher = Dispatcher()

    init {
        dispatcher.add(store)
    }

    /**
     * Looked up lazily from the Koin root scope, so Koin must be started before the first load,
     * not when the controller is built.
     */
    private val feedProvider: FeedProvider by run {
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope: Scope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<FeedProvider>() }
    }
    private val sportGroupListConverter: SportGroupListToShowcaseSportGroupsListConverter by run {
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope: Scope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<SportGroupListToShowcaseSportGroupsListConverter>() }
    }

    // Builds a key from each item's key, position and sport group id
    private fun calculateItemsOrderKey(items: List<ShowcaseItem<SportGroupsState>>): String =
        items.mapIndexed { index, item ->
            "${item.key}$index${item.item?.id?.toString() ?: ""}"
        }.fastJoinToString()

    override fun loadSection(section: GallerySectionInfo, force: Boolean, sendCacheFalseParam: Boolean) {
        // A forced load always goes to the provider, even when items are already present.
        if (!force) {
            // Items already loaded successfully: nothing to do
            val state = currentValue.sections[section] as? SportGroupsSectionState
            // A missing section state, a non-sport-groups state or any non-Success value (such as
            // loading or an error) falls through to a fresh load.
            if (state?.sectionItemsState?.value is Success<*>) return
        }
        // The callback may run once per delivered result; each delivery that passes the checks
        // dispatches a new item update.
        feedProvider.loadSectionData(force, section) { success ->
            val groups = success.getOrNull() as? SportGroupsResultDto ?: return@loadSectionData
            // Conversion and dispatch run in the supplied scope; if that scope is cancelled first,
            // the fetched data never reaches the store.
            coroutineScope.launch {
                sportGroupListConverter.convert(groups.list).let {
                    // The order key is built from the converted list, so any change in item keys,
                    // order or ids changes it.
                    dispatcher.handle(SportGroupsAction.UpdateSectionItems(section, Success(it), calculateItemsOrderKey(it)))
                }
            }
        }
    }

    /**
     * Stores the first visible index and its pixel offset in the section state rather than in the
     * controller.
     */
    override fun saveScrollState(section: GallerySectionInfo, firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        dispatcher.handle(SportGroupsAction.SaveScrollState(section, firstVisibleItemIndex, firstVisibleItemScrollOffset))
    }

    override fun updateFocusSection(section: GallerySectionInfo, item: Int?) {
        dispatcher.handle(SportGroupsAction.UpdateSectionItemFocus(section, item))
    }

    override fun updateFocusedOnPending(section: GallerySectionInfo, isFocused: Boolean) {
        dispatcher.handle(SportGroupsAction.UpdateSectionFocusedOnPending(section, isFocused))
    }

    override fun updateSelectSection(section: GallerySectionInfo, item: Int?) {
        dispatcher.handle(SportGroupsAction.UpdateSectionItemSelection(section, item))
    }
}
