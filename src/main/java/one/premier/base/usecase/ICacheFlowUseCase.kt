/*
 * Caches the last value that request returned, along with the params it was requested for, and
 * serves it as a single-item flow. execute calls getNewValue inside the flow, and getNewValue
 * holds the mutex while it decides whether to call request again. clear drops only the value, so
 * the next call requests again even for the same params.
 */
package one.premier.base.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class ICacheFlowUseCase<Params, T> : IFlowUseCase<Params, T> {
    private val mutex = Mutex()

    private var cachedValue: T? = null
    /**
     * Typed Any? and compared with equals, so params classes need value equality for cache hits.
     */
    private var cachedParams: Any? = null

    abstract suspend fun request(params: Params): T

    fun clear() {
        cachedValue = null
    }

    override fun execute(params: Params): Flow<T> = flow {
        val value = getNewValue(params)
        // Emits at most one item: the cached or freshly requested value.
        value?.let { emit(it) }
    }

    /**
     * Both branches end in execute. A params change only clears the value first, and getNewValue
     * would refetch in that case anyway.
     */
    fun executeOrGetCached(params: Params): Flow<T> = if (cachedParams != params) {
        clear()
        execute(params)
    } else execute(params)

    // Requests the value while nothing is cached for these params; the mutex keeps concurrent callers from requesting twice.
    @Suppress("UNCHECKED_CAST")
    open suspend fun getNewValue(params: Params): T {
        mutex.withLock {
            if (cachedValue == null || cachedParams != params) {
                cachedValue = request(params)
                cachedParams = params
            }
            // Unchecked cast, because the field is nullable while T may not be.
            return cachedValue as T
        }
    }
}
