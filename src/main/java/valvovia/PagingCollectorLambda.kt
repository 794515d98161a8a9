/*
 * Runs one of two collectors on a LazyPagingItems inside a coroutine scope, with kind fixed at
 * construction; the scope argument is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

class PagingCollectorLambda(
    private val items: LazyPagingItems<*>,
    private val kind: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 0 collects the paging data, any other value the load states
        when (kind) {
            0 -> items.collectPagingData()
            else -> items.collectLoadState()
        }
    }
}
