/*
 * Serializable data class holding a non-null login and password; equality compares both fields.
 */
package gpm.tnt_premier.navigation.models.auth

import java.io.Serializable

data class UserInfo(
    val login: String,
    val password: String
) : Serializable
