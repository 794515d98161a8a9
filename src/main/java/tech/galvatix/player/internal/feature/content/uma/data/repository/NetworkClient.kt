package tech.galvatix.player.internal.feature.content.uma.data.repository

import android.util.ArrayMap
import okhttp3.Response
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse

/**
 * Represent network client.
 */
internal interface NetworkClient {

    /**
     * Callback to process execution process.
     */
    interface Callback {
        /**
         * Transport (network error).
         */
        fun onError(t: Throwable)

        /**
         * Http (!= 200) error.
         * @param response maybe null if there is no http response (any kind of transport error).
         */
        fun onBadResponse(response: Response? = null, message: String)

        /**
         * Network operation timed out.
         * @param message description
         */
        fun onTimeout(message: String)
    }

    /**
     * Set base url used in [executeRequest].
     */
    fun setBaseUrl(url: String)

    /**
     * Set headers used in all requests.
     */
    fun setHeaders(headers: ArrayMap<String, String>)

    /**
     * Query resource by [Endpoint.path] asynchronously. [Endpoint.consume] is called
     * in case of success on the main thread.
     */
    fun executeRequest(endpoint: Endpoint, callback: Callback)

    /**
     * Query resource by [path] asynchronously. [onSuccess] is called in
     * case of success on the main thread.
     */
    fun executeRequest(path: String, callback: Callback, onSuccess: (NetworkResponse) -> Unit)
}
