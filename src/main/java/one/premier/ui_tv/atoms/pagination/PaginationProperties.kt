package one.premier.ui_tv.atoms.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableIntStateOf

/**
 * The init arguments are used only on first creation; afterwards the state is restored through the
 * saver, and changed arguments are ignored.
 */
@Composable
fun rememberPaginationState(
    initItemsCounter: MutableState<Int> = mutableIntStateOf(0),
    initSelectedItemIndex: MutableState<Int> = mutableIntStateOf(0),
    limit: Int = 1000
): PaginationProperties.PaginationState = rememberSaveable(
    saver = PaginationProperties.DefaultPaginationState.saver,
    init = {
        PaginationProperties.DefaultPaginationState(initItemsCounter, initSelectedItemIndex, limit)
    }
)
