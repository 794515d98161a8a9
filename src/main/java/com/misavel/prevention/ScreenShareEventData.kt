/*
 * Holds the displays, share status and display id of a screen-share event. equals and hashCode are
 * overridden so that the displays array is compared by its contents rather than by reference.
 */
package com.misavel.prevention

import android.view.Display

data class ScreenShareEventData(
    val displays: Array<Display>?,
    val status: ScreenShareStatus,
    val displayId: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScreenShareEventData

        // Two null arrays are equal; null against non-null is not.
        if (displays != null) {
            if (other.displays == null) return false
            if (!displays.contentEquals(other.displays)) return false
        } else if (other.displays != null) return false
        if (status != other.status) return false
        if (displayId != other.displayId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes as 0, consistent with equals treating two nulls as equal.
        var result = displays?.contentHashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + displayId
        return result
    }
}
