/*
 * Retrofit declarations fetching the latest client configs, each wrapped in ConfigResponse with
 * its own payload type.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.OcErrorConfig
import gpm.tnt_premier.domain.entity.api.gpmUma.ConfigResponse
import gpm.tnt_premier.objects.AppConfig.AppConfig

import io.reactivex.Single

import retrofit2.http.GET

interface GpmUmaConfigApi {

    /**
     * The two fixed paths differ only in the client app segment, and the type argument decides how
     * each config payload is decoded.
     */
    @GET("contentservices/clientapp/prem_android/configs/latest")
    fun getAppConfig() : Single<ConfigResponse<AppConfig>>

    @GET("contentservices/clientapp/tntp_oc/configs/latest")
    fun getOcErrorConfig() : Single<ConfigResponse<OcErrorConfig>>
}
