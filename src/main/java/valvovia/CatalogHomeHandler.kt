/*
 * Serves as the callback for loading the catalog home page, and typeFun chooses what it does. Mode
 * 1 reads its argument as a PageObject, may ask the controller's showcasesController to load
 * showcases, and then dispatches UpdatePageInfo(Success(Unit)). Every other mode only dispatches
 * that action. When showcases are requested, the request comes before the page-info update.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.pages.PageObject
import one.premier.features.catalog.presentationlayer.CatalogHomeAction
import one.premier.features.catalog.presentationlayer.CatalogHomeController
import one.premier.features.pages.Screen

/**
 * Обработчик результатов и ошибок загрузки страницы каталога.
 *
 * @param view контроллер главной страницы каталога
 */
internal class CatalogHomeHandler(val view: CatalogHomeController, private val typeFun: Int) :
    (Any?) -> Any? {
    /**
     * Every branch returns Unit, and only mode 1 reads p1.
     */
    override fun invoke(p1: Any?): Any? {
        when(typeFun){
            0-> {
                view.dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Success(Unit)))
            }
            1 -> {
                // Throws if p1 is null or not a PageObject.
                val response = (p1 as PageObject)
                // Only the first tab feed id is used, and a null or empty list skips showcase
                // loading.
                val mediaFeedId = response.additionalParameters.tabFeedIds?.firstOrNull()
                if (mediaFeedId != null) {
                    view.run {
                        profileConfigId = (accountManager.value as AccountManager).profileConfigId()

                        // Expects "feedId:type". For example, "abc:video" gives tabFeedId "abc"
                        // and tabType "video". A string with no colon throws
                        // IndexOutOfBoundsException, and parts after the second are ignored.
                        val (tabFeedId, tabType) = mediaFeedId.split(":")

                        showcasesController.loadShowcases(
                            pageId = Screen.Catalog,
                            startFeedId = tabFeedId,
                            pageUrl = response.url,
                            tabType = tabType
                        )
                    }
                }
                // Dispatched whether or not showcases were requested.
                view.dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Success(Unit)))
            }
            else -> {
                view.dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Success(Unit)))
            }
        }
        return Unit
    }
}
