/*
 * Tolerant section of the authentication request, serialized by Gson.
 */
package gpm.tnt_premier.domain.entity.authenticate

import com.google.gson.annotations.SerializedName as b

/**
 * Every field has a default, so a no-argument call builds the full preset; named arguments
 * override single values.
 */
data class AuthenticateTolerant(
    @b("areaCode")
    val areaCode: String = "2",
    @b("templateName")
    val templateName: String = "default",
    @b("subnetID")
    val subnetID: String = "703",
    @b("bossID")
    val bossID: String = "gpmocabt",
    @b("userGroup")
    val userGroup: String = "1"
)
