/*
 * Parcelable description of a text track with an integer role flag and a toString that prints all
 * four fields.
 */
package one.premier.base.player.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TextTrackModel(
    val id: String,
    val label: String,
    val language: String,
    val role: Int
) : Parcelable {

    override fun toString(): String {
        return "TextTrackModel(id=$id, label=$label, language=$language, role=$role)"
    }
}
