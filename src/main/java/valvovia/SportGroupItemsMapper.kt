/*
 * Turns sport group DTOs into showcase items, one per DTO in input order, each wrapping a
 * SportGroupsState of the DTO's fields and taking its id again.
 */
package valvovia

import gpm.tnt_premier.objects.SportGroupItemDto
import gpm.tnt_premier.objects.SportGroupsState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal class SportGroupItemsMapper(
    private val items: List<SportGroupItemDto>
) {
    /**
     * The mapping runs only when the returned suspend block is invoked, and an empty items list
     * gives an empty list.
     */
    fun map(): suspend CoroutineScope.() -> ImmutableList<ShowcaseItem.ShowcaseSportGroupsItem> = {
        items.map { item ->
            ShowcaseItem.ShowcaseSportGroupsItem(
                SportGroupsState(
                    item.id,
                    item.name,
                    item.url,
                    item.background
                ),
                item.id
            )
        }.toImmutableList()
    }
}
