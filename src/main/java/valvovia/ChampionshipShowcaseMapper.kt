/*
 * Converts championship DTOs into showcase items inside a coroutine, keeping input order and
 * returning an immutable list; an empty input gives an empty list.
 */
package valvovia

import gpm.tnt_premier.objects.SportChampionshipItemDto
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import one.premier.features.showcases.core.presentationlayer.converters.SportChampionshipToShowcaseSportChampionshipListConverter

internal class ChampionshipShowcaseMapper(
    val items: List<SportChampionshipItemDto>,
    val converter: SportChampionshipToShowcaseSportChampionshipListConverter
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        // toShowcaseSportChampionshipsItem resolves only inside the converter's scope, so
        // with(converter) is needed here.
        return items.map { dto ->
            with(converter) { dto.toShowcaseSportChampionshipsItem() }
        }
            .toImmutableList()
    }
}
