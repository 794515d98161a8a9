/*
 * The page is cached in the requester before callbacks run, and each waiting callback gets one
 * shared successful Result.
 */
package valvovia

import gpm.tnt_premier.objects.pages.PageObject
import one.premier.features.pages.PagesRequester

// Stores a loaded page and notifies the callbacks waiting for it.
class PageLoadContinuation(val requester: PagesRequester, val pageId: String) {

    operator fun invoke(page: PageObject) {
        requester.pageObjects.put(pageId, page)
        val callbacks = requester.pendingCallbacks.get(pageId)
        if (callbacks != null) {
            val result =
                Result.success<PageObject>(page)

            for (callback in callbacks) {
                callback(result)
            }
        }
        // Removing after the loop drops this id's waiters so none run twice.
        requester.pendingCallbacks.remove(pageId)
    }
}
