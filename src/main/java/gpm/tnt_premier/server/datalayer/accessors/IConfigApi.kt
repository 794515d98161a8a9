package gpm.tnt_premier.server.datalayer.accessors

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.OcErrorConfig
import retrofit2.http.GET
import retrofit2.http.Path

const val LATEST_CONFIG_PATH: String = "/uma-api/contentservices/clientapp/{platform}/configs/latest"
const val LATEST_CONFIG_PLATFORM_PARAM: String = "{platform}"

/**
 * API для скачивания конфигурационного файла
 */
interface IConfigApi {
    /**
     * Скачать конфигурационный файл
     */
    @ApiConfig(
        destination = Destinations.API,
        ignoreAuth = true,
        profileStrategy = ProfileStrategies.EXCLUDE_ALL
    )
    /**
     * The return type is non-null, unlike the nullable responses of the other accessors here.
     */
    @GET(LATEST_CONFIG_PATH)
    suspend fun getAppConfig(
        @Path("platform") platform: String,
    ): ConfigResponse<AppConfig>

    /**
     * The same latest config, read into the model that the app scope's config repositories keep
     * (AppConfig.AppConfig).
     */
    @ApiConfig(
        destination = Destinations.API,
        ignoreAuth = true,
        profileStrategy = ProfileStrategies.EXCLUDE_ALL
    )
    @GET(LATEST_CONFIG_PATH)
    suspend fun getAppScopeConfig(
        @Path("platform") platform: String,
    ): ConfigResponse<AppConfig.AppConfig>

    /**
     * Скачать конфиг ошибок OC: the latest config of the "tntp_oc" client app.
     */
    @ApiConfig(
        destination = Destinations.API,
        ignoreAuth = true,
        profileStrategy = ProfileStrategies.EXCLUDE_ALL
    )
    @GET("/uma-api/contentservices/clientapp/tntp_oc/configs/latest")
    suspend fun getOcErrorConfig(): ConfigResponse<OcErrorConfig>
}
