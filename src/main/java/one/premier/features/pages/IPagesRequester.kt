/*
 * Contract for loading pages: requests run in a scope the caller supplies and deliver a Result
 * through a callback, with cached and mocked lookups alongside.
 */
package one.premier.features.pages

import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.PageObject

import kotlinx.coroutines.CoroutineScope

interface IPagesRequester {

    val initialPageSlug: String?

    fun requestPageInfo(path: String, scope: CoroutineScope, onResult: (Result<PageObject>) -> Unit)

    /**
     * Child pages are keyed by numeric page id rather than by path.
     */
    fun requestChildPages(pageId: Int, scope: CoroutineScope, onResult: (Result<List<ChildPageObject>>) -> Unit)

    fun cachedPageInfo(path: String? = null): PageObject?

    fun cachedChildPages(pageId: Int? = null): List<ChildPageObject>?

    fun getMockedChannelGroups(isChildProfile: Boolean): List<ChildPageObject>

    fun getMockedPageInfo(isChildProfile: Boolean, path: String?): PageObject?
}
