/*
 * Fails each callback pending for path with requester.obtainError(error), then removes path from
 * pending.
 */
package valvovia

import one.premier.features.pages.PagesRequester

class PagesErrorHandler(private val requester: PagesRequester, private val path: String) {
    fun handle(error: Throwable) {
        requester.pending[path]?.forEach { block ->
            block.invoke(Result.failure(requester.obtainError(error)))
        }
        requester.pending.remove(path)
    }
}
