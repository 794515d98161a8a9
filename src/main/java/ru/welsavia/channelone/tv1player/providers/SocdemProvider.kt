/*
 * Caches socio-demographic parameters per EPG id in private shared preferences and refreshes them
 * from a remote API. updateSocdemData reads the cached entry, decides whether a refresh is due,
 * builds the request URL through the mustache resolver and runs the request on the IO dispatcher.
 * A "success" response is mapped and stored under the EPG id, while both "success" and "no_info"
 * pass the base64-encoded raw response to the statistics tracker. getSocdemParamsByEpgId reads the
 * stored entry back as a parameter map.
 */
package ru.welsavia.channelone.tv1player.providers

import android.content.Context

import com.google.gson.JsonObject

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.mappers.SocdemDataMapper
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.api.model.SocioDemographic
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils.base64Encode
import ru.welsavia.channelone.tv1player.util.StringUtils.toSocioDemographics
import ru.welsavia.channelone.tv1player.util.await

private const val SHARED_PREFS_NAME = "socdem_prefs"
private const val SOCDEM_LOG = "SOCDEM_PROVIDER"

object SocdemProvider {

    /**
     * Falls back to an empty map when nothing is stored for this EPG id or the stored string
     * yields no properties.
     */
    fun getSocdemParamsByEpgId(context: Context, epgId: String): Map<String, String> {
        val sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        val json = sharedPrefs.getString(epgId, null)
        return json?.toSocioDemographics()?.socdemProperties ?: mapOf()
    }

    // Socdem (Соцдем)
    suspend fun updateSocdemData(
        context: Context?,
        socdem: Socdem,
        socdemApiUrl: String,
        isStart: Boolean = false,
        httpClient: Retrofit,
        apiMustacheResolver: ApiMustacheResolver,
        epgId: String,
        valvoroStatisticTracker: ValvoroStatisticTracker?,
    ) {
        context ?: return
        val currentDate = Date()
        val socioDemographics =
            context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getString(
                epgId, null
            )?.toSocioDemographics()
        // A request is due if the cached entry asks for a recheck on channel change, if its expiry
        // has passed, or if isStart is set; with no cached entry the expiry falls back to
        // Long.MIN_VALUE, so the time check always forces a request.
        val needToRecheck =
            socioDemographics?.recheckOnChannelChange == true || (currentDate.time >= (socioDemographics?.expiryDateTimestamp
                ?: Long.MIN_VALUE)) || isStart

        if (!needToRecheck) return
        withContext(Dispatchers.IO) {
            // The EPG id is set before the URL is built so that createValidUrl can draw on it.
            apiMustacheResolver.setEpgId(epgId)
            val determinedApiUrl = apiMustacheResolver.createValidUrl(socdemApiUrl)
            valvoroStatisticTracker?.socdemRequest(determinedApiUrl)
            val socdemApi = httpClient.create(SocdemApi::class.java)
            try {
                val response: JsonObject =
                    socdemApi
                        .getSocdemData("Bearer ${socdem.token}", determinedApiUrl)
                        .await()
                // A missing "status" field gives null, which lands in the else branch and is only
                // logged.
                val status = response.get("status")?.asString
                when (status) {
                    Status.SUCCESS.value -> {
                        val socioDemographic =
                            SocdemDataMapper.map(
                                rawSocdemData = response,
                                paramsMap = socdem.socdemParamsMap
                            )
                        // Only a success overwrites the cache; "no_info" keeps the earlier entry
                        // and its expiry.
                        saveSocdemData(context, socioDemographic, epgId)
                        valvoroStatisticTracker?.setSocdemParams(response.toString().base64Encode())
                        valvoroStatisticTracker?.socdemLoad(determinedApiUrl)
                    }

                    Status.NO_INFO.value -> {
                        valvoroStatisticTracker?.setSocdemParams(response.toString().base64Encode())
                        valvoroStatisticTracker?.socdemLoad(determinedApiUrl)
                    }

                    else -> Loggi.w(SOCDEM_LOG, "Unknown status from Socdem response: $status")
                }

            } catch (error: Exception) {
                // Failures in the request, await, mapping or saving all end here, leaving the
                // cache unchanged.
                Loggi.e(
                    SOCDEM_LOG,
                    "Error while fetching Socdem data: ${error.message}"
                )
                valvoroStatisticTracker?.socdemError(determinedApiUrl, error)
            }
        }
    }

    /**
     * The value is the object's toString(), which both readers parse with toSocioDemographics, so
     * the two formats must stay in step.
     */
    private fun saveSocdemData(context: Context, socioDemographic: SocioDemographic, epgId: String) {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(
                epgId, socioDemographic.toString()
            ).apply()
    }

    internal interface SocdemApi {
        @GET
        fun getSocdemData(
            @Header("Authorization") token: String?,
            @Url url: String?
        ): Call<JsonObject>
    }

    enum class Status(val value: String) {
        SUCCESS("success"), NO_INFO("no_info")
    }
}
