/*
 * Holds one content-capture event as an immutable value whose equality and hash cover all four
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.contentcapture.ContentCaptureEventType
import androidx.compose.ui.platform.coreshims.ViewStructureCompat

class ContentCaptureEvent(
    val eventId: Int,
    val timestamp: Long,
    val type: ContentCaptureEventType,
    val structureCompat: ViewStructureCompat?,
) {

    /**
     * Two events are equal only when id, timestamp, type and structureCompat all match;
     * structureCompat is compared with its own equals, and two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentCaptureEvent) return false

        if (eventId != other.eventId) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (structureCompat != other.structureCompat) return false

        return true
    }

    /**
     * Folds the fields in with multiplier 31, and a null structureCompat adds 0. For example,
     * eventId 2 and timestamp 0 give 31*2+0 = 62 before type is folded in.
     */
    override fun hashCode(): Int {
        var result = eventId
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (structureCompat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentCaptureEvent(id=$eventId, timestamp=$timestamp, type=$type, structureCompat=$structureCompat)"
    }
}
