package tech.galvatix.player.components.captions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A model class representing a caption.
 *
 * @param title caption title.
 */
@Parcelize
data class Caption(
    val title: String
) : Parcelable
