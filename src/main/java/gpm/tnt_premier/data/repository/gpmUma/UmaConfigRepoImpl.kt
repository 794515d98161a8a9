/*
 * Loads the app-scope remote config as a Single<AppConfig>. The config name comes from a string
 * resource, the request runs as a coroutine on Dispatchers.IO bridged with toRxSingle, and the
 * response's extraParams becomes the result.
 */
package gpm.tnt_premier.data.repository.gpmUma

import android.content.Context

import gpm.tnt_premier.R
import gpm.tnt_premier.domain.repository.RemoteConfigRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.domain.entity.error.ErrorUmaServer
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi
import gpm.tnt_premier.server.misc.toRxSingle

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class UmaConfigRepoImpl @Inject constructor(
    private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val configApi: IConfigApi
) : RemoteConfigRepo {
    /**
     * Resolved once, on the first getAppConfig call rather than at construction, and reused
     * afterwards.
     */
    private val appConfigName by lazy { context.resources.getString(R.string.app_config_name) }

    override fun getAppConfig(): Single<AppConfig> {
        // Each call builds a fresh scope, which is never cancelled here.
        return CoroutineScope(Dispatchers.IO).toRxSingle { configApi.getAppScopeConfig(appConfigName) }
            .map(ExtractAppConfig)
            .schedule(schedulersProvider)
    }

    /**
     * A response without extraParams fails the Single with ErrorUmaServer instead of emitting
     * null.
     */
    private object ExtractAppConfig : (ConfigResponse<AppConfig>) -> AppConfig {
        override fun invoke(configResponse: ConfigResponse<AppConfig>): AppConfig {
            return configResponse.extraParams
                ?: throw ErrorUmaServer("Invalid AppConfig")
        }
    }
}
