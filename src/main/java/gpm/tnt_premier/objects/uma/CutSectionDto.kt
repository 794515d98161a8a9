package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A cut point of the track, in the same units as the cue points' time.
 */
data class CutSectionDto(
    // The key follows the file's snake_case convention (derived, not found in the tree).
    @SerializedName("time")
    val time: Long = 0L
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
