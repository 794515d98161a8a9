package valvovia

import androidx.room.support.QueryInterceptorStatement

/**
 * Reports the statement's query and its bound arguments to the query callback.
 */
internal suspend fun queryCallback(
    interceptor: QueryInterceptorStatement,
    args: List<Any?>,
) {
    // The argument list is passed on exactly as received.
    interceptor.e.onQuery(interceptor.c, args)
}
