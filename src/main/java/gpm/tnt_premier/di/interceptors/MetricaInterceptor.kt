package gpm.tnt_premier.di.interceptors

import gpm.tnt_premier.domain.entity.emptyString
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import java.nio.charset.Charset
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

/**
 * Reports each HTTP call to metricaInteractor as a MetricaEvent.HttpRequest, then hands the call
 * back unchanged. An event holds method, URL, timing, status and up to 64 characters of the
 * request body. A 200 response also adds up to 64 characters of its body. When proceeding throws,
 * an event with code 0 and the exception text is sent and the exception is rethrown.
 */
class MetricaInterceptor @Inject constructor(
    val metricaInteractor: MetricaInteractor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val sentRequestAtMillis = System.currentTimeMillis()
        // The request body is copied into a separate Buffer through writeTo, so the real body
        // isn't consumed. No body, or a null from safe, yields "".
        val contentRequest = request.body?.let { body ->
            safe {
                val buffer = Buffer()
                body.writeTo(buffer)
                val contentType = body.contentType()
                // The charset comes from the body's content type and falls back to UTF-8.
                val charset: Charset = contentType?.charset(UTF8) ?: UTF8
                buffer.readString(charset).take(64)
            }
        } ?: ""
        try {
            val response = chain.proceed(request)
            // On success the timestamps come from the response's own sent and received times, not
            // the local clock read above.
            metricaInteractor.sendEvent(
                MetricaEvent.HttpRequest(
                    request.method,
                    request.url.toString(),
                    response.sentRequestAtMillis,
                    contentRequest,
                    response.receivedResponseAtMillis,
                    response.code,
                    response.message,
                    response.body?.takeIf { response.code == 200 }?.let { body ->
                        val contentResponse = safe {
                            val headers = response.headers
                            val source = body.source()
                            // request(Long.MAX_VALUE) loads the whole body into the source's
                            // buffer without consuming it, so the caller can still read the
                            // response.
                            source.request(Long.MAX_VALUE) // Buffer the entire body.
                            var buffer = source.buffer()
                            headers.get("Content-Encoding")?.let {
                                if (it.equals("gzip", ignoreCase = true)) {
                                    // For gzip bodies a clone is decompressed into a fresh Buffer,
                                    // leaving the original compressed bytes for the caller.
                                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                                        buffer = Buffer()
                                        buffer.writeAll(gzippedResponseBody)
                                    }
                                }
                            }
                            val charset: Charset =
                                body.contentType()?.charset(UTF8) ?: UTF8
                            // Reading from a clone keeps the buffered body intact; only the first
                            // 64 characters are logged.
                            buffer.clone().readString(charset).take(64)
                        }
                        contentResponse
                    } ?: "",
                )
            )
            return response
        } catch (e: Throwable) {
            metricaInteractor.sendEvent(
                MetricaEvent.HttpRequest(
                    request.method,
                    request.url.toString(),
                    sentRequestAtMillis,
                    contentRequest,
                    System.currentTimeMillis(),
                    0,
                    e.toString(),
                    emptyString(),
                )
            )
            // Rethrowing keeps the failure visible to the caller after it is logged.
            throw e
        }
    }

    companion object {
        var UTF8: Charset = Charset.forName("UTF-8");
    }
}
