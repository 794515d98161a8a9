/*
 * Converts championship DTOs into section items, wraps them in Success and dispatches them as an
 * UpdateSectionItems action for the given gallery section, along with an order key.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.SportChampionshipItemDto
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.features.showcases.core.presentationlayer.actions.SportChampionshipsAction
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsController

internal suspend fun SportChampionshipsController.sportChampionshipsItemsUpdate(
    items: List<SportChampionshipItemDto>,
    sectionInfo: GallerySectionInfo,
) {
    // Exactly one action is dispatched per call, even for an empty list. The order key is computed
    // from the converted items, not the DTOs.
    sportChampionshipConverter
        .convert(items)
        .let { converted ->
            SportChampionshipsAction.UpdateSectionItems(
                sectionInfo,
                Success(converted),
                calculateItemsOrderKey(converted)
            )
        }
        .also(dispatcher::handle)
}
