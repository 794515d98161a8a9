/*
 * Immutable record of one cached call lookup, holding an id, a number, contact-list, spam and
 * fraud flags and a call time, all nullable. Only code in the same module can construct it. Value
 * equality, hashing and toString each use all six fields.
 */
package com.misavel.prevention

class CallCacheInfo internal constructor(
    val cacheId: String?,
    val phoneNumber: String?,
    val isInContactList: Boolean?,
    val isSpammer: Boolean?,
    val isFraud: Boolean?,
    val callDateTime: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallCacheInfo) return false
        // Checks fields in declaration order and stops at the first mismatch; two nulls count as
        // equal.
        return if (this.cacheId != other.cacheId) {
            false
        } else if (this.phoneNumber != other.phoneNumber) {
            false
        } else if (this.isInContactList != other.isInContactList) {
            false
        } else if (this.isSpammer != other.isSpammer) {
            false
        } else if (this.isFraud != other.isFraud) {
            false
        } else this.callDateTime == other.callDateTime
    }

    override fun hashCode(): Int {
        var result: Int
        // Null fields add 0, so an instance with every field null hashes to 0.
        result = cacheId?.hashCode() ?: 0
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (isInContactList?.hashCode() ?: 0)
        result = 31 * result + (isSpammer?.hashCode() ?: 0)
        result = 31 * result + (isFraud?.hashCode() ?: 0)
        return 31 * result + (callDateTime?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CallCacheInfo(cacheId=" + cacheId + ", phoneNumber=" + phoneNumber + ", isInContactList=" + isInContactList + ", isSpammer=" + isSpammer + ", isFraud=" + isFraud + ", callDateTime=" + callDateTime + ")"
    }


}
