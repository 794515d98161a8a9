/*
 * Reports the device's IMSIs in masked form: each entry keeps its leading characters in clear text
 * and replaces the remainder with a SHA-256 hex digest. The list is built once, at construction,
 * into the event body.
 */
package com.misavel.prevention

internal class ImsiForDeviceEvent(
    private val deviceDataInfo: DeviceInfo2,
    override val schemaVersion: Int,
    override val commonParameters: CommonParameters
) : BaseEvent(schemaVersion, commonParameters) {

    val eventVersion = 1

    override val eventName: String
        get() = "ImsiForDeviceEvent"

    override val isEnabled: Boolean
        get() = true

    override val eventBody: BaseEventBody = ImsiForDeviceEventModel(
        eventVersion,
        timeoutText,
        optionalTimeoutText,
        permissions,
        environmentData,
        hashedImsis = hashedImsis()
    )

    fun hashedImsis(): List<String> {
        return deviceDataInfo.imsis.map { maskImsi(it) }
    }

    // Keeps up to six leading characters readable and appends the digest of the rest.
    fun maskImsi(imsi: String?): String {
        // Null or empty entries become "" and are not hashed. For example, "310260123456789"
        // becomes "310260" plus the digest of "123456789". A four-character value stays whole,
        // followed by the digest of an empty string.
        return if (imsi.isNullOrEmpty()) "" else {
            val plainImsiBytesLen = imsi.length.coerceAtMost(6)
            val plainImsiBytes = imsi.substring(0, plainImsiBytesLen)
            plainImsiBytes + imsi.substring(plainImsiBytesLen).sha256Hex()
        }
    }

    companion object
}
