package nsk.ads.sdk.library.networking

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nsk.ads.sdk.library.common.logs.NLog
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reports URL calls as a Boolean result and never lets an error escape. Calls from trackUrlAsync
 * share one scope, so one failing call does not cancel the others.
 */
class UrlCaller(private val client: OkHttpClient) {
    // Use a SupervisorJob so that failure of one coroutine doesn't cancel all others
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Makes a GET request to the given URL and returns true if the response code is successful (2xx).
     * Returns false otherwise or if any exception occurs.
     *
     * @param url The URL to make a request to.
     * @return True if the request was successful (status code 2xx), false otherwise.
     */
    internal suspend fun callUrlInternal(url: String): Boolean = withContext(Dispatchers.IO) { // Perform network call on IO dispatcher
        return@withContext try {
            val request = Request.Builder().url(url).build()
            // execute() blocks the calling thread, which is why this runs on Dispatchers.IO. The
            // whole body is read into memory before the status check, so both log lines include
            // it.
            client.newCall(request).execute().use { response -> // 'use' ensures the response is closed
                val responseBodyString = response.body?.string()
                if (response.isSuccessful) {
                    NLog.printAdsLog("UrlCaller response for $url: SUCCESS, Code: ${response.code}, Message: ${response.message}, Body: $responseBodyString")
                    true
                } else {
                    NLog.printAdsLog(">>> UrlCaller response for $url: FAILED, Code: ${response.code}, Message: ${response.message}, Body: $responseBodyString")
                    false
                }
            }
        } catch (e: IOException) {
            NLog.printAdsLog("UrlCaller: IOException for $url - ${e.message}")
            false
        } catch (e: IllegalArgumentException) {
            NLog.printAdsLog("UrlCaller: IllegalArgumentException for $url - ${e.message}. Invalid URL?")
            false
        }
        catch (e: Exception) { // Catch any other exceptions
            NLog.printAdsLog("UrlCaller: Generic Exception for $url - ${e.message}")
            false
        }
    }

    /**
     * Cancelling is permanent: jobs launched later by trackUrlAsync never start, so their
     * callbacks are never invoked.
     */
    public fun cancelScope() {
        coroutineScope.coroutineContext[Job]?.cancel()
    }

    /**
     * Initiates an asynchronous request to track the given URL.
     * The result of the request (success/failure) is passed to the callback.
     *
     * @param url The URL to track.
     * @param callback A lambda function that receives a Boolean indicating success (true) or failure (false).
     */
    fun trackUrlAsync(url: String, callback: (Boolean) -> Unit): Job {
        // The callback runs on an IO thread, not the caller's thread. The returned Job lets a
        // single request be cancelled.
        return coroutineScope.launch {
            NLog.printAdsLog("UrlCaller: Attempting to track URL: $url")
            val success = callUrlInternal(url)
            if (success) {
                NLog.printAdsLog("UrlCaller: Successfully tracked URL: $url")
            } else {
                NLog.printAdsLog(">>> UrlCaller: Failed to track URL: $url")
            }
            callback.invoke(success)
        }
    }
}
