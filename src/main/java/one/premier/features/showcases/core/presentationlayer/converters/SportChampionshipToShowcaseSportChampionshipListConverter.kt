/*
 * Maps championship DTOs to showcase championship items on Dispatchers.Default, keeping input
 * order. Each item copies id, name, logo, colour and url into a SportChampionshipState and uses
 * that id as its key.
 */
package one.premier.features.showcases.core.presentationlayer.converters

import gpm.tnt_premier.objects.SportChampionshipItemDto
import gpm.tnt_premier.objects.SportChampionshipState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal class SportChampionshipToShowcaseSportChampionshipListConverter {

    suspend fun convert(
        sportChampionships: List<SportChampionshipItemDto>,
    ): ImmutableList<ShowcaseItem.ShowcaseSportChampionshipItem> = withContext(Dispatchers.Default) {
        sportChampionships.map { item -> item.toShowcaseSportChampionshipsItem() }.toImmutableList()
    }

    internal fun SportChampionshipItemDto.toShowcaseSportChampionshipsItem(): ShowcaseItem.ShowcaseSportChampionshipItem {
        // The arguments are positional, so their order must follow the SportChampionshipState
        // constructor.
        val state = SportChampionshipState(id, name, logo, colorHex, url)
        return ShowcaseItem.ShowcaseSportChampionshipItem(state, state.id)
    }
}
