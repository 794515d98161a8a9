/*
 * Singleton case of ProfileConfigEntity for loading, carrying no data.
 */
package gpm.tnt_premier.objects.account

internal object ProfileConfigLoading : ProfileConfigEntity()
