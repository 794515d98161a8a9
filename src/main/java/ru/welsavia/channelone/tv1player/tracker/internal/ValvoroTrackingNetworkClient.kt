package ru.welsavia.channelone.tv1player.tracker.internal

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.tracker.internal.api.ValvoroApiClient
import ru.welsavia.channelone.tv1player.tracker.internal.model.ValvoroTrackingHolder
import ru.welsavia.channelone.tv1player.util.Loggi

/**
 * Sends tracking events as GET requests to their resolved URLs with the player's User-Agent.
 */
internal object ValvoroTrackingNetworkClient {

    private val api: ValvoroApiClient by lazy {
        RetrofitSimpleClient.getClient().create(ValvoroApiClient::class.java)
    }

    /**
     * Sends in the background; a failed request is logged and dropped.
     */
    fun trackEvent(userAgent: String, info: ValvoroTrackingHolder) {
        api.trackRequest(userAgent, info.trackingUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.close()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Loggi.e("trackEvent", "--- event = ${info.eventName} failed: $t")
            }
        })
    }

    /**
     * Returns once the request has finished; a failed request throws to the caller.
     */
    suspend fun trackEventSync(userAgent: String, info: ValvoroTrackingHolder) {
        api.trackRequestSync(userAgent, info.trackingUrl)?.body()?.close()
    }
}
