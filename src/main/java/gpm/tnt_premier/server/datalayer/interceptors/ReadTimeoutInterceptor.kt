/*
 * Turns a socket timeout into ReadTimeoutException when the call's CallInfoRegistry entry shows a
 * connection was already established. Timeouts for calls with no entry, or with the flag still
 * false, are rethrown unchanged. The flag must therefore be set for the call before the timeout
 * happens.
 */
package gpm.tnt_premier.server.datalayer.interceptors

import gpm.tnt_premier.objects.exceptions.ReadTimeoutException
import gpm.tnt_premier.server.datalayer.callInfo.CallInfoRegistry

import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

class ReadTimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            return chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {

            val call = chain.call()
            val info = CallInfoRegistry.get(call)
            if (info != null && info.connectionEstablished) {
                // Кастомное исключение, чтобы отличить Connect от Read
                throw ReadTimeoutException(cause = e)
            }
            throw e
        }
    }
}
