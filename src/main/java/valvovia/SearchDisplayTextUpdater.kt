/*
 * Updates the search screen's display texts when the app configuration arrives. Each config entity
 * is checked. Only a loaded one is mapped through the controller's search mapper and dispatched as
 * an UpdateDisplayText action.
 */
package valvovia

import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import one.premier.features.search.common.presentationlayer.controller.SearchController
import one.premier.features.search.common.presentationlayer.store.SearchAction

/**
 * Обработчик обновления текстов на экране поиска
 */
class SearchDisplayTextUpdater(
    private val controller: SearchController,
) : suspend (AppConfigEntity) -> Unit {

    override suspend operator fun invoke(entity: AppConfigEntity) {
        // Any entity that is not AppConfigLoaded is ignored, so the texts already shown stay
        // unchanged.
        if (entity is AppConfigLoaded) {
            // The mapped text goes through the dispatcher instead of changing the screen directly.
            controller.dispatcher.handle(
                SearchAction.UpdateDisplayText(
                    controller.searchMapper.mapDisplayText(entity.result),
                )
            )
        }
    }
}
