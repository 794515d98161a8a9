/*
 * Drives one row of viewing-progress cards on a showcase screen. It loads the row's cards through
 * the feed provider, turns them into keyed showcase items and sends each change to the shared
 * store as a section action through its own dispatcher. The section last passed to loadSection
 * becomes the current section. The index-only focus and select methods, paging and hiding all act
 * on that section, so loadSection must run first. Section state is read back from the store on
 * each use rather than kept here.
 */
package one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards

import androidx.compose.ui.util.fastJoinToString
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.hidetitle.HideTitleEvent
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.flux.Dispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.continue_.watching.ContinueWatchingFeature
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.UpdateBannerInfo
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction
import one.premier.features.showcases.core.presentationlayer.actions.ViewProgressCardsSectionAction
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController
import org.koin.java.KoinJavaComponent
import java.util.ArrayList
import java.util.UUID

/**
 * Общий Layer ViewProgressCards секций на экране Showcase вкладок. Имеет всю логику обработки Section на вкладках
 */
class ViewProgressCardsController(val scope: CoroutineScope, override val store: ShowcasesStore) :
    RowSectionController {
    /**
     * Resolved lazily from the global Koin container on first access, so a missing binding fails
     * at that moment rather than at construction.
     */
    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()
    private val continueWatchingFeature: ContinueWatchingFeature by KoinJavaComponent.getKoin().inject()
    /**
     * Registering the store here makes every action handled by this dispatcher reach the store.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    }
    /**
     * Re-read on every access, so it reflects actions dispatched just before.
     */
    override val currentValue: ShowcasesState
        get() = store.state().value
    /**
     * Set only by loadSection and null until then; every method that needs it returns without
     * doing anything while it is null.
     */
    private var currentSection: GallerySectionInfo? = null
    /**
     * Holds the lastViewedTime cursors already requested, so onLoadMore never asks twice for the
     * same page. A real reload clears it so paging can start over.
     */
    private val loadedLastViewedTimes = mutableSetOf<Int>()
    /**
     * When false, onLoadMore still records the cursor but sends nothing, so a later call with the
     * same last card stays a no-op even after this is switched on.
     */
    var loadMoreEnabled: Boolean = false

    /**
     * A non-null index also refreshes the banner for that card; a null index only clears focus and
     * leaves the banner as it was.
     */
    fun updateFocusSection(item: Int?) {
        val currentSection = currentSection ?: return
        updateFocusSection(currentSection, item)

        if (item != null) {
            updateBannerInfo(item, currentSection)
        }
    }

    fun updateSelectSection(item: Int?) {
        val currentSection = currentSection ?: return
        updateSelectSection(currentSection, item)
    }

    override fun updateSelectSection(section: GallerySectionInfo, item: Int?) {
        dispatcher.handle(ViewProgressCardsSectionAction.UpdateSectionItemSelection(section, item))
    }

    override fun updateFocusSection(section: GallerySectionInfo, item: Int?) {
        dispatcher.handle(ViewProgressCardsSectionAction.UpdateSectionItemFocus(section, item))
    }

    // Ключ порядка элементов: ключ, индекс и позиция каждого элемента
    private fun calculateItemsOrderKey(list: List<ShowcaseItem<ResultsItemCardgroup>>): String {
        // For keys 10 and 20 with positions 3 and none, this gives "1003" and "201", joined by the
        // default ", " into "1003, 201". The key therefore changes whenever items are reordered or
        // their positions change.
        return list.mapIndexed { index, it ->
            val item = it.item
            val position = item?.position?.toString() ?: ""
            it.key.toString() + index + position
        }.fastJoinToString()
    }

    // Переводит Cardgroup в список ShowcaseViewProgressCardItem
    private fun toShowcaseItems(cardgroup: Cardgroup): ArrayList<ShowcaseItem.ShowcaseViewProgressCardItem> {
        val result = arrayListOf<ShowcaseItem.ShowcaseViewProgressCardItem>()

        cardgroup.list.forEach {
            // A card without an API object id gets a random UUID key, so it never matches another
            // card when merging and gets a new key on each conversion.
            val id: Any = it.objectApi?.id ?: UUID.randomUUID()

            result.add(
                ShowcaseItem.ShowcaseViewProgressCardItem(
                    it,
                    id,
                )
            )
        }
        return result
    }

    // Добавляет к текущим элементам новые карточки, ключей которых ещё нет в списке
    private fun getMergedSectionItems(cardgroup: Cardgroup, list: List<ShowcaseItem<ResultsItemCardgroup>>): List<ShowcaseItem<ResultsItemCardgroup>> {
        val newItems = toShowcaseItems(cardgroup)
        val result = list.toMutableList()
        // Existing items keep their order and new ones are appended in page order. A key repeated
        // within the new page is added once, because the first copy is already in result when the
        // next one is checked.
        newItems.forEach { newItem ->
            if (result.none { it.key == newItem.key }) {
                result.add(newItem)
            }
        }
        return result
    }

    private fun updateBannerInfo(item: Int, info: GallerySectionInfo) {
        // The state is looked up at call time, not captured earlier.
        val sectionState = fun(): ViewProgressCardsSectionState? {
            val sectionState = currentValue.sections[info]
            return sectionState as? ViewProgressCardsSectionState
        }
        // Returns quietly if the section is not a progress-card section, is not loaded
        // successfully, or has no item at this index.
        val list = sectionState()?.sectionItemsState?.value?.getOrNull()?.getOrNull(item) ?: return
        val bannerInfo = UpdateBannerInfo(info, list, item)
        dispatcher.handle(ShowcasesAction.BannerInfoNeedUpdate(bannerInfo))
    }

    /**
     * The section becomes current even when the early return below skips loading.
     */
    override fun loadSection(section: GallerySectionInfo, force: Boolean, sendCacheFalseParam: Boolean) {
        currentSection = section
        if (!force) {
            val sectionState = currentValue.sections[section]
            val viewProgressCardsSectionState = sectionState as? ViewProgressCardsSectionState
            val sectionItemsState = viewProgressCardsSectionState?.sectionItemsState?.value
            // Only a successful state skips the request; loading or error states load again.
            if (sectionItemsState is Success<*>) return
        }
        // Old cursors are dropped so paging through the freshly loaded list is not blocked.
        loadedLastViewedTimes.clear()
        feedProvider.loadSectionData(force, section, sendCacheFalseParam) { state ->
            // Загруженные карточки становятся элементами секции
            val cardgroup = state.getOrNull() as? Cardgroup ?: return@loadSectionData
            val items = toShowcaseItems(cardgroup)
            dispatcher.handle(
                ViewProgressCardsSectionAction.UpdateSectionItems(
                    section,
                    Success(items.toImmutableList()),
                    calculateItemsOrderKey(items),
                    false,
                )
            )
        }
    }

    fun onLoadMore() {
        val currentSection = currentSection ?: return
        val sectionState = currentValue.sections[currentSection]
        val viewProgressCardsSectionState = sectionState as? ViewProgressCardsSectionState
        // Unchecked cast: the element type is not verified at runtime.
        val items = viewProgressCardsSectionState?.sectionItemsState?.value as? Success<ImmutableList<ShowcaseItem<ResultsItemCardgroup>>>
        val itemsState = items?.result ?: return

        val lastViewedTime =
            itemsState.lastOrNull()?.item?.lastViewedTime ?: return
        if (loadedLastViewedTimes.contains(lastViewedTime)) {
            return
        }
        // The cursor is recorded before the request, so a failed request cannot be retried with
        // the same cursor until the next loadSection.
        loadedLastViewedTimes.add(lastViewedTime)

        if (loadMoreEnabled) {
            // Appends a placeholder item with id -1 so the row shows that loading is in progress.
            // The later UpdateSectionItems replaces the whole list and drops it.
            dispatcher.handle(
                ViewProgressCardsSectionAction.AddSectionItems(
                    currentSection, listOf(ShowcaseItem.ShowcasePendingItem(-1))
                )
            )

            scope.launch {
                // Догружаем следующую порцию карточек и объединяем с уже показанными
                val cardgroup = feedProvider.loadViewProgressCards(currentSection, lastViewedTime)
                // Merges into the list captured before the placeholder was added, so the
                // placeholder is not part of the result.
                val mergedItems = getMergedSectionItems(cardgroup, itemsState)
                dispatcher.handle(
                    ViewProgressCardsSectionAction.UpdateSectionItems(
                        currentSection,
                        Success(mergedItems.toImmutableList()),
                        calculateItemsOrderKey(mergedItems),
                        false,
                    )
                )
            }
        }
    }

    fun hideContinueWatchingItem(item: ResultsItemCardgroup, isTv: Boolean) {
        scope.launch {
            // A card with a null objectId sends an empty list.
            continueWatchingFeature.hideContinueWatchingItem(listOfNotNull(item.objectId))
            // Runs only if the hide request returns normally. If it throws, the section is left untouched.
            successHiding(item, isTv)
        }
    }

    // Обновляет секцию и отправляет аналитику после скрытия элемента
    private fun successHiding(item: ResultsItemCardgroup, isTv: Boolean) {
        // This event is dispatched before the section check, so it is sent even when no section is
        // current.
        dispatcher.handle(ShowcasesStore.Events.ViewProgressEditSuccessEvent)
        val currentSection = currentSection ?: return
        feedProvider.clearPromoCache()
        val sectionState = currentValue.sections[currentSection] as? ViewProgressCardsSectionState

        // On TV, the banner is moved off the hidden card and analytics use the focused showcase
        // and the selected position. Other platforms use the section's order number instead.
        if (isTv) {
            if (sectionState != null) {
                val selectedIndex = sectionState.selectedItem?.value
                if (selectedIndex != null) {
                    val items = sectionState.sectionItemsState.value.getOrNull()
                    val selectedShowcaseItem = items?.getOrNull(selectedIndex)
                    // Если скрыт выбранный элемент, баннер переключается на соседний
                    if (selectedShowcaseItem?.item == item &&
                        items != null && items.size > 1
                    ) {
                        // The index refers to the list before removal. Hiding index 0 shows item
                        // 1, and hiding index 3 shows item 2.
                        updateBannerInfo(if (selectedIndex == 0) 1 else selectedIndex - 1, currentSection)
                    }
                }
            }

            val showcaseIndex = currentValue.lastFocusedShowcaseIndex.value
            if (showcaseIndex != null) {
                val selectedIndex = sectionState?.selectedItem?.value
                if (selectedIndex != null) {
                    // Positions are sent 1-based: showcase index 0 becomes 1, and selection 2
                    // becomes "3". The event is sent only when both indexes are known.
                    HideTitleEvent(
                        EventLabel.UDALIT_IZ_SPISKA,
                        showcaseIndex + 1,
                        currentSection.resourceId,
                        currentSection.objectName,
                        null,
                        item.objectApi?.id,
                        (selectedIndex + 1).toString(),
                        item.objectApi?.type?.name,
                        item.objectApi?.ageRestriction,
                    ).send()
                }
            }
        } else {
            HideTitleEvent(
                EventLabel.UDALIT_IZ_SPISKA,
                currentSection.cardGroupOrderNumber + 1,
                currentSection.resourceId,
                currentSection.objectName,
                item.responseModelTag,
                item.objectId?.toString(),
            ).send()
        }

        // Without a successful item list, the analytics above are still sent but the list is not
        // changed.
        val result =
            (sectionState?.sectionItemsState?.value as? Success<ImmutableList<ShowcaseItem<ResultsItemCardgroup>>>)?.result ?: return
        // Скрыт последний элемент: секция удаляется
        if (result.size == 1) {
            dispatcher.handle(ShowcasesAction.FinishWatchHistoryEditing)
            dispatcher.handle(ShowcasesAction.NeedRequestFocus)
            deleteSection(currentSection)
            return
        }
        val list = result.toMutableList()
        // Removes every item whose card equals the hidden card, by ResultsItemCardgroup equality.
        list.removeIf { it.item == item }
        dispatcher.handle(
            ViewProgressCardsSectionAction.UpdateSectionItems(
                currentSection,
                Success(list.toImmutableList()),
                calculateItemsOrderKey(list),
                false,
            )
        )
    }

    /**
     * Stores the row's scroll position per section in the store.
     */
    override fun saveScrollState(
        section: GallerySectionInfo,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) {
        dispatcher.handle(
            ViewProgressCardsSectionAction.SaveScrollState(
                section,
                firstVisibleItemIndex,
                firstVisibleItemScrollOffset,
            )
        )
    }

    /**
     * Records whether focus is on the pending placeholder for this section.
     */
    override fun updateFocusedOnPending(section: GallerySectionInfo, isFocused: Boolean) {
        dispatcher.handle(ViewProgressCardsSectionAction.UpdateSectionFocusedOnPending(section, isFocused))
    }
}
