/*
 * Contract for getting the app config as a suspend Result, forcing a reload, and watching its
 * loading state as a StateFlow.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.objects.AppConfig

import kotlin.Result

import kotlinx.coroutines.flow.StateFlow

interface IAppConfigProvider {

    suspend fun getAppConfig(): Result<AppConfig>

    fun refreshAppConfig()

    fun appConfigState(): StateFlow<AppConfigEntity>

}
