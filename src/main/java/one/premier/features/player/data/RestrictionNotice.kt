/*
 * Parcelable value for one restriction notice; every field is optional and defaults to null.
 */
package one.premier.features.player.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestrictionNotice(
    val id: Int? = null,
    val text: String? = null,
    val weight: Int? = null,
) : Parcelable
