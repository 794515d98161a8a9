/*
 * Reacts to a bookmark change in the gallery: if the current showcase has a section whose objectId
 * is "subscription_cards", reloadSectionUntilItemAdded is called for it with 0; otherwise the
 * whole gallery refreshes.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkUpdateEntity
import one.premier.video.presentationlayer.videos.UniversalGalleryController

internal suspend fun UniversalGalleryController.handleBookmarkUpdate(data: BookmarkUpdateEntity) {
    val sectionInfo = showcasesController.currentValue.let { showcase ->
        showcase.sections.keys.firstOrNull { section ->
            section.objectId == "subscription_cards"
        }
    }
    if (sectionInfo != null) {
        reloadSectionUntilItemAdded(data, sectionInfo, 0)
    } else {
        // When that section is absent, update kinds other than Add and Delete trigger nothing.
        if (data is BookmarkUpdateEntity.Add || data is BookmarkUpdateEntity.Delete) {
            refresh(false)
        }
    }
}
