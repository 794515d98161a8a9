package valvovia

import gpm.tnt_premier.objects.CatalagCount
import kotlinx.coroutines.flow.FlowCollector
import one.premier.handheld.presentationlayer.models.navigation.NavigationFluxController

/** Shows the catalog's overall count (0 when it is missing or not a number) as the navigation badge. */
internal class CatalogCountsCollector(
    private val controller: NavigationFluxController,
) : FlowCollector<List<CatalagCount>> {
    override suspend fun emit(value: List<CatalagCount>) {
        controller.badgeCount(with(CatalagCount) { value.all() }?.count?.toIntOrNull() ?: 0)
    }
}
