/*
 * Fetches an AdFox lpdid once and caches it through PreferencesManager, and the lpdid property
 * reads that cached value. updateLpdid does nothing when a value is already stored or when the URL
 * is null or empty. Otherwise it rewrites the URL to ask for JSON, runs the Retrofit call on the
 * IO dispatcher and stores any non-null value. Failures are logged rather than thrown, so the
 * stored value stays null and a later call tries again.
 */
package ru.welsavia.channelone.tv1player.providers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.entries.Lpdid
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesManager
import ru.welsavia.channelone.tv1player.util.await

/**
 * Adfox provider для получения параметров рекламы
 */
internal object AdFoxProvider {

    /**
     * Reads preferences on each access, and stays null until updateLpdid has saved a value.
     */
    val lpdid: String?
        get() = PreferencesManager.getLpdid()

    suspend fun updateLpdid(adfoxGetIdUrl: String?, httpClient: Retrofit) {
        if (PreferencesManager.getLpdid() == null) {
            withContext(Dispatchers.IO) {
                // This return leaves only the withContext block, so the suspend function still
                // completes normally.
                if (adfoxGetIdUrl.isNullOrEmpty()) return@withContext
                val api = httpClient.create(AdApi::class.java)

                try {
                    // Each safe call lets a null Call, response or value skip saving, so nothing
                    // is written in place of a missing id.
                    api.getLpdid(adfoxGetIdUrl.buildLpdidRequestUrl())?.await()?.value
                        ?.let { PreferencesManager.setLpdid(it) }
                } catch (exception: Exception) {
                    Loggi.e("ADFOX_PROVIDER", exception)
                }
            }
        }
    }

    private fun String.buildLpdidRequestUrl(): String {
        // Substitute the URL parameters in which the type of response is set.
        // Change &t=xml to &t=json
        val regex = Regex("([?|&])t=xml")
        // $1 keeps the separator before t, so "...?a=1&t=xml" becomes "...?a=1&t=json"; {{rand}}
        // in any letter case is then replaced with MustacheUtils.randomU32Int.
        return regex.replace(this, "$1t=json")
            .replace("{{rand}}", MustacheUtils.randomU32Int, ignoreCase = true)
    }

    interface AdApi {
        @GET
        fun getLpdid(@Url url: String?): Call<Lpdid>?
    }
}
