/*
 * Prepares and loads a sport banner section. It stores the section's state and info on the
 * controller as the current banner, then asks the feed provider for data when that state is
 * pending or a reload is forced.
 */
package valvovia

import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.coroutines.CoroutineScope
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerController
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerSectionState

internal class SportBannerSectionLoader(
    private val controller: SportBannerController,
    private val sectionInfo: GallerySectionInfo,
    private val forceReload: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens when the section has no state or its state has another type.
        val state = controller.currentValue.sections[sectionInfo] as? SportBannerSectionState ?: return
        controller.sportBannerState = state
        controller.sportBannerState.section.value = sectionInfo
        if (controller.sportBannerState.isPending() || forceReload) {
            controller.feedProvider.loadSectionData(
                forceReload,
                sectionInfo,
                callback = SectionDataCallback(4, controller, sectionInfo)
            )
        }
    }
}
