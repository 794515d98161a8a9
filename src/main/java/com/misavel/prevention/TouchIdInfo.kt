/*
 * Holds two availability flags and an optional domain state byte array, serialized through
 * TouchIdInfoSerializer; equality, hashing and toString use the array's contents.
 */
package com.misavel.prevention

import kotlinx.serialization.Serializable

@Serializable(with = TouchIdInfoSerializer::class)
class TouchIdInfo constructor(
    var isAvailable: Boolean = false,
    var isEnabled: Boolean = false,
    var domainState: ByteArray? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TouchIdInfo) return false

        if (isAvailable != other.isAvailable) return false
        if (isEnabled != other.isEnabled) return false
        // contentEquals treats two null arrays as equal, and a null and a non-null array as
        // different.
        if (!domainState.contentEquals(other.domainState)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isAvailable.hashCode()
        result = 31 * result + isEnabled.hashCode()
        // A null domainState contributes 0, which matches how equals treats null arrays.
        result = 31 * result + (domainState?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TouchIdInfo(isAvailable=$isAvailable, isEnabled=$isEnabled, domainState=${domainState?.contentToString()})"
    }
}
