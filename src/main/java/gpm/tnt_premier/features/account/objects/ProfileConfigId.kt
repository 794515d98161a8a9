/*
 * Three states: not initialized, no profile, or a profile carrying its string id.
 */
package gpm.tnt_premier.features.account.objects

sealed class ProfileConfigId {
    data object NotInitialized : ProfileConfigId()
    data object NoProfile : ProfileConfigId()
    data class Profile(val id: String) : ProfileConfigId()
}
