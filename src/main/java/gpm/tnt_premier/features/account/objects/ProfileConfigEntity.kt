/*
 * Sealed root of the profile config states, so a when over them can be exhaustive.
 */
package gpm.tnt_premier.features.account.objects

sealed class ProfileConfigEntity
