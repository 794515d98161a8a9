/*
 * Selects a promo section on the controller. It may first update the set of tracked section ids,
 * then asks the feed provider to load the section's data. With forceLoad false, loading is skipped
 * when the section state is Success or already has a selected item.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState

class SelectPromoSectionAction(
    val sectionInfo: GallerySectionInfo,
    val forceLoad: Boolean,
    val controller: PromoSectionController,
    val trackSelection: Boolean?,
) {
    suspend operator fun invoke() {
        with(controller) {
            // A null trackSelection leaves tracking untouched. True adds the uuid and false
            // removes it.
            trackSelection?.also {
                if (it) {
                    uiTrackedShowSectionIds.add(sectionInfo.uuid)
                }
                else {
                    uiTrackedShowSectionIds.remove(sectionInfo.uuid)
                }
            }
            if (!forceLoad && getSectionState(sectionInfo) is Success) {
                return
            }

            // Returns early when the current sections map has no PromoSectionState for this
            // section. Otherwise it stores that state and sets the section's value.
            sectionState = currentValue.sections[sectionInfo] as? PromoSectionState ?: return
            sectionState?.section?.value = sectionInfo
            if (sectionState?.selectedItem?.value != null && !forceLoad) return

            feedProvider.loadSectionData(
                forceLoad,
                sectionInfo,
                callback = SectionLoadCallback(8, controller, sectionInfo)
            )
        }
    }
}
