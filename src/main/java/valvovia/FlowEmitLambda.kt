/*
 * Builds coroutine blocks that each emit one value, false or true, into the fragment's
 * toggleEvents when launched.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose

public fun emitFalseBlock(fragment: CatalogHomeFragmentCompose): suspend CoroutineScope.() -> Unit = {
    fragment.toggleEvents.emit(false)
}

public fun emitTrueBlock(fragment: CatalogHomeFragmentCompose): suspend CoroutineScope.() -> Unit = {
    fragment.toggleEvents.emit(true)
}
