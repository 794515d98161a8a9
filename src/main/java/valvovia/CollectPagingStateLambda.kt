package valvovia

import androidx.paging.compose.LazyPagingItems
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Collects the paging data of a [LazyPagingItems] instance.
 *
 * @param T The type of items in the [LazyPagingItems].
 * @param context The [CoroutineContext] where the collection should take place.
 *                With [EmptyCoroutineContext] the collection occurs in the calling coroutine context.
 * @receiver The [LazyPagingItems] instance to collect from.
 */
public suspend fun <T : Any> LazyPagingItems<T>.collectPagingData(
    context: CoroutineContext = EmptyCoroutineContext
) {
    // Only the empty context runs directly in the caller. Any other context, even one holding just
    // a name, goes through withContext. That call suspends until collection ends.
    if (context == EmptyCoroutineContext) {
        collectPagingData()
    } else {
        withContext(context) {
            collectPagingData()
        }
    }
}

/**
 * Collects load states from the [LazyPagingItems], optionally within a specified [CoroutineContext].
 *
 * When a non-empty [CoroutineContext] is provided, the load state collection runs within that context.
 * If an empty context is provided, it collects the load states directly in the current coroutine context without
 * switching contexts.
 *
 * @param context The [CoroutineContext] within which to collect load states. Defaults to [EmptyCoroutineContext].
 */
public suspend fun <T : Any> LazyPagingItems<T>.collectLoadState(
    context: CoroutineContext = EmptyCoroutineContext
) {
    // Same rule as for paging data: only EmptyCoroutineContext skips withContext.
    if (context == EmptyCoroutineContext) {
        collectLoadState()
    } else {
        withContext(context) {
            collectLoadState()
        }
    }
}
