/*
 * Account data as two non-null strings: pmId and nikName.
 */
package gpm.tnt_premier.domain.entity.auth

data class UmaAccount(
    val pmId: String,
    val nikName: String
)
