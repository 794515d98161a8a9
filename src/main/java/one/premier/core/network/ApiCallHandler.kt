package one.premier.core.network

import one.premier.core.network.entity.ApiCallResult

/**
 * As an operator invoke, an instance is called like a function: handler { call() }.
 */
public interface ApiCallHandler {
    /*
     * Runs the given API call and wraps its outcome into an [ApiCallResult].
     */
    public suspend operator fun <T> invoke(
        block: suspend () -> T,
    ): ApiCallResult<T>
}
