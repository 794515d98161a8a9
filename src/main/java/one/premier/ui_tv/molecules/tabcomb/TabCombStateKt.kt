/*
 * Creates a TabCombState and remembers it so it survives recreation through rememberSaveable.
 */
@file:JvmName("TabCombStateKt")

package one.premier.ui_tv.molecules.tabcomb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import valvovia.CallbackDispatcher
import valvovia.StateSaveLambda

/**
 * listSaver stores the state as a list of saveable values and rebuilds it from that list on
 * restore.
 */
private val saver = listSaver(
    save = StateSaveLambda(20),
    restore = CallbackDispatcher(13)
)

@Composable
fun rememberTabCombState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0
) = rememberSaveable(
    saver = saver,
    init = {
        TabCombState(
            initialFirstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset
        )
    }
)
