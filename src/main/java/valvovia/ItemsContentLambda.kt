/*
 * Adds a LazyListScope.items overload for an immutable list of showcase items that hands each row
 * both the item and its position.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

public inline fun LazyListScope.items(
    items: ImmutableList<ShowcaseItem<*>>,
    crossinline itemContent: @Composable (item: ShowcaseItem<*>, index: Int) -> Unit
): Unit =
    items(
        count = `items`.`size`,
        itemContent = { index ->
            val item = `items`[index]
            itemContent(item, index)
        }
    )
