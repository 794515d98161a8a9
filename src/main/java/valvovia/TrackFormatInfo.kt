package valvovia

/**
 * Lambda for the log line of one track in LogUtilsKt's printTracksInfo: selection mark, track
 * index, whether the device supports it, then the format text of the group's type.
 */
class TrackFormatInfo(
    val isSelected: Boolean,
    val isSupported: Boolean,
    val trackIndex: Int,
    val formatInfo: String,
) : () -> String {
    override fun invoke(): String =
        "[${if (isSelected) "X" else " "}] Track #$trackIndex, supported=$isSupported, $formatInfo"
}
