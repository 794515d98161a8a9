/*
 * Error data source that sends each URL as a GET request through the inherited helper, using the
 * supplied OkHttp client.
 */
package ru.renritec.adsdk.sdk.internal.core.aderror.datasource

import okhttp3.OkHttpClient

import ru.renritec.adsdk.sdk.internal.common.clazz.base.GetRequestCaller

internal class AdErrorRemoteDataSource(
    httpClient: OkHttpClient
): GetRequestCaller(httpClient), AdErrorDataSource {

    override suspend fun callUrl(url: String): Result<Int> {
        return callGetRequest(url)
    }

}
