/*
 * Fetches socio-demographic data from a configured URL with a bearer token and caches it in
 * private SharedPreferences. getAges and getGenders read back colon-joined strings from that
 * cache. updateMediahillsData checks the stored expiry and recheck flag, resolves the URL after
 * setting the epg id, and runs the request on the IO dispatcher. Data is saved only for a
 * "success" status, so failures leave earlier values in place.
 */
package ru.welsavia.channelone.tv1player.providers

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.entries.MediahillsResult
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.await
import java.util.Date

object MediahillsProvider {
    private const val PREFS_NAME = "mediahills_prefs"
    private const val KEY_EXPIRY = "expiry_timestamp"
    private const val KEY_RECHECK = "recheck_on_channel_change"
    private const val KEY_MEMBERS_GENDER = "members_gender"
    private const val KEY_MEMBERS_AGES = "members_age"

    private fun saveMediahillsData(context: Context, result: MediahillsResult) {
        with(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()) {
            // If expiryDate does not parse, no expiry is written and the previously stored one
            // stays.
            TimeUtils.stringToDate(result.expiryDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)?.let {
                putLong(
                    KEY_EXPIRY,
                    it.time
                )
            }
            putBoolean(KEY_RECHECK, result.recheckOnChannelChange ?: false)
            // Null members and null values are dropped, so genders m, null, f are stored as "m:f".
            // A null list stores an empty string and clears the old value.
            result.socioDemographics?.mapNotNull { it?.gender }?.joinToString(":").orEmpty()
                .let { putString(KEY_MEMBERS_GENDER, it) }
            result.socioDemographics?.mapNotNull { it?.age }?.joinToString(":").orEmpty()
                .let { putString(KEY_MEMBERS_AGES, it) }
            apply()
        }
    }

    /**
     * Returns an empty string until a successful save has happened.
     */
    fun getAges(context: Context): String {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_MEMBERS_AGES, "").orEmpty()
    }
    fun getGenders(context: Context): String {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_MEMBERS_GENDER, "").orEmpty()
    }

    suspend fun updateMediahillsData(
        context: Context?,
        mediahillsUrl: String?,
        mediahillsToken: String?,
        isStart: Boolean = false,
        httpClient: Retrofit,
        apiMustacheResolver: ApiMustacheResolver,
        epgId: String
    ) {
        val now = Date().time
        if (context == null) return
        val sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // With no stored expiry, Long.MAX_VALUE keeps the expiry test false. A first call then
        // fetches only when isStart is true, since recheck also defaults to false.
        val storedExpiry = sharedPrefs.getLong(KEY_EXPIRY, Long.MAX_VALUE)
        val recheck = sharedPrefs.getBoolean(KEY_RECHECK, false)

        if (recheck || now >= storedExpiry || isStart) {
            withContext(Dispatchers.IO) {
                // A missing URL or token skips the fetch silently and leaves the stored data as it
                // is.
                if (mediahillsUrl.isNullOrEmpty() || mediahillsToken.isNullOrEmpty()) return@withContext
                // The epg id is set before createValidUrl, which resolves the URL using the
                // resolver's current state.
                apiMustacheResolver.setEpgId(epgId)
                val url = apiMustacheResolver.createValidUrl(mediahillsUrl)
                val api = httpClient.create(MediahillsApi::class.java)
                try {
                    val result = api.getMediahillsData("Bearer $mediahillsToken", url)?.await()
                    if (result == null || result.status != "success") {
                        return@withContext
                    }
                    saveMediahillsData(context, result)
                } catch (e: Exception) {
                    Loggi.e("MEDIAHILLS_PROVIDER", e)
                }
            }
        }
    }

    private interface MediahillsApi {
        @GET
        fun getMediahillsData(@Header("Authorization") token: String, @Url url: String?): Call<MediahillsResult>?
    }
}
