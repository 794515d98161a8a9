/*
 * Enumerates the violated rules; each SerialName sets the PascalCase string used in serialized
 * form instead of the constant name.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ViolatedRule {
    @SerialName("ProcessExpired")
    PROCESS_EXPIRED,

    @SerialName("InvalidStep")
    INVALID_STEP
}
