/*
 * Wraps a Retrofit call so that it runs asynchronously on the handler's OkHttp client, with
 * results and failures passed through OkRetryCallback. The OkHttp call is built lazily from the
 * delegate's request, and enqueue, cancel and the status checks all share it. While the handler's
 * token update job is active, sending is handed to the handler's queue instead of happening at
 * once. Retries come from clone, which lowers the attempt budget by one and carries over the
 * refresh flag.
 */
package gpm.tnt_premier.datalayer.adapters

import gpm.tnt_premier.datalayer.handlers.AbstractResponseHandler
import gpm.tnt_premier.objects.ApiResponse

import kotlin.Lazy

import okhttp3.Request

import okio.Timeout

import one.premier.logger.DummyLog
import one.premier.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCall<S>(
    private val delegate: Call<S>,
    private val handler: AbstractResponseHandler,
    private val maxAttempts: Int,
    var isRefreshTokenCalled: Boolean = false
) : Call<ApiResponse<S>> {

    companion object {
        internal val logger: DummyLog = Logger.createLogger("ApiResponseCall")
        private const val TAG = "ApiResponseCall"
    }

    override fun execute(): Response<ApiResponse<S>> {
        throw UnsupportedOperationException(
            "ApiResponseCall doesn't support execute"
        )
    }

    // Raw OkHttp call built from the delegate's request
    private val lazyOkCall: Lazy<okhttp3.Call> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        handler.okHttpClient.newCall(delegate.request())
    }

    override fun enqueue(callback: Callback<ApiResponse<S>>) {
        // The callback gets the retries left after this attempt, for example 2 when maxAttempts is
        // 3.
        val backoffCallback = OkRetryCallback(
            this, callback, handler, maxAttempts - 1
        )
        (handler.updateTokenJob)?.let {
            if (it.isActive)
            {
                handler.addToQueue { lazyOkCall.value.enqueue(backoffCallback) }
                return
            }
        }
        lazyOkCall.value.enqueue(backoffCallback)
    }

    /**
     * Reading these status values creates the OkHttp call even if enqueue was never called.
     */
    override fun isExecuted(): Boolean = lazyOkCall.value.isExecuted()

    override fun cancel() {
        lazyOkCall.value.cancel()
    }

    override fun isCanceled(): Boolean = lazyOkCall.value.isCanceled()

    override fun clone(): ApiResponseCall<S> =
        ApiResponseCall(
            delegate.clone(), handler, maxAttempts - 1, isRefreshTokenCalled
        )

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
