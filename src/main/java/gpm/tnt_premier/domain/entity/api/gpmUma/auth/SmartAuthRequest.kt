/*
 * Carries one activation code; the field is mutable and non-null.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.auth

data class SmartAuthRequest(
        var activationCode: String
)
