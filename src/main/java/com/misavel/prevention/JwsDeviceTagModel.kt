/*
 * Serializable device tag with an optional uuid and refresh interval, both null by default so
 * either may be missing on decode; the interval uses the key "i".
 */
package com.misavel.prevention

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.devicetag.JwsDeviceTagModel")
class JwsDeviceTagModel(
    val uuid: String? = null,
    @SerialName("i")
    val refreshInterval: Duration? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JwsDeviceTagModel) return false
        if (this.uuid != other.uuid) return false
        if (this.refreshInterval != other.refreshInterval) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, matching equals, which treats two nulls as equal.
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (refreshInterval?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JwsDeviceTagModel(uuid=$uuid, refreshInterval=$refreshInterval)"
    }
}
