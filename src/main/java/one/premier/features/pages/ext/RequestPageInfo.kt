package one.premier.features.pages.ext

import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.CoroutineScope
import one.premier.features.pages.IPagesRequester

/**
 * Loads the page at [path] through [requester] and reports it to [onSuccess] or the failure to
 * [onError]. Without [shouldForceLoad] a page the requester already holds for [path] is reported at
 * once, without a request.
 */
fun requestPageInfo(
    requester: IPagesRequester,
    path: String,
    scope: CoroutineScope,
    shouldForceLoad: Boolean = false,
    onSuccess: (PageObject) -> Unit,
    onError: (Throwable) -> Unit,
) {
    val cached = if (shouldForceLoad) null else requester.cachedPageInfo(path)
    if (cached != null) {
        onSuccess(cached)
        return
    }
    requester.requestPageInfo(path, scope) { result ->
        result.fold(onSuccess, onError)
    }
}
