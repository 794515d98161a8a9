package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Only the loaded states of the app config: loading and failed states are skipped.
 */
fun Flow<AppConfigEntity>.loaded(): Flow<AppConfigLoaded> = filterIsInstance<AppConfigLoaded>()
