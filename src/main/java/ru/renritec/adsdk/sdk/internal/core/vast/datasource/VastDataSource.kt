/*
 * Retrofit interface that fetches a VAST document from a caller-supplied absolute URL and parses
 * it into VastXML.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource

import retrofit2.http.GET
import retrofit2.http.Url
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.VastXML

interface VastDataSource {

    @GET
    suspend fun getVast(@Url url: String): VastXML

}
