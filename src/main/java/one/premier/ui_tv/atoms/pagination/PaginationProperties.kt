package one.premier.ui_tv.atoms.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableIntStateOf

/**
 * Properties of the TV pagination: its look and the state it shows and advances.
 */
object PaginationProperties {

    enum class State {
        Default,
        Skeleton,
    }

    /**
     * How many pages there are, which one is selected, and how long (ms) a page stays selected
     * before the pagination moves on.
     */
    interface PaginationState {
        val countItems: MutableState<Int>
        val selectedIndex: MutableState<Int>
        val duration: Int
    }

    class DefaultPaginationState(
        override val countItems: MutableState<Int>,
        override val selectedIndex: MutableState<Int>,
        override val duration: Int,
    ) : PaginationState {

        companion object {
            /**
             * Saves the page count, the selected index and the duration, in that order.
             */
            val saver: Saver<DefaultPaginationState, Any> = listSaver(
                save = { listOf(it.countItems.value, it.selectedIndex.value, it.duration) },
                restore = { DefaultPaginationState(mutableIntStateOf(it[0]), mutableIntStateOf(it[1]), it[2]) },
            )
        }
    }
}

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
