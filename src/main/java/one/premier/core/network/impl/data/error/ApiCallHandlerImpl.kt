/*
 * Runs a suspending API call and turns its outcome into an ApiCallResult: a returned value becomes
 * Success, and each thrown exception is logged and mapped to a Failure with a typed error. The
 * module's own NetworkException family goes to handleNetworkError, while platform and Retrofit
 * exceptions are sorted by the order of the catch clauses. Cancellation is the only exception
 * rethrown.
 */
package one.premier.core.network.impl.data.error

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallError.ConnectivityError
import one.premier.core.network.entity.ApiCallError.ConnectivityError.Type.NO_CONNECTION
import one.premier.core.network.entity.ApiCallError.ConnectivityError.Type.OTHER
import one.premier.core.network.entity.ApiCallError.ConnectivityError.Type.TIMEOUT
import one.premier.core.network.entity.ApiCallError.HttpError
import one.premier.core.network.entity.ApiCallError.OtherNetworkError
import one.premier.core.network.entity.ApiCallError.SessionExpired
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.ApiCallResult.Failure
import one.premier.core.network.entity.ApiCallResult.Success
import one.premier.core.network.impl.loge
import one.premier.core.network.impl.logd
import one.premier.core.network.impl.logw
import retrofit2.HttpException

internal class ApiCallHandlerImpl : ApiCallHandler {

    override suspend fun <T> invoke(block: suspend () -> T): ApiCallResult<T> {
        try {
            return Success(block())
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine really stops; otherwise the Throwable catch below
            // would turn cancellation into a Failure.
            throw e
        } catch (e: NetworkException) {
            return handleNetworkError(e)
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so this catch must stay above the
            // IOException one or a failed host lookup would be reported as OTHER.
            logw("Network connectivity error: ${e.message}")
            val error = ConnectivityError(NO_CONNECTION, e)
            return Failure(error)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is also an IOException, so the same ordering rule applies to
            // keep it mapped to TIMEOUT.
            logw("Network timeout error: ${e.message}")
            val error = ConnectivityError(TIMEOUT, e)
            return Failure(error)
        } catch (e: HttpException) {
            logw("Retrofit HTTP error: ${e.code()} - ${e.message()}")
            // Only the status code is passed here, so no server error body reaches this HttpError.
            val error = HttpError(e.code())
            return Failure(error)
        } catch (e: IOException) {
            // Any remaining I/O failure not matched above ends up as the OTHER connectivity type.
            logw("IO error: ${e.message}")
            val error = ConnectivityError(OTHER, e)
            return Failure(error)
        } catch (e: Throwable) {
            // Any other Throwable from block, network-related or not, becomes a Failure instead of
            // propagating.
            loge(e, "Unexpected error in API call")
            val error = OtherNetworkError(e)
            return Failure(error)
        }
    }

    private fun handleNetworkError(e: Throwable): Failure {
        return when (e) {
            is ApiErrorException -> {
                // apiError is nullable, so the log shows null when no server error was attached.
                logd("API error handled: HTTP ${e.httpCode}, API ${e.apiError?.code}")
                val error = HttpError(e.httpCode, e.apiError)
                Failure(error)
            }
            is AuthErrorException -> {
                logw("HTTP error handled: ${e.httpCode}")
                val error = HttpError(e.httpCode)
                Failure(error)
            }
            is SessionExpiredException -> {
                logw("Session expired handled")
                // SessionExpired is passed without the exception, so no cause is kept.
                Failure(SessionExpired)
            }
            else -> {
                // Other subclasses such as InternalNetworkException wrap a cause; the cause is
                // unwrapped so the Failure reports the original error, falling back to the
                // exception itself when none is set.
                loge(e.cause ?: e, "Internal network error")
                Failure(OtherNetworkError(e.cause ?: e))
            }
        }
    }
}
