/*
 * User profile; both IDs default to empty strings, the other fields to null.
 */
package one.premier.feature.account.entity

data class AccountUserProfile(
    val subscriberId: String = "",
    val passMediaId: String = "",
    val profileTitle: String? = null,
    val profileId: String? = null
)
