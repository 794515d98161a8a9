/*
 * Requests socdem data for one EPG id and reports the outcome to the statistic tracker. The
 * mustache resolver gets the epgId first, so the id is substituted into the URL template. A
 * SUCCESS status stores the mapped data through SocdemProvider, then sends the tracker the Base64
 * JSON and a load event. A NO_INFO status sends only those tracker events, and any other status is
 * just logged. Exceptions from the request or parsing are logged and reported as a socdem error,
 * not rethrown.
 */
package ru.welsavia.channelone.tv1player.providers

import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.mappers.SocdemDataMapper
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.await

internal suspend fun fetchSocdem(
    mustache: ApiMustacheResolver,
    epgId: String,
    socdemUrl: String,
    trackerNullable: ValvoroStatisticTracker?,
    httpClient: Retrofit,
    socdem: Socdem
) {
    // Must run before createValidUrl, and the value stays on the shared resolver instance after
    // this call returns.
    mustache.epgId = epgId
    val url = mustache.createValidUrl(socdemUrl)

    trackerNullable?.socdemRequest(url)

    val api = httpClient.create(SocdemProvider.SocdemApi::class.java)

    try {
        // The token is sent with a "Bearer " prefix.
        val result = api.getSocdemData("Bearer ${socdem.token}", url)
            .await()

        val json = result

        // A null response or a missing status field leaves statusJson null, so neither status
        // branch runs.
        val statusJson = json?.get("status")?.asString

        if (statusJson == SocdemProvider.Status.SUCCESS.value) {
            // socdemParamsMap controls how the raw JSON is mapped before it is saved under this
            // epgId.
            val socdemData = SocdemDataMapper.map(json, socdem.socdemParamsMap)
            SocdemProvider.saveSocdemData(socdemData, epgId)
            // The tracker receives the whole response JSON encoded as Base64, not the mapped data.
            trackerNullable?.setSocdemParams(with(StringUtils) { json.toString().base64Encode() })
            trackerNullable?.socdemLoad(url)
        } else if (statusJson == SocdemProvider.Status.NO_INFO.value) {
            // Ok
            trackerNullable?.setSocdemParams(with(StringUtils) { json.toString().base64Encode() })
            trackerNullable?.socdemLoad(url)
        } else {
            Loggi.w("SOCDEM_PROVIDER", "Unknown status from Socdem response: $statusJson")
        }
    } catch (e: Exception) {
        Loggi.e("SOCDEM_PROVIDER", "Error while fetching Socdem data: ${e.message}")
        // The error is reported with the URL built before the request, so it names the request
        // that failed.
        trackerNullable?.socdemError(url, e)
    }
}
