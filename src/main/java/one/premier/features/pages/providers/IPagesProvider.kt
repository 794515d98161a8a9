package one.premier.features.pages.providers

import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.PageObject

/**
 * Source of the pages' descriptions: a page by its path and the child pages of a page.
 */
interface IPagesProvider {

    suspend fun getPageData(path: String): PageObject

    suspend fun getChildPage(pageId: Int): List<ChildPageObject>
}
