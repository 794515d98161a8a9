/*
 * Loads a restrictions schedule from a list of fallback URLs, making one blocking request per call
 * and reporting failures to a SecondaryApiErrorListener. Each failed call moves urlId on, so
 * repeated polling rotates through the URLs. A good result keeps the same URL for the next call.
 * Instances are built only through createInstance, which creates the Retrofit API.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.stream.MalformedJsonException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.RestrictionsScheduleApi
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.entries.RestrictionsResult

/**
 * Fetches the restrictions schedule, moving on to the next of the given URLs
 * when a response body is not valid, the response has an HTTP error or the request throws.
 */
class RestrictionsRepository private constructor(
    private val scheduleApi: RestrictionsScheduleApi,
    private val restrictionsApiUrls: List<String>,
    private val errorListener: SecondaryApiErrorListener
) {
    /**
     * Index of the URL the next call uses. It advances after a bad body, an HTTP error or an exception and wraps
     * to 0: with 3 URLs it goes 0, 1, 2, 0.
     */
    private var urlId = FIRST_URL_ID

    /**
     * Runs the request with execute, which blocks the calling thread. It returns the body only
     * when restrictionApiModels is present, and null in every other case.
     */
    fun restrictionsResult(): RestrictionsResult? {
        // With no URLs it returns null at once and leaves urlId alone, which also keeps the index
        // lookup below in range.
        if (restrictionsApiUrls.isEmpty()) {
            return null
        }

        val url = restrictionsApiUrls[urlId]

        try {
            val response = scheduleApi.getRestrictionsSchedule(url).execute()

            if (response.isSuccessful) {
                val body = response.body()
                // This branch advances urlId itself and returns, so the shared advance at the end
                // runs only for HTTP errors and exceptions.
                if (body?.restrictionApiModels == null) {
                    Loggi.d("RESTRICTION response is not correct. Switch to next")
                    urlId = if (urlId < restrictionsApiUrls.size - 1) {
                        urlId + 1
                    } else {
                        FIRST_URL_ID
                    }
                    return null
                }
                return body
            } else {
                Loggi.e("Response with http error code", url)
                errorListener.onRequestHttpErrorCode(
                    response.code(),
                    url,
                    HttpRequestException(response.code())
                )
            }
        } catch (e: Exception) {
            // Timeouts and unknown hosts are reported as the codes TIMEOUT_GATEWAY and
            // HOST_NOT_FOUND. Any other exception is only logged and is not passed to the
            // listener.
            if (e is MalformedJsonException) {
                Loggi.e("Cant parse json. ${e.message}", e)
                errorListener.onParseResponseError(url, e)
            } else if (e is SocketTimeoutException) {
                Loggi.e("Response with http error code", url)
                errorListener.onRequestHttpErrorCode(
                    TIMEOUT_GATEWAY,
                    url,
                    HttpRequestException(TIMEOUT_GATEWAY)
                )
            } else if (e is UnknownHostException) {
                Loggi.e("Response with http error code", url)
                errorListener.onRequestHttpErrorCode(
                    HOST_NOT_FOUND,
                    url,
                    HttpRequestException(HOST_NOT_FOUND)
                )
            } else {
                Loggi.e("RESTRICTIONS_API_ERROR: cant get restrictionApiModels schedule", e)
            }
        }

        urlId = if (urlId < restrictionsApiUrls.size - 1) {
            urlId + 1
        } else {
            FIRST_URL_ID
        }

        return null
    }

    companion object {
        private const val FIRST_URL_ID = 0

        /**
         * Builds the API from the given Retrofit and uses the URL list as given, so an empty list
         * makes every call return null.
         */
        fun createInstance(
            retrofit: Retrofit,
            restrictionsApiUrls: List<String>,
            secondaryApiErrorListener: SecondaryApiErrorListener
        ): RestrictionsRepository {
            val api = retrofit.create(RestrictionsScheduleApi::class.java)

            return RestrictionsRepository(api, restrictionsApiUrls, secondaryApiErrorListener)
        }
    }
}
