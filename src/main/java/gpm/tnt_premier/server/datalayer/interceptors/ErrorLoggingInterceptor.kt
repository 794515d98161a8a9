package gpm.tnt_premier.server.datalayer.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import one.premier.logger.Logger

internal class ErrorLoggingInterceptor : Interceptor {

    companion object {

        @Deprecated("")
        private const val TAG = "ErrorLoggingInterceptor"
    }

    /**
     * Обрабатывает запросы, на которые прилетел IOException, и логирует описание ошибки.
     * Например, мы не смогли соединиться с сайтом — SocketTimeoutException, или потеряли соединение — SocketException.
     *
     * Все ошибки сохраняем в стандартный логгер, после чего исключение пробрасывается дальше.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        try {
            // Only IOException is logged. Other exceptions pass through without a log line.
            return chain.proceed(request)
        } catch (e: IOException) {
            Logger.message(
                tag = TAG,
                "Error on ${request.method} ${request.url} - ${e.javaClass.simpleName}: ${e.message}"
            )
            // The same instance is rethrown, so callers still see the original exception type.
            throw e
        }
    }
}
