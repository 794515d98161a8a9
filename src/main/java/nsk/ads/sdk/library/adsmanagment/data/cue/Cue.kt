package nsk.ads.sdk.library.adsmanagment.data.cue

/**
 * Represents a temporal region on the timeline, derived from an SCTE-35 signal.
 */
data class Cue(
    /** The unique ID from the DATERANGE tag. */
    val cueDateRangeId: String,
    /** The cue processed and parsed date */
    val cueParsingTime: Long,
    /** The delay (in milliseconds) from the current playback position. */
    val startDelay: Long,
    /** The duration of the event (in milliseconds). */
    val cueDuration: Long,
    /** The Unique Program ID from the SCTE-35 signal. */
    val scteUpid: String,
    /** Avail number from SCTE Info Section */
    val availNumber: Int,
    /** Type of specification*/
    val scteType: ScteType,
    /** List of all manifest lines from original parsed hls.m3u8/dash.mpd */
    val originalManifestLines: List<String>,
    /** Whether the cue is currently in use */
    var isUsing: Boolean = false
) {
    /**
     * Returns a NEW instance of Cue with a corrected duration.
     */
    fun copyWithNewDuration(newDuration: Long): Cue =
        copy(cueDuration = newDuration, isUsing = this.isUsing)

    /** Equality ignores parsing time, start delay, manifest lines and usage state */
    override fun equals(other: Any?): Boolean {
        // Equal cues may differ in parsing time, start delay, manifest lines and usage state.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Cue

        if (cueDateRangeId != other.cueDateRangeId) return false
        if (cueDuration != other.cueDuration) return false
        if (scteUpid != other.scteUpid) return false
        if (availNumber != other.availNumber) return false
        if (scteType != other.scteType) return false

        return true
    }

    /**
     * Hashes exactly the fields compared in equals, so equal cues hash alike; isUsing stays out,
     * so flipping it leaves a cue findable in hash-based collections.
     */
    override fun hashCode(): Int {
        var result = cueDateRangeId.hashCode()
        result = 31 * result + cueDuration.hashCode()
        result = 31 * result + scteUpid.hashCode()
        result = 31 * result + availNumber.hashCode()
        result = 31 * result + scteType.hashCode()
        return result
    }

    /**
     * Only these three types open a break; DATERANGE_CLOSURE, DASH and all other types do not.
     */
    fun isOpening() = scteType == ScteType.DATERANGE ||
            scteType == ScteType.EXT_X_SCTE35 ||
            scteType == ScteType.OATCLS

    /**
     * Manifest lines are left out to keep the text short.
     */
    override fun toString(): String =
        "KotlinCue{" +
                "cueDateRangeId='" + cueDateRangeId + '\'' +
                ", cueParsingTime=" + cueParsingTime +
                ", startDelay=" + startDelay +
                ", duration=" + cueDuration +
                ", scteUpid='" + scteUpid + '\'' +
                ", availNum=" + availNumber +
                ", scteType=" + scteType.name +
                ", isUsing=" + isUsing +
                '}'
}
