/*
 * Single-flag parameter object, Serializable so it can go through Java serialization.
 */
package gpm.tnt_premier.domain.entity

import java.io.Serializable

data class AuthByCodeParams(
    val isLogout: Boolean
) : Serializable
