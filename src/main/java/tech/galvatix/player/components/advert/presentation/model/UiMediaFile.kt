package tech.galvatix.player.components.advert.presentation.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Model of advert media file.
 */
@Parcelize
internal class UiMediaFile(
    val duration: Long,
    val url: String,
    val timeout: Int
) : Parcelable
