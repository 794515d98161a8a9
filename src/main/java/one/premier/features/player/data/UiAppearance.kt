/*
 * Parcelable player appearance flags; by default thumbnail preview is allowed and the back button
 * is hidden.
 */
package one.premier.features.player.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiAppearance(
    val allowThumbnailPreview: Boolean = true,
    val showBackButton: Boolean = false,
) : Parcelable
