/*
 * Shared store logic for showcase section controllers. Implementations provide loadSection;
 * dispatchLoadedSection turns a load outcome into either a DeleteSection action or, for
 * reload-type sections missing from displaySections, an AddSection action, using the inherited
 * dispatcher and store.
 */
package one.premier.features.showcases.core.presentationlayer

import androidx.compose.runtime.Stable
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.base.flux.IReduxController
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction

@Stable
interface ShowcaseSectionController : IReduxController<ShowcasesState, ShowcasesState> {

    fun deleteSection(section: GallerySectionInfo) {
        dispatcher.handle(ShowcasesAction.DeleteSection(section))
    }

    fun loadSection(
        section: GallerySectionInfo,
        force: Boolean,
        sendCacheFalseParam: Boolean = false
    )

    fun dispatchLoadedSection(
        section: GallerySectionInfo,
        sectionResult: GallerySection?,
        error: Throwable?
    ) {
        // Only an explicitly empty list removes the section; a null list keeps it
        if (sectionResult == null || error != null || sectionResult.list?.isEmpty() == true) {
            deleteSection(section)
        } else if (section.objectId in GallerySectionInfo.SECTIONS_FOR_RELOAD_BY_OBJECT_ID) {
            // Compares whole GallerySectionInfo values in the current state snapshot; a successful
            // result for a section outside the reload set dispatches nothing.
            val sectionState = store.state().value.displaySections.find {
                it.sectionInfo == section
            }

            if (sectionState == null) {
                dispatcher.handle(ShowcasesAction.AddSection(section))
            }
        }
    }

}
