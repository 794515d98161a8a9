/*
 * When the flag is set, fully refreshes the gallery and scrolls it back up. Otherwise it reloads
 * only the showcase sections, passing on the no-cache banner flag.
 */
package valvovia

import one.premier.video.presentationlayer.videos.UniversalGalleryController

class GalleryRefreshOnFlagAction(
    private val controller: UniversalGalleryController
) {
    suspend fun invoke(flag: Boolean) {
        if (flag) {
            controller.refresh(true)
            controller.needScrollUp()
        } else {
            controller.showcasesController.refreshSectionsData(controller.noCachePromoBannerFeatureFlag.isNoCache)
        }
    }
}
