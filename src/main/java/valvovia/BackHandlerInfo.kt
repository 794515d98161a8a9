/*
 * Navigation event info that identifies a back handler by owner and composite key, with value
 * equality over both.
 */
package valvovia

import androidx.navigationevent.NavigationEventInfo

class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : NavigationEventInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackHandlerInfo) {
            return false
        }
        if (this.owner != other.owner) {
            return false
        }
        if (this.compositeKey != other.compositeKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields that equals checks, owner hash times 31 plus key hash, so equal
        // instances share a hash.
        val result = owner.hashCode()
        return compositeKey.hashCode() + result * 31
    }

    override fun toString(): String {
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
