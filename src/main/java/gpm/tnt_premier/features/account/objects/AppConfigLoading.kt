/*
 * Singleton app-config state for loading, with no data attached.
 */
package gpm.tnt_premier.features.account.objects

object AppConfigLoading : AppConfigEntity()
