/*
 * Times each HTTP call that passes through the OkHttp chain and reports it as an
 * HttpRequestDuration event. intercept stamps a monotonic start time and proceeds. It then calls
 * logSuccess with the response code, or logFail with the throwable, which it rethrows. Both report
 * the HTTP method, the elapsed milliseconds and a route pattern taken from the Retrofit annotation
 * on the invoked interface method.
 */
package gpm.tnt_premier.server.datalayer.interceptors

import android.os.SystemClock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import one.premier.features.monitoring.events.HttpRequestDuration
import retrofit2.Invocation
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

class MonitoringRequestInterceptor : Interceptor {
    companion object {
        protected const val UNRECOGNIZED = "UNRECOGNIZED"
    }

    /**
     * Uses elapsedRealtime, as the start stamp does, so wall-clock changes cannot skew the result;
     * for example, start 1000 and now 1250 give 250.
     */
    protected fun durationInMillis(startTimeInMillis: Long): Long {
        val now = SystemClock.elapsedRealtime()
        return now - startTimeInMillis
    }

    /**
     * Returns the raw relative path of the first HTTP annotation found, checked in the order GET,
     * POST, DELETE, PUT, PATCH, OPTIONS, so placeholders such as {id} stay unexpanded and calls
     * group by route.
     */
    protected fun extractPattern(request: Request): String {
        // A request with no Invocation tag gives a null method, and every check falls through to
        // UNRECOGNIZED.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()

        val getAnnotation = method?.getAnnotation(GET::class.java)
        if (getAnnotation != null) {
            return getAnnotation.value
        }

        val postAnnotation = method?.getAnnotation(POST::class.java)
        if (postAnnotation != null) {
            return postAnnotation.value
        }

        val deleteAnnotation = method?.getAnnotation(DELETE::class.java)
        if (deleteAnnotation != null) {
            return deleteAnnotation.value
        }

        val putAnnotation = method?.getAnnotation(PUT::class.java)
        if (putAnnotation != null) {
            return putAnnotation.value
        }

        val patchAnnotation = method?.getAnnotation(PATCH::class.java)
        if (patchAnnotation != null) {
            return patchAnnotation.value
        }

        val optionsAnnotation = method?.getAnnotation(OPTIONS::class.java)
        if (optionsAnnotation != null) {
            return optionsAnnotation.value
        }

        return UNRECOGNIZED
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val construct = SystemClock.elapsedRealtime()
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            logSuccess(request, construct, response)
            return response
        } catch (throwable: Throwable) {
            // Rethrowing leaves the caller's failure handling unchanged once the failure has been
            // reported.
            logFail(request, construct, throwable)
            throw throwable
        }
    }

    protected fun logSuccess(request: Request, startTimeInMillis: Long, response: Response) {
        HttpRequestDuration.create(
                method = request.method,
                pattern = extractPattern(request),
                durationInMillis = durationInMillis(startTimeInMillis),
                responseCode = response.code
        ).send()
    }

    protected fun logFail(request: Request, startTimeInMillis: Long, error: Throwable) {
        HttpRequestDuration.create(
                method = request.method,
                pattern = extractPattern(request),
                durationInMillis = durationInMillis(startTimeInMillis),
                error = error
        ).send()
    }
}
