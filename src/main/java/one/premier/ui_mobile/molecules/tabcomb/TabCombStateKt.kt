/*
 * Creates and remembers a TabCombState whose scroll position survives configuration changes and
 * saved-state restoration.
 */
@file:JvmName("TabCombStateKt")

package one.premier.ui_mobile.molecules.tabcomb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * The state is saved as a two-element list, index first and offset second, and restore reads
 * positions 0 and 1 in that same order, so both lambdas must change together.
 */
private val TabCombStateSaver: Saver<TabCombState, Any> =
    listSaver<TabCombState, Int>(
        save = { listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset) },
        restore = { savedState ->
            TabCombState(
                initialFirstVisibleItemIndex = savedState[0],
                initialFirstVisibleItemScrollOffset = savedState[1]
            )
        }
    )


@Composable
fun rememberTabCombState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0
): TabCombState {
    // The initial arguments are used only on first creation. rememberSaveable has no keys here, so
    // later changes to the arguments are ignored, and a restored state takes the saved values
    // instead.
    return rememberSaveable(
        saver = TabCombStateSaver,
        init = {
            TabCombState(
                initialFirstVisibleItemIndex = initialFirstVisibleItemIndex,
                initialFirstVisibleItemScrollOffset = initialFirstVisibleItemScrollOffset
            )
        }
    )
}
