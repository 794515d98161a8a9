package valvovia

import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType

import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState

/**
 * Класс, отвечающий за загрузку данных баннерной секции.
 *
 * @param controller BannerSectionController, в котором находится баннерная секция.
 * @param section GallerySectionInfo, указывающая на баннерную секцию.
 * @param needInvalidate Признак загрузки принудительно.
 * @param itemsLoadType ItemType, передаваемый в обработчик завершения загрузки.
 */
class BannerSectionLoader(private val controller : BannerSectionController,
                          private val section : GallerySectionInfo,
                          private val needInvalidate : Boolean,
                          private val itemsLoadType : ItemType) {
    /**
     * Выполнить загрузку данных, если это требуется
     */
    suspend fun load() {
        // as? turns a missing or non-banner state into null instead of throwing.
        val state = controller.currentValue.sections[section] as? BannerSectionState
        // Without a forced reload, only a section whose items are still Pending is loaded. A null
        // state or null items state is not Pending, so it returns early as well.
        if (!needInvalidate
            && state?.sectionItemsState?.value !is Pending)
            return
        controller.feedProvider.loadSectionData(needInvalidate,
                                                section,
                                                onFinishCallback = SectionLoadCallback(section, controller, itemsLoadType, 5))
    }
}
