/*
 * Bundles the basic, device and tolerant sections, each serialized by Gson as a nested JSON object
 * under its property's name.
 */
package gpm.tnt_premier.domain.entity.authenticate

import com.google.gson.annotations.SerializedName as b

data class AuthenticateRequest (
    @b("authenticateBasic")
    val authenticateBasic: AuthenticateBasic,
    @b("authenticateDevice")
    val authenticateDevice: AuthenticateDevice,
    @b("authenticateTolerant")
    val authenticateTolerant: AuthenticateTolerant
)
