package one.premier.ui_tv.atoms.pagination

import kotlinx.coroutines.delay

internal suspend fun PaginationAutoAdvance(state: PaginationProperties.PaginationState) {
    // An index at or past countItems wraps to 0 at once, with no delay.
    val isLastIndex = state.selectedIndex.value >= state.countItems.value
    if (isLastIndex) {
        state.selectedIndex.value = 0
    } else {
        delay(state.duration.toLong())
        state.selectedIndex.value =
            if (state.selectedIndex.value + 1 >= state.countItems.value) 0 else state.selectedIndex.value + 1
    }
}
