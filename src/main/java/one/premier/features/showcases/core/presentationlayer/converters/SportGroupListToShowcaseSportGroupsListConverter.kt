/*
 * Converts sport group DTOs into showcase group items on Dispatchers.Default. Each DTO's id, name,
 * url and background go into a SportGroupsState, and the id also serves as the item key. The items
 * are gathered in a mutable list and then copied into a persistent list, in input order.
 */
package one.premier.features.showcases.core.presentationlayer.converters

import gpm.tnt_premier.objects.SportGroupItemDto
import gpm.tnt_premier.objects.SportGroupsState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal class SportGroupListToShowcaseSportGroupsListConverter() {
    /**
     * Unlike the other converters, this one fills a mutable ArrayList first and copies it into a
     * persistent list at the end, instead of mapping straight to an immutable list.
     */
    suspend fun convert(sportGroups: List<SportGroupItemDto>): ImmutableList<ShowcaseItem.ShowcaseSportGroupsItem> = withContext(Dispatchers.Default) {
        // Each group is keyed by its id. The list is presized to the input. Empty input returns an
        // empty persistent list.
        ArrayList<ShowcaseItem.ShowcaseSportGroupsItem>(sportGroups.size)
            .apply {
                sportGroups.forEach { item ->
                    add(
                        ShowcaseItem.ShowcaseSportGroupsItem(
                            item = SportGroupsState(
                                id = item.id,
                                name = item.name,
                                url = item.url,
                                background = item.background
                            ),
                            key = item.id
                        )
                    )
                }
            }.takeIf { it.isNotEmpty() }?.toPersistentList() ?: persistentListOf()
    }
}
