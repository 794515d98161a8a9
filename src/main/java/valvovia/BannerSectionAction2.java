/*
 * Zero-argument action bound to a banner section controller and one display section; mode chooses
 * what happens to that section's GallerySectionInfo. Mode 0 has the controller load the section as
 * a small communication banner, passing false and leaving the rest of loadSection at its defaults.
 * Any other mode reports a close click for the section. Both paths return Unit.
 */
package valvovia;

import gpm.tnt_premier.objects.feed.GallerySectionInfo;
import gpm.tnt_premier.objects.feed.ItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.features.showcases.core.presentationlayer.DisplaySection;
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController;

public final class BannerSectionAction2 implements Function0 {
    public final int mode;
    public final BannerSectionController controller;
    public final DisplaySection section;

    public BannerSectionAction2(BannerSectionController controller, DisplaySection section, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.section = section;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    GallerySectionInfo sectionInfo = section.getSectionInfo();
                    ItemType type = ItemType.BANNER_COMMUNICATION_SMALL;
                    BannerSectionController.loadSection$default(controller, sectionInfo, type, false, 4, null);
                    return Unit.INSTANCE;
                }
            // Any mode other than 0 lands here, not just mode 1.
            default:
                {
                    GallerySectionInfo sectionInfo = section.getSectionInfo();
                    controller.onCloseClick(sectionInfo);
                    return Unit.INSTANCE;
                }
        }
    }
}
