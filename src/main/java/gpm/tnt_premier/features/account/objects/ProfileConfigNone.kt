/*
 * Singleton case of ProfileConfigEntity that carries no data at all.
 */
package gpm.tnt_premier.objects.account

internal object ProfileConfigNone : ProfileConfigEntity()
