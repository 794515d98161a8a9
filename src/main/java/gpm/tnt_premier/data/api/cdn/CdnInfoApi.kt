/*
 * Retrofit declaration fetching the relative info path's body as one String.
 */
package gpm.tnt_premier.data.api.cdn

import io.reactivex.Single

import retrofit2.http.GET

interface CdnInfoApi {

    @GET("info")
    fun getInfo(): Single<String>
}
