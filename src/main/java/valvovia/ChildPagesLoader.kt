/*
 * Caches the received child pages in requester.childPages under page, and only then reports them
 * to callback as a successful Result.
 */
package valvovia

import one.premier.features.pages.PagesRequester

class ChildPagesLoader(
    private val requester: PagesRequester,
    private val page: Int,
    private val callback: Function1<Result<List<ChildPageVo>>, Unit>,
) : suspend (List<ChildPageVo>) -> Unit {
    override suspend fun invoke(pages: List<ChildPageVo>) {
        requester.childPages.put(page, pages)
        callback(Result.success(pages))
    }
}
