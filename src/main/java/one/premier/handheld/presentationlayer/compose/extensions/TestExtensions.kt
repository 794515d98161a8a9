/*
 * Defines an Int semantics property and a modifier that writes an item's position into it, so
 * tests can locate lazy list items by index.
 */
package one.premier.handheld.presentationlayer.compose.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

const val LAZY_LIST_ITEM_PROPERTY_KEY = "lazyListItemPropertyKey"

val LazyListItemPosition: SemanticsPropertyKey<Int> =
    SemanticsPropertyKey<Int>(LAZY_LIST_ITEM_PROPERTY_KEY)

var SemanticsPropertyReceiver.lazyListItemPosition by LazyListItemPosition

/**
 * Use it to tag items in LazyList
 */
fun Modifier.lazyListItemTestTagByPosition(
    position: Int,
): Modifier {
    // Passing false keeps descendant semantics out of this node.
    return semantics(mergeDescendants = false) {
        lazyListItemPosition = position
    }
}
