/*
 * App-config state that holds the successfully loaded AppConfig.
 */
package gpm.tnt_premier.features.account.objects

import gpm.tnt_premier.objects.AppConfig

data class AppConfigLoaded(val result: AppConfig) : AppConfigEntity()
