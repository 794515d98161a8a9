package one.premier.testing.utils.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

const val LAZY_LIST_ITEM_PROPERTY_KEY = "lazyListItemPropertyKey"

/**
 * Tests find list items through this key; its value is the position given to
 * lazyListItemTestTagByPosition.
 */
val LazyListItemPosition = SemanticsPropertyKey<Int>(LAZY_LIST_ITEM_PROPERTY_KEY)

var SemanticsPropertyReceiver.lazyListItemPosition by LazyListItemPosition

/**
 * Задает тегирование для списков
 * В данный тег включены данные о позиции в списке.
 */
fun Modifier.lazyListItemTestTagByPosition(position: Int) = semantics {
    lazyListItemPosition = position
}
