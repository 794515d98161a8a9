/*
 * Decides whether playback should move to a reserve URL. getActualUrl first asks fetchReserveFlag
 * on the IO dispatcher, and if that gives true it signals a switch without a URL. Otherwise it
 * GETs the vlbeat endpoint and reads result.vlightUrl from the JSON. getAndDecodeToken builds the
 * VLightConfig these calls take by base64-decoding a token as JSON and passing vlbeat and vlunbeat
 * through ApiMustacheResolver.createValidUrl.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import android.webkit.URLUtil
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valvovia.fetchReserveFlag
import okhttp3.Request
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.api.entries.JsonVLightResult
import ru.welsavia.channelone.tv1player.api.entries.VLightBeatEntry
import ru.welsavia.channelone.tv1player.entities.VLightConfig
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

// Utils for working with reserve url logic
object VLightUtils {

  /**
   * url is non-null only together with needToSwitch = true. needToSwitch can also be true with a
   * null url, after a lock or an unusable response.
   */
  class FetchVLightBeatResult(val url: String?, val needToSwitch: Boolean)

  // Checks the reserve lock first, otherwise requests the vlbeat url and returns the link from the response
  suspend fun getActualUrl(vLightConfig: VLightConfig?): FetchVLightBeatResult {
    val needToSemmat = checkIsVLightLock(vLightConfig)

    /**
     * Only a true flag short-circuits; any other value falls through to the vlbeat request.
     */
    if (needToSemmat == true) {
      return FetchVLightBeatResult(url = null, needToSwitch = true)
    }

    return fetchVLightBeatUrl(vLightConfig)
  }

  private suspend fun checkIsVLightLock(vLightConfig: VLightConfig?) = withContext(Dispatchers.IO) {
    fetchReserveFlag(vLightConfig)
  }

  private suspend fun fetchVLightBeatUrl(vLightConfig: VLightConfig?): FetchVLightBeatResult =
    withContext(Dispatchers.IO) {
      try {
        // Without a vlbeat endpoint there is nothing to ask, so no switch is requested.
        val vlbeat = vLightConfig?.vlbeat ?: return@withContext FetchVLightBeatResult(
          url = null,
          needToSwitch = false
        )

        val okHttpClient = RetrofitSimpleClient.getOkHttpClient()
        val request = Request.Builder().url(vlbeat).build()
        val response = okHttpClient.newCall(request).execute()
        if (response.isSuccessful) {
          val jsonResponse = response.body?.string()
          val json = Gson().fromJson(jsonResponse, VLightBeatEntry::class.java)
          val newUrl = json?.result?.vlightUrl
          // A successful response whose link is missing, empty or not a valid URL still requests a
          // switch, just without a new URL.
          return@withContext if (newUrl.isNullOrEmpty() || !URLUtil.isValidUrl(newUrl)) {
            FetchVLightBeatResult(url = null, needToSwitch = true)
          } else {
            FetchVLightBeatResult(url = newUrl, needToSwitch = true)
          }
        } else {
          // Non-2xx responses and I/O errors (below) give needToSwitch = false, while JSON errors
          // and other exceptions give true.
          response.close()
          return@withContext FetchVLightBeatResult(url = null, needToSwitch = false)
        }

      } catch (e: JsonSyntaxException) {
        Loggi.e(
          "GET_RESERVE_FLAG",
          "Cannot parse json response",
          e,
        )

        return@withContext FetchVLightBeatResult(url = null, needToSwitch = true)
      } catch (e: IOException) {
        Loggi.e("GET_RESERVE_FLAG", "Response error", e)

        return@withContext FetchVLightBeatResult(url = null, needToSwitch = false)
      } catch (e: Exception) {
        Loggi.e("GET_RESERVE_FLAG", "Response error", e)

        return@withContext FetchVLightBeatResult(url = null, needToSwitch = true)
      }
    }

  fun getAndDecodeToken(
    token: String?,
    apiMustacheResolver: ApiMustacheResolver,
  ): VLightConfig? {
    // A null token becomes "{}", which yields a VLightConfig with both fields null rather than
    // null. Decoding runs before the try, so only Gson or URL-resolution failures return null
    // here.
    val convertedToken = token?.let { with(StringUtils) { it.base64Decode() } } ?: "{}"
    try {
      val json = Gson().fromJson(convertedToken, JsonVLightResult::class.java)
      val vLightConfig = json?.vLightConfig
      val vlbeat = vLightConfig?.vlbeat?.let { apiMustacheResolver.createValidUrl(it) }
      val vlunbeat = vLightConfig?.vlunbeat?.let { apiMustacheResolver.createValidUrl(it) }
      return VLightConfig(
        vlbeat = vlbeat,
        vlunbeat = vlunbeat,
      )
    } catch (e: Exception) {
      Loggi.e(
        "GET_RESERVE_FLAG",
        "Cannot parse token",
        e,
      )
      return null
    }
  }
}
