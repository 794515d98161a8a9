/*
 * Sealed root for profile-config outcomes: loaded response or failure.
 */
package gpm.tnt_premier.objects.account

sealed class ProfileConfigEntity
