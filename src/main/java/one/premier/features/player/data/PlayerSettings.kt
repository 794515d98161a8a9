/*
 * Parcelable pair of one setting's selectable values and whether that setting may be changed.
 */
package one.premier.features.player.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerSettings<T : Parcelable> constructor(
    val value: List<T>,
    val isEnabled: Boolean,
) : Parcelable
