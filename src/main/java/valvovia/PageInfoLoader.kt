/*
 * Loads a page's info and reports it to onSuccess or onError, launching both callbacks in scope.
 * With caching on, a cached entry is checked against the user's Premier subscription and reported
 * directly. Otherwise, or when nothing is cached, the requester fetches the page in the given
 * coroutineScope, and PageLoadResultHandler handles the result.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.data.PageError
import one.premier.features.pages.ext.shouldShowPage
import org.koin.java.KoinJavaComponent

class PageInfoLoader(
    private val useCache: Boolean,
    private val pagesRequester: IPagesRequester,
    private val pageId: String,
    private val scope: CoroutineScope,
    private val onSuccess: (PageObject) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    suspend fun load(coroutineScope: CoroutineScope) {
        // Subscription state is read once per load and is used by both the cached path and the
        // handler.
        val store = KoinJavaComponent.getKoin().inject<SubscriptionStore>().value
        val hasPremierSubscription = store.hasAnyPremierSubscription()

        // The last two dependencies are injected lazily with the types the handler expects
        val resultHandler = PageLoadResultHandler(
            hasPremierSubscription,
            scope,
            onSuccess,
            onError,
            pagesRequester,
            pageId,
            KoinJavaComponent.getKoin().inject(),
            KoinJavaComponent.getKoin().inject()
        )

        if (useCache) {
            val cachedInfo = pagesRequester.cachedPageInfo(pageId)
            if (cachedInfo == null) {
                pagesRequester.requestPageInfo(
                    pageId,
                    coroutineScope,
                    resultHandler
                )
            } else {
                // A cached page that shouldShowPage rejects for this subscription state is
                // reported as a PageError and is not fetched again.
                if (shouldShowPage(cachedInfo, hasPremierSubscription)) {
                    scope.launch { onSuccess(cachedInfo) }
                } else {
                    launchError(scope, onError, PageError())
                }
            }
        } else {
            pagesRequester.requestPageInfo(
                pageId,
                coroutineScope,
                resultHandler
            )
        }
    }

    /**
     * Wraps onError in a launch so that errors, like successes, are delivered from scope and not
     * from the calling coroutine.
     */
    private fun launchError(
        scope: CoroutineScope,
        onError: (Throwable) -> Unit,
        error: Throwable
    ) {
        scope.launch {
            onError(error)
        }
    }
}
