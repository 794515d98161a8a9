/*
 * Declares a Retrofit GET to a URL given per call, returning a Call whose body parses as
 * FeatureCheckerResponse.
 */
package ru.welsavia.channelone.tv1player.p2p.checker

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.p2p.checker.model.FeatureCheckerResponse

interface FeatureCheckerApi {
    @GET
    fun getFeatures(@Url url: String): Call<FeatureCheckerResponse>
}
