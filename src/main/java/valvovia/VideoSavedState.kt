/*
 * Identifies a video by a string id and two integer ids, and carries a mutable playback position.
 */
package valvovia

class VideoSavedState(
    val videoId: String,
    val primaryId: Int,
    val secondaryId: Int
) {

    /**
     * Not used by equals or hashCode, so changing it never moves a stored key, and states with the
     * same ids match at any position.
     */
    var positionMs = 0L

    override fun toString(): String {
        return "SavedState($positionMs ms)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VideoSavedState -> false
            videoId != other.videoId -> false
            primaryId != other.primaryId -> false
            else -> secondaryId == other.secondaryId
        }
    }

    override fun hashCode() = videoId.hashCode().run {
        31 * this + primaryId.hashCode()
    }.run {
        31 * this + secondaryId.hashCode()
    }

}
