/*
 * Sealed error type that separates a failed current-profile load from a failed profiles-list load,
 * each carrying its cause.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

sealed class ProfileError : Throwable() {

    data class CurrentProfileError(
        override val cause: Throwable?,
    ) : ProfileError()

    data class ProfilesListError(
        override val cause: Throwable?,
    ) : ProfileError()
}
