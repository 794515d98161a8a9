package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.objects.AppConfig

/**
 * The loaded app config, or null while it is loading or after it failed.
 */
fun AppConfigEntity.value(): AppConfig? = (this as? AppConfigLoaded)?.result
