package one.premier.features.pages.providers

import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import one.premier.features.pages.data.PageError
import org.koin.java.KoinJavaComponent

/**
 * Reads the pages' descriptions from the UMA API: a page by its url (app/v2.2/page/info) and the
 * child pages of a page (app/v1/page/childs). A page answer without a page is a PageError.
 */
class PagesProvider : IPagesProvider {

    private val umaAccessor by KoinJavaComponent.getKoin().inject<IUmaOnlineAccessor>()

    override suspend fun getPageData(path: String): PageObject =
        umaAccessor.getPageInfo(path).result?.result ?: throw PageError()

    override suspend fun getChildPage(pageId: Int): List<ChildPageObject> =
        umaAccessor.getChildPages(pageId).result?.result.orEmpty()
}
