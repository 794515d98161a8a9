/*
 * Turns SportBanner actions into in-place writes on the Compose mutable holders of a
 * SportBannerSectionState, so nothing is returned. Item updates store the loaded list in
 * sectionItemState and choose selectedItem together with currentIndex. Button actions then step
 * through that stored list with wrap-around, so currentIndex must stay in step with selectedItem
 * for LEFT and RIGHT to start from the right place. Focus and pager-indicator actions touch only
 * their own holders.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import gpm.premier.component.presentationlayer.getOrNull
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.actions.SportBannerAction
import one.premier.features.showcases.core.presentationlayer.actions.SportButtonAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState

/**
 * Редюсер для SportBannerSection.
 *
 * Обрабатывает обновление данных carousel-а:
 * - Инициализация: берёт первый элемент
 * - Обновление с сохранением текущего selectedItem по ID (если ID всё ещё есть в списке)
 * - Fallback на первый элемент если исчез
 */
class SportBannerReducer : SectionReducer<SportBannerSectionState, SportBannerAction> {

    override fun reduce(state: SportBannerSectionState, action: SportBannerAction) {
        when (action) {

            is SportBannerAction.UpdateSportBannerItems -> {
                // When getOrNull yields no list, the whole action is skipped, so the selection,
                // the index and the stored list keep their previous values.
                action.items.getOrNull()?.let { newItems ->
                    val selectedItem = state.selectedItem.value

                    when {
                        // Первая инициализация
                        selectedItem == null -> {
                            state.currentIndex.value = 0
                            state.selectedItem.value = newItems.firstOrNull()
                            // The wrapper from the action is stored rather than the unwrapped
                            // list, so later button handling reads it back through getOrNull.
                            state.sectionItemState.value = action.items
                        }
                        // Пытаемся сохранить текущий selectedItem по ID
                        else -> {
                            val currentId = selectedItem.item?.id
                            // An item without an id can never be matched, so it always falls
                            // through to the reset branch below.
                            val newIndex = if (currentId != null) {
                                newItems.indexOfFirst { it.item?.id == currentId }
                            } else {
                                -1
                            }

                            if (newIndex >= 0) {
                                // Выбранный элемент всё ещё есть в списке — сохраняем позицию
                                state.currentIndex.value = newIndex
                                state.selectedItem.value = newItems.getOrNull(newIndex)
                            } else {
                                // Выбранного элемента уже нет — сбрасываем на первый
                                val firstItem = newItems.firstOrNull()
                                // An empty new list leaves nothing selected and the index at -1,
                                // the same as the state's initial index.
                                state.currentIndex.value = if (firstItem != null) 0 else -1
                                state.selectedItem.value = firstItem
                            }

                            state.sectionItemState.value = action.items
                        }
                    }
                }
            }

            is SportBannerAction.UpdateSectionFocus -> {
                state.isFocused.value = action.isFocused
            }

            is SportBannerAction.UpdateSelectedItem -> {
                when (action.buttonAction) {
                    SportButtonAction.RIGHT -> {
                        state.sectionItemState.value.getOrNull()?.let { items ->
                            val cnt = items.size
                            // Wraps forward: with 3 items and index 2, the candidate is 3, which
                            // is not below 3, so the selection goes to item 0; from -1 it becomes
                            // 0.
                            val index = state.currentIndex.value + 1
                            state.selectedItem.value =
                                items.getOrNull(if (index < cnt) index else 0)
                                    ?: items.firstOrNull()
                            state.currentIndex.value = if (index < cnt) index else 0
                        }
                    }
                    SportButtonAction.LEFT -> {
                        state.sectionItemState.value.getOrNull()?.let { items ->
                            val cnt = items.size
                            // Wraps backward: from index 0 the candidate is -1, so it jumps to cnt
                            // - 1, e.g. item 2 of 3; with an empty list the selection ends up null
                            // and the index -1.
                            val index = state.currentIndex.value - 1
                            state.selectedItem.value =
                                items.getOrNull(if (index < 0) cnt - 1 else index)
                                    ?: items.lastOrNull()
                            state.currentIndex.value = if (index < 0) cnt - 1 else index
                        }
                    }
                    SportButtonAction.BACK -> {
                        // Returns to the first loaded item; the index is set to 0 even when no
                        // list is loaded and the selection becomes null.
                        state.selectedItem.value = state.sectionItemState.value.getOrNull()?.firstOrNull()
                        state.currentIndex.value = 0
                    }
                }
            }

            is SportBannerAction.UpdatePagerIndicatorState -> {
                // Nothing happens when the state has no indicator holder; a null currentPage or
                // pageCount keeps the existing value, and range is always carried over.
                state.indicationState?.run {
                    value = PagerIndicatorState(
                        currentPage = action.currentPage ?: value.currentPage,
                        pageCount = action.pageCount ?: value.pageCount,
                        range = value.range,
                    )
                }
            }
        }
    }
}
