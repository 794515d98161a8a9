/*
 * Loads a showcase section through the controller chosen by kind. Kind 0 goes to the banner
 * controller with the communication banner item type, kind 1 goes to the sport banner controller,
 * and any other value goes to the promo section controller with force set.
 */
package valvovia

import gpm.tnt_premier.objects.feed.ItemType
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcasesController

class SectionLoader(
    private val controller: ShowcasesController,
    private val section: DisplaySection,
    private val kind: Int
) : () -> Unit {

    override operator fun invoke() {
        // Kind is matched only against 0 and 1. Values such as 2 or -1 both fall through to the
        // promo branch.
        when (kind) {
            0 -> {
                controller.bannerController.loadSection(
                    section.sectionInfo,
                    ItemType.BANNER_COMMUNICATION
                )
            }

            // Unlike the other two branches, this call passes only the section info, with no item
            // type or force flag.
            1 -> {
                controller.sportBannerController.loadSection(section = section.sectionInfo)
            }

            else -> {
                // По умолчанию используем промо контроллер
                controller.promoSectionController.loadSection(
                    section = section.sectionInfo,
                    force = true
                )
            }
        }
    }
}
