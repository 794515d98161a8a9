/*
 * Fetches the advert injection schedule from a given URL with a Retrofit call and returns the
 * parsed body on success or null otherwise. Failures go to a secondary error listener: HTTP errors
 * carry their own code, timeouts and unknown hosts are reported as 504 and 404, and malformed JSON
 * is reported as a parse error. Other exceptions are only logged.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.stream.MalformedJsonException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Retrofit

import ru.welsavia.channelone.tv1player.api.AdInjectionScheduleApi
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.entries.AdInjectSchedule

class AdvertInjectionsRepository private constructor(
    private val api: AdInjectionScheduleApi,
    private val errorListener: SecondaryApiErrorListener,
) {

    companion object {
        /**
         * The constructor is private, so instances come from this factory, which builds the API
         * from the supplied Retrofit.
         */
        fun createInstance(
            retrofit: Retrofit,
            secondaryApiErrorListener: SecondaryApiErrorListener,
        ): AdvertInjectionsRepository {
            return AdvertInjectionsRepository(
                api = retrofit.create(AdInjectionScheduleApi::class.java),
                errorListener = secondaryApiErrorListener
            )
        }
    }

    fun schedule(url: String?): AdInjectSchedule? {
        val errorListener = errorListener
        // A null or empty URL returns null with no request and no error report.
        if (url.isNullOrEmpty()) return null
        try {
            // execute() runs the request synchronously on the calling thread.
            val response = api.getAdInjectionSchedule(url).execute()
            if (response.isSuccessful) {
                return response.body()
            } else {
                Loggi.e("Response with http error code", url)
                errorListener.onRequestHttpErrorCode(
                    httpErrorCode = response.code(),
                    apiUrl = url,
                    e = HttpRequestException(response.code())
                )
            }
        } catch (e: Exception) {
            if (e is MalformedJsonException) {
                Loggi.e("Cant parse json. " + e.message, e)
                errorListener.onParseResponseError(url, e)
            } else if (e is SocketTimeoutException) {
                // A timeout is mapped to 504 so it reaches the same HTTP error callback as real
                // error responses.
                val responseCode = 504
                Loggi.e("Response with http error code", url)
                errorListener.onRequestHttpErrorCode(
                    httpErrorCode = responseCode,
                    apiUrl = url,
                    e = HttpRequestException(responseCode)
                )
            } else if (e is UnknownHostException) {
                val responseCode = 404
                Loggi.e("Response with http error code", url)
                errorListener.onRequestHttpErrorCode(
                    httpErrorCode = responseCode,
                    apiUrl = url,
                    e = HttpRequestException(responseCode)
                )
            } else {
                // Any other exception is only logged and never reaches the listener.
                Loggi.e("Cant get ad inject schedule", e)
            }
        }
        return null
    }
}
