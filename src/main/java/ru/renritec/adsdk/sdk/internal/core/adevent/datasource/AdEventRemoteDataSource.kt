/*
 * Event data source that sends each URL as a GET request through the inherited helper and returns
 * its Result.
 */
package ru.renritec.adsdk.sdk.internal.core.adevent.datasource

import okhttp3.OkHttpClient

import ru.renritec.adsdk.sdk.internal.common.clazz.base.GetRequestCaller

internal class AdEventRemoteDataSource(
    httpClient: OkHttpClient
): GetRequestCaller(httpClient), AdEventDataSource {

    override suspend fun callUrl(url: String): Result<Int> {
        return callGetRequest(url)
    }

}
