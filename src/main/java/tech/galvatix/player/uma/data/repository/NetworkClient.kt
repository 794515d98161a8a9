/*
 * Declares the asynchronous HTTP client contract: the base URL and headers are set first, then
 * each request reports any failure through Callback.
 */
package tech.galvatix.player.uma.data.repository

import android.util.ArrayMap
import okhttp3.Response
import tech.galvatix.player.uma.data.repository.impl.NetworkResponse

internal interface NetworkClient {

    fun setBaseUrl(url: String)

    fun setHeaders(headers: ArrayMap<String, String>)

    fun executeRequest(
        endpoint: Endpoint,
        timeoutSeconds: Long,
        callback: Callback,
    )

    /**
     * This overload takes a raw path and a success handler; the Endpoint overload supplies both
     * from the endpoint.
     */
    fun executeRequest(
        path: String,
        timeoutSeconds: Long,
        callback: Callback,
        onSuccess: (NetworkResponse) -> Unit,
    )

    interface Callback {

        fun onTimeout()

        fun onBadResponse(response: Response? = null)

        fun onError(t: Throwable)
    }
}
