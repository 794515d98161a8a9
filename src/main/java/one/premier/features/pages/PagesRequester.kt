package one.premier.features.pages

import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import one.premier.features.pages.usecases.ChildPagesUseCase
import one.premier.features.pages.usecases.PagesUseCase

fun <T> Flow<T>.onEachCatching(onResult: (Result<T>) -> Unit): Flow<T> {
    // catch sits after onEach, so errors thrown upstream or by onResult are reported as failures
    // and end the flow.
    return this.onEach { onResult(Result.success(it)) }.catch { onResult(Result.failure(it)) }
}

/**
 * Loads pages and child pages through the use cases and keeps what it loaded. Callers that ask for
 * a page while the same path is still loading wait for that one request. The tree holds no mocked
 * pages, so the mock lookups find none.
 */
class PagesRequester(
    private val pagesUseCase: PagesUseCase,
    private val childPagesUseCase: ChildPagesUseCase,
) : IPagesRequester {

    internal val pageObjects = java.util.concurrent.ConcurrentHashMap<String, PageObject>()
    internal val childPages = java.util.concurrent.ConcurrentHashMap<Int, List<ChildPageObject>>()
    internal val pendingCallbacks = HashMap<String, MutableList<(Result<PageObject>) -> Unit>>()

    private var lastPath: String? = null
    private var lastPageId: Int? = null

    override var initialPageSlug: String? = null
        private set

    override fun requestPageInfo(path: String, scope: CoroutineScope, onResult: (Result<PageObject>) -> Unit) {
        if (initialPageSlug == null) initialPageSlug = path
        lastPath = path
        val callbacks = mutableListOf(onResult)
        synchronized(pendingCallbacks) {
            val waiting = pendingCallbacks[path]
            if (waiting != null) {
                waiting.add(onResult)
                return
            }
            pendingCallbacks[path] = callbacks
        }
        pagesUseCase.execute(path)
            .onEachCatching { result ->
                result.getOrNull()?.let { pageObjects[path] = it }
                releaseCallbacks(path, callbacks)
                callbacks.forEach { it(result) }
            }
            // A request cancelled with its scope delivers nothing to its own caller; callers that
            // joined it get the failure, and it must not leave later requests for the same path waiting for it.
            .onCompletion { cause ->
                if (cause != null) {
                    val pending = synchronized(pendingCallbacks) { pendingCallbacks[path] === callbacks }
                    releaseCallbacks(path, callbacks)
                    if (pending) callbacks.drop(1).forEach { it(Result.failure(cause)) }
                }
            }
            .launchIn(scope)
    }

    private fun releaseCallbacks(path: String, callbacks: List<(Result<PageObject>) -> Unit>) {
        synchronized(pendingCallbacks) {
            if (pendingCallbacks[path] === callbacks) pendingCallbacks.remove(path)
        }
    }

    override fun requestChildPages(pageId: Int, scope: CoroutineScope, onResult: (Result<List<ChildPageObject>>) -> Unit) {
        lastPageId = pageId
        childPagesUseCase.execute(pageId)
            .onEachCatching { result ->
                result.getOrNull()?.let { childPages[pageId] = it }
                onResult(result)
            }
            .launchIn(scope)
    }

    override fun cachedPageInfo(path: String?): PageObject? = (path ?: lastPath)?.let { pageObjects[it] }

    override fun cachedChildPages(pageId: Int?): List<ChildPageObject>? = (pageId ?: lastPageId)?.let { childPages[it] }

    override fun getMockedChannelGroups(isChildProfile: Boolean): List<ChildPageObject> = emptyList()

    override fun getMockedPageInfo(isChildProfile: Boolean, path: String?): PageObject? = null
}
