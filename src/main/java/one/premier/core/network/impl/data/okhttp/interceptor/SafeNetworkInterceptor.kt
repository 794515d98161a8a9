/*
 * Wraps the rest of the chain so that any throwable other than a NetworkException or a
 * cancellation is logged and rethrown as InternalNetworkException, so callers get one error type.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

import java.util.concurrent.CancellationException
import okhttp3.Interceptor
import okhttp3.Response
import one.premier.core.network.impl.data.error.InternalNetworkException
import one.premier.core.network.impl.data.error.NetworkException
import one.premier.core.network.impl.logw

internal class SafeNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: NetworkException) {
            throw e
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged, so a cancelled call is not reported as a network
            // failure.
            throw e
        } catch (e: Throwable) {
            logw("Unexpected exception in network interceptor: ${e.message}")
            throw InternalNetworkException(e)
        }
    }
}
