/*
 * Failure case of ProfileConfigEntity, holding an error that may be null.
 */
package gpm.tnt_premier.features.account.objects

internal data class ProfileConfigFail(
    val error: Throwable?,
) : ProfileConfigEntity()
