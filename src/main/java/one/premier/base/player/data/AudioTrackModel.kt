/*
 * Parcelable description of a selectable audio track, whose role defaults to Media3's main-role
 * flag and whose toString prints every field.
 */
package one.premier.base.player.data

import android.os.Parcelable

import androidx.media3.common.C

import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioTrackModel(
    val id: String,
    val label: String,
    val language: String,
    val mimeType: String? = null,
    val role: Int = C.ROLE_FLAG_MAIN
) : Parcelable {

    override fun toString(): String {
        return "AudioTrackModel(id=$id, label=$label, language=$language, mimeType=$mimeType, role=$role)"
    }
}
